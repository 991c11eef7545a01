/*
 * Shows the user's delivery contacts in a RecyclerView and keeps one of them marked as the current
 * contact, stored per user in the sp_cruise preferences. Each load fetches the whole list,
 * rebuilds the adapter and works out the selected row from the stored contact. Marking a row
 * writes it to preferences and redraws the old and new rows. Deleting a row posts a request, and
 * its success triggers a fresh load. The add button opens DeliveryAddressEditActivity, and a
 * RESULT_OK from it makes this screen go back too.
 */
package com.garvaza.cruise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.adapter.AddressActionListener;
import com.garvaza.cruise.adapter.DeliveryAddressAdapter;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.DeliveryAddressGroupModel;
import com.garvaza.cruise.model.DeliveryAddressModel;
import com.garvaza.cruise.net.ServiceResult;
import com.garvaza.cruise.task.DeliveryAddressCallback;
import com.garvaza.cruise.task.DeliveryAddressTask;
import com.garvaza.cruise.task.ServiceResultCallback;
import com.garvaza.cruise.task.ServiceResultTask;
import com.garvaza.cruise.util.StorageUtils;
import com.garvaza.cruise.util.ToastUtils;

import java.util.List;

public class DeliveryAddressListActivity extends BaseActivity implements View.OnClickListener, AddressActionListener, ServiceResultCallback, DeliveryAddressCallback {

    /**
     * noneIndex is the fallback row when nothing matches; selectIndex is where the selection moves
     * when row 0 is deleted.
     */
    private final int noneIndex = 0;
    private final int selectIndex = 1;

    private RecyclerView addressList;
    private LinearLayout emptyView;
    private LinearLayout addButton;
    private TextView titleView;

    private DeliveryAddressAdapter adapter;
    private DeliveryAddressGroupModel addressGroup;

    /**初始化列表状态*/
    private int findSelectedIndex(DeliveryAddressGroupModel group) {
        List<DeliveryAddressModel> addressModels = group.getAddressModels();
        int userId = BaseApplication.getInstance().getUserId();
        String[] keys = {"link_man" + userId, "link_phone" + userId, "link_locate" + userId};
        // Missing keys default to an empty string; a contact saved from the edit screen stores an
        // empty locate, so it matches only an entry whose locate is also empty.
        String[] values = StorageUtils.getStrings(this, "sp_cruise", keys, "");
        for (int i = 0; i < addressModels.size(); i++) {
            if (values[0].equals(addressModels.get(i).getDelivery_linkman())
                    && values[1].equals(addressModels.get(i).getDelivery_linkphone())
                    && values[2].equals(addressModels.get(i).getDelivery_locate())) {
                return i;
            }
        }
        // With no match, or with an empty list, the first row is reported as selected.
        return noneIndex;
    }

    /**加载地址*/
    private void loadAddresses() {
        int userId = BaseApplication.getInstance().getUserId();
        new DeliveryAddressTask(userId, 1, Integer.MAX_VALUE, this).start(new Void[0]);
    }

    /**选择并保存联系人*/
    private void selectAddress(int index) {
        // Guards only against an empty list; otherwise index must be a valid position.
        if (addressGroup.getAddressModels() == null || addressGroup.getAddressModels().size() == 0) {
            return;
        }
        DeliveryAddressModel model = addressGroup.getAddressModels().get(index);
        String link_man = model.getDelivery_linkman();
        String link_phone = model.getDelivery_linkphone();
        String link_locate = model.getDelivery_locate();
        int userId = BaseApplication.getInstance().getUserId();
        String[] strs = {"link_man" + userId, "link_phone" + userId, "link_locate" + userId};
        String[] vals = {link_man, link_phone, link_locate};
        StorageUtils.putStrings(this, "sp_cruise", strs, vals);
        // The previous selection is kept as currentIndex so that both rows redraw: with row 2
        // selected, choosing row 4 sets current to 2 and selected to 4, then refreshes rows 2 and
        // 4.
        adapter.setCurrentIndex(adapter.getSelectedPosition());
        adapter.setSelectedPosition(index);
        adapter.notifyItemChanged(adapter.getCurrentIndex());
        adapter.notifyItemChanged(adapter.getSelectedPosition());
        // RESULT_OK is set without finishing, so the caller receives it whenever this screen later
        // closes.
        setResult(RESULT_OK);
    }

    /**添加适配器*/
    private void setupRecyclerView() {
        // Runs after every load with a freshly built adapter, so the adapter, layout manager and
        // animator are replaced each time and earlier selection state is dropped.
        if (adapter != null) {
            addressList.setHasFixedSize(true);
            addressList.setAdapter(adapter);
            addressList.setLayoutManager(new LinearLayoutManager(this));
            addressList.setItemAnimator(new DefaultItemAnimator());
        }
    }

    /**删除指定联系人*/
    private void deleteAddress(int position) {
        int userId = BaseApplication.getInstance().getUserId();
        // The delete request names the row by its ident, not by its list position.
        int ident = addressGroup.getAddressModels().get(position).getIdent();
        new ServiceResultTask(userId, ident, this).start(new Void[0]);
    }

    @Override
    protected void initData() {
        titleView = (TextView) findViewById(R.id.tv_title);
        addButton = (LinearLayout) findViewById(R.id.btn_add);
        emptyView = (LinearLayout) findViewById(R.id.layout_empty);
        addressList = (RecyclerView) findViewById(R.id.rv_address);
    }

    @Override
    protected void initView() {
        super.initView();
        titleView.setText("常用联系人");
        titleView.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        loadAddresses();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
                this.onBackPressed();
                break;
            case R.id.btn_add:
                Intent intent = new Intent(this, DeliveryAddressEditActivity.class);
                // The request code passed is the value of RESULT_CANCELED; onActivityResult does
                // not check it.
                this.startActivityForResult(intent, RESULT_CANCELED);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onSetDefault(int position) {
        selectAddress(position);
    }

    @Override
    public void onEdit(int position) {
        // When the removed row is the selected one, selection and the stored contact move to row 0
        // (or to row 1 when row 0 itself is removed) before the request is sent.
        if (adapter.getSelectedPosition() == position) {
            int next = position == noneIndex ? selectIndex : noneIndex;
            // Skips reselection when no other row exists: deleting row 0 of a one-row list gives
            // next as 1, which is not below the size of 1.
            if (next < addressGroup.getAddressModels().size()) {
                selectAddress(next);
            }
        }
        deleteAddress(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit keeps this screen open; a saved contact closes it through
        // onBackPressed.
        if (resultCode == RESULT_OK) {
            this.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_address_list);
        initData();
        initView();
        initListener();
    }

    @Override
    public void onServiceResult(ServiceResult result) {
        if (result.isSuccess()) {
            // Reloading rebuilds the adapter and matches the stored contact again, so the
            // selection lands on the right row even after the deletion shifts the indices.
            loadAddresses();
        } else {
            ToastUtils.showToast(this, result.getError());
        }
    }

    @Override
    public void onDeliveryAddressLoaded(DeliveryAddressGroupModel group) {
        if (group.isSuccess()) {
            if (group.getAddressModels().size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            addressGroup = group;
            adapter = new DeliveryAddressAdapter(group, this);
            adapter.setSelectedPosition(findSelectedIndex(group));
            setupRecyclerView();
        } else {
            ToastUtils.showToast(this, group.getError());
        }
    }

}
