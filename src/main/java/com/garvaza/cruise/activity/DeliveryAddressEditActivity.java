/*
 * Lets the user enter a contact name and phone number and submit them as a new delivery address.
 * On creation it binds views, wires clicks and starts a task that fetches the user's existing
 * addresses, so that save can reject duplicates. Save validates the input, posts a one-element
 * JSON array through SimpleLoadTask, and remembers the entered values and the default toggle. When
 * the post succeeds, onLoaded may store the contact as the user's current one in preferences, then
 * hides the keyboard and finishes with RESULT_OK. Back finishes with RESULT_CANCELED.
 */
package com.garvaza.cruise.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.DeliveryAddressGroupModel;
import com.garvaza.cruise.model.DeliveryAddressModel;
import com.garvaza.cruise.net.ServiceResult;
import com.garvaza.cruise.task.DeliveryAddressCallback;
import com.garvaza.cruise.task.DeliveryAddressTask;
import com.garvaza.cruise.task.SimpleLoadCallback;
import com.garvaza.cruise.task.SimpleLoadTask;
import com.garvaza.cruise.util.StorageUtils;
import com.garvaza.cruise.util.ToastUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeliveryAddressEditActivity extends BaseActivity implements View.OnClickListener, DeliveryAddressCallback, SimpleLoadCallback {

    private EditText linkManInput;
    private EditText linkPhoneInput;
    private Button saveButton;
    private Button defaultButton;
    private TextView titleView;

    /**
     * Holds the existing addresses from the load task; it stays null until a successful response
     * arrives.
     */
    private DeliveryAddressGroupModel addressGroup;

    /**
     * Captured in save once validation passes, and read by onLoaded and saveLastContact when the
     * server answers.
     */
    private String linkMan;
    private String linkPhone;
    private boolean defaultChecked;

    /**收起键盘*/
    private void hideKeyboard(Context mContext, View editText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**检查是否有重复联系人*/
    private boolean isDuplicate(DeliveryAddressGroupModel model) {
        List<DeliveryAddressModel> addressModels = model.getAddressModels();
        if (addressModels != null) {
            // Compares the raw field text with equals, so a name that differs only by spaces is
            // not a duplicate; both name and phone must match the same entry.
            String[] keys = {linkManInput.getText().toString(), linkPhoneInput.getText().toString()};
            for (int i = 0; i < addressModels.size(); i++) {
                if (keys[0].equals(addressModels.get(i).getDelivery_linkman())
                        && keys[1].equals(addressModels.get(i).getDelivery_linkphone())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**切换是否设为默认联系人*/
    private void toggleDefault() {
        if (defaultButton.isSelected()) {
            defaultButton.setSelected(false);
        } else {
            defaultButton.setSelected(true);
        }
    }

    /**
     * Accepts exactly 11 digits that start with 1 and have a second digit from 3 to 9: 13812345678
     * passes, while 12812345678 and the ten-digit 1381234567 fail.
     */
    private boolean isValidPhone(String phoneNumber) {
        String reg = "^[1][3-9][0-9]{9}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }

    private void save() {
        String name = linkManInput.getText().toString();
        String phone = linkPhoneInput.getText().toString();
        if (name.isEmpty()) {
            ToastUtils.showToast(this, "联系人不能为空");
        } else if (!isValidPhone(phone)) {
            ToastUtils.showToast(this, "请填入11位手机号码");
        } else if (addressGroup == null || !isDuplicate(addressGroup)) {
            DeliveryAddressModel model = new DeliveryAddressModel();
            model.setDelivery_linkman(name);
            model.setDelivery_linkphone(phone);
            // The request body is a JSON array, so the single model's JSON is wrapped in brackets.
            String json = "[" + model.getStrPostJsons() + "]";
            int userId = BaseApplication.getInstance().getUserId();
            new SimpleLoadTask(userId, json, this).start(new Void[0]);
            linkMan = name;
            linkPhone = phone;
            // The default toggle is read here, not when the response arrives, so changing it
            // afterwards does not affect this save.
            defaultChecked = defaultButton.isSelected();
        } else {
            ToastUtils.showToast(this, "此联系人已存在，请不要重复添加");
        }
    }

    private void saveLastContact() {
        int userId = BaseApplication.getInstance().getUserId();
        // Keys carry the user id, so user 42 gets link_man42, and they match the keys the address
        // list reads to find its selected row; locate is stored as an empty value.
        String[] keys = {"link_man" + userId, "link_phone" + userId, "link_locate" + userId};
        String[] values = {linkMan, linkPhone, ""};
        StorageUtils.putStrings(this, "sp_cruise", keys, values);
    }

    @Override
    public void onDeliveryAddressLoaded(DeliveryAddressGroupModel group) {
        // A failed load is ignored, which leaves addressGroup null and turns off the duplicate
        // check.
        if (group.isSuccess()) {
            addressGroup = group;
        }
    }

    @Override
    protected void initData() {
        titleView = (TextView) findViewById(R.id.tv_title);
        linkManInput = (EditText) findViewById(R.id.et_site_person);
        linkPhoneInput = (EditText) findViewById(R.id.et_site_person_phone);
        saveButton = (Button) findViewById(R.id.btn_save);
        defaultButton = (Button) findViewById(R.id.btn_select_default_site_site);
    }

    @Override
    protected void initView() {
        super.initView();
        titleView.setText("修改联系人");
        titleView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        defaultButton.setClickable(true);
        defaultButton.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        int userId = BaseApplication.getInstance().getUserId();
        // A page size of Integer.MAX_VALUE asks for the whole list in one page, so the duplicate
        // check sees every address.
        int pageIndex = 1, pageSize = Integer.MAX_VALUE;
        new DeliveryAddressTask(userId, pageIndex, pageSize, this).start(new Void[0]);
    }

    @Override
    public void onBackPressed() {
        // Lets the list screen tell a cancel apart from a saved contact.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select_default_site_site:
                toggleDefault();
                break;
            case R.id.tv_title:
                this.onBackPressed();
                break;
            case R.id.btn_save:
                save();
                break;
            default:
                break;
        }

    }

    @Override
    public void onLoaded(ServiceResult result) {
        // On failure the screen stays open with its input kept, and no message is shown.
        if (result.isSuccess()) {
            if (defaultChecked) {
                saveLastContact();
            }
            hideKeyboard(this, saveButton);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_info_edit);
        initData();
        initView();
        initListener();
    }
}
