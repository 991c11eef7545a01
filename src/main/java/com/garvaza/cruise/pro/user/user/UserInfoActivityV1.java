/*
 * Lets the signed-in user view and edit their profile: nickname, birthday, gender, resident region
 * and avatar. On create it binds the form views, fills the province, city and district wheels from
 * address data inherited from AddressActivity, and requests the current profile to prefill the
 * form. Edits arrive through onActivityResult keyed by request code, the date dialog, the gender
 * radio group and the region wheel panel. Submitting validates the fields and then runs a chain:
 * an optional chat-account avatar update, a base64 face upload, and a JSON profile save whose
 * success returns RESULT_OK and closes the screen. A progress dialog shown at submit is dismissed
 * by whichever step ends that chain.
 */
package com.garvaza.cruise.pro.user.user;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.fentero.imageselector.MultiImageSelectorActivity;
import com.fentero.imageselector.bean.Image;
import com.google.gson.Gson;
import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.user.InfoHolder;
import com.garvaza.cruise.model.user.InfoModel;
import com.garvaza.cruise.model.user.PhotoUploadModel;
import com.garvaza.cruise.modelo.UserModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.evaluate.write.PhotoUploader;
import com.garvaza.cruise.pro.user.info.city.CitySpinnerHelper;
import com.garvaza.cruise.pro.user.user.address.activity.AddressActivity;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.StringUtils;
import com.garvaza.cruise.widget.wheel.WheelView;
import com.garvaza.cruise.widget.wheel.OnWheelChangedListener;
import com.garvaza.cruise.widget.wheel.adapters.ArrayWheelAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import io.jchat.android.chatting.ErrorHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料管理
 *
 */
public class UserInfoActivityV1 extends AddressActivity implements OnWheelChangedListener {

    /**
     * Overlay holding the three region wheels; it is hidden at start, shown by the city row, and
     * closed by confirm or Back.
     */
    LinearLayout regionPanel;
    TextView nicknameView, birthdayView, cityView, phoneView;
    ImageView avatarView;
    RadioGroup genderGroup;
    CitySpinnerHelper cityPicker;
    /**
     * Set only when an image is picked; whether it is present decides if the chat avatar update
     * runs before the face upload.
     */
    File avatarFile;
    /**
     * Bitmap uploaded on submit: the profile image once it finishes loading, replaced by a cropped
     * picture; null makes uploadAvatar fall back to the view's drawing cache.
     */
    Bitmap avatarBitmap = null;

    PhotoUploadModel photoResult = null;
    /**
     * Built fresh by submitProfile and read later by saveInfo, once the face URL is known.
     */
    InfoHolder infoHolder;
    /**
     * Stays null until the gender radio group reports a check, so submitProfile rejects a form
     * with no gender selected.
     */
    String gender = null;

    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;
    private Button confirmButton;

    /**
     * Shows the cropped bitmap and also keeps it as the bitmap to upload.
     */
    private void showAvatar(Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
        avatarBitmap = bitmap;
    }

    /**
     * Asks the system crop activity for a square 1:1 crop of the given size; return-data makes the
     * result bitmap come back in the "data" extra, read under request code 3.
     */
    private void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Last step of the submit chain: copies the face URL from the first entry of the upload result
     * into infoHolder and serializes a one-element list with Gson, so the server gets a JSON array
     * such as [{...}] sent with the current user id.
     */
    private void saveInfo(final PhotoUploadModel photoResult) {
        String faceUrl = photoResult.getData().get(0).getUser_face();
        infoHolder.setUser_face(faceUrl);
        List<InfoHolder> jsonList = new ArrayList<InfoHolder>();
        jsonList.add(infoHolder);
        String postInfo = new Gson().toJson(jsonList);
        RequestParams buildUserInfoRequest = SoapApi
                .buildSetUserInfoRequest(BaseApplication.getInstance().getUserId(), postInfo);
        new RequestTask<>(InfoModel.class, buildUserInfoRequest,
                new ResultCallback<InfoModel>() {
                    @Override
                    public void onResult(InfoModel result) {
                        // On success the caller receives RESULT_OK and this screen closes; either
                        // way the submit progress dialog is dismissed.
                        if (result.isSuccess()) {
                            showMessage("个人资料已修改");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showMessage(result.getError());
                        }
                        dismissMessageDialog();
                    }

                }
        ).start();

    }

    /**
     * Prefills the form from the first profile record of the response.
     */
    private void showUserInfo(UserModel loadResult) {
        UserModel.DataBean dataBean = loadResult.getData().get(0);
        loadAvatar(dataBean.getUser_face(), avatarView);
        nicknameView.setText(dataBean.getUser_name());
        birthdayView.setText(dataBean.getUser_brithday());
        cityView.setText(dataBean.getUser_city());
        phoneView.setText(dataBean.getUser_phone());
        String userGender = dataBean.getUser_gender();
        // Gender maps to radio positions: "男" checks child 1 and "女" child 0, the same order the
        // change listener in onCreate uses, and that listener then sets the gender field; any
        // other value leaves both the group and gender unset.
        if ("男".equals(userGender)) {
            ((RadioButton) genderGroup.getChildAt(1)).setChecked(true);
        } else if ("女".equals(userGender)) {
            ((RadioButton) genderGroup.getChildAt(0)).setChecked(true);
        }
    }

    /**
     * On completion the loaded bitmap becomes avatarBitmap, so submitting without a new pick
     * re-uploads the current face; the other callbacks do nothing.
     */
    private void loadAvatar(String avatarUrl, ImageView view) {
        ImageLoader.getInstance().displayImage(avatarUrl, view,
                ImageConstants.OPTIONS_EMPTY_ONLY, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImageBitmap) {
                        avatarBitmap = loadedImageBitmap;
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }
                }
        );
    }

    /**
     * Below API 23 storage access is granted at install time, so the picker opens at once;
     * otherwise it opens now, or later when onRequestPermissionsResult for request code 1 reports
     * a grant.
     */
    final void checkPermissionAndPick() {
        if (Build.VERSION.SDK_INT < 23) {
            openImagePicker();
            return;
        }
        int permission = ContextCompat.checkSelfPermission(getActivityContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getHostActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            openImagePicker();
        }
    }

    /**
     * Request code 1 is shared with the permission request; the picker's result is handled in
     * onActivityResult, which starts the crop.
     */
    private void openImagePicker() {
        Intent picker = new Intent(getActivityContext(), MultiImageSelectorActivity.class);
        picker.putExtra("select_count_mode", 0);
        picker.putExtra("show_camera", true);
        startActivityForResult(picker, 1);
    }

    final void showBirthdayPicker() {
        DatePickerDialog picker = new DatePickerDialog(
                getActivityContext(),
                android.R.style.Theme_Material_Light_Dialog,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months are zero-based, hence the +1; for example year Y,
                        // month 0, day 5 gives "Y-1-5", with no zero padding.
                        birthdayView.setText(year + "-" + (month + 1) + "-" + day);
                    }
                }, 2016, 0, 1
        );
        // The dialog opens on fixed initial values rather than on the date already shown.
        picker.show();
    }

    /**
     * Checks nickname, birthday, gender and region in that order, and stops with a message at the
     * first empty one.
     */
    final void submitProfile() {
        String nickname = nicknameView.getText().toString();
        if (StringUtils.isEmpty(nickname)) {
            showMessage("昵称不能为空");
            return;
        }
        String birthday = birthdayView.getText().toString();
        if (StringUtils.isEmpty(birthday)) {
            showMessage("请设置您的生日");
            return;
        }

        if (StringUtils.isEmpty(gender)) {
            showMessage("请设置您的性别");
            return;
        }

        String city = cityView.getText().toString();
        if (StringUtils.isEmpty(city)) {
            showMessage("请设置您的常驻地址");
            return;
        }

        // Fields not edited here are sent as empty strings; user_face is overwritten in saveInfo
        // with the URL from the face upload.
        infoHolder = new InfoHolder();
        infoHolder.setUser_name(nickname);
        infoHolder.setUser_gender(gender);
        infoHolder.setUser_brithday(birthday);
        infoHolder.setUser_city(city);
        infoHolder.setUser_remark("");
        infoHolder.setUser_face("");
        infoHolder.setUser_photo("");
        infoHolder.setUser_hobby("");
        infoHolder.setUser_service("");
        // The dialog stays up across the whole asynchronous chain started by uploadAvatar, and the
        // step that ends the chain dismisses it.
        showMessageDialog("提交修改");
        uploadAvatar();
    }

    private void loadUserInfo() {
        RequestParams params = SoapApi
                .buildCustomerMasterRequest(BaseApplication.getInstance().getUserId());
        new RequestTask<>(UserModel.class, params,
                new ResultCallback<UserModel>() {
                    @Override
                    public void onResult(UserModel result) {
                        // A failed load leaves the form unfilled and shows no message.
                        if (result.isSuccess()) {
                            showUserInfo(result);
                        }
                    }

                }
        ).start();
    }

    private void uploadAvatar() {
        // Nothing has been loaded or cropped yet, so this falls back to whatever the ImageView
        // currently draws.
        if (avatarBitmap == null) {
            avatarView.setDrawingCacheEnabled(true);
            avatarBitmap = avatarView.getDrawingCache();
        }

        // The image is scaled with a 720 limit and encoded as base64 PNG before any network call.
        final String encodedImage = PhotoUploader
                .bitmapToBase64(PhotoUploader.scaleBitmap(avatarBitmap, 720.0F), ".png");

        // Only the fallback path enables the cache, so this turns it off again and clears
        // avatarBitmap so the cache bitmap is not reused by a later submit.
        if (avatarView.isDrawingCacheEnabled()) {
            avatarView.setDrawingCacheEnabled(false);
            avatarBitmap = null;
        }

        // A newly picked avatar file goes to the chat account first; the server face upload and
        // saveInfo follow when that update reports status 0, or at once when none was picked.
        if (avatarFile != null){
            JMessageClient.updateUserAvatar(avatarFile, new BasicCallback() {
                @Override
                public void gotResult(int status, String desc) {
                    if (status == 0){
                        uploadFace(encodedImage);
                    } else {
                        // 根据结果码判断错误原因
                        ErrorHelper.handleResponseCode(getApplication(), status, false);
                        dismissMessageDialog();
                    }
                }
            });
        } else {
            uploadFace(encodedImage);
        }
    }

    /**
     * Sends the encoded avatar; a successful response carries the face URL that saveInfo needs,
     * while a failure ends the chain with a message.
     */
    private void uploadFace(String encodedImage) {
        RequestParams params = SoapApi
                .buildFaceUploadRequest(encodedImage);
        new RequestTask<>(PhotoUploadModel.class, params,
                new ResultCallback<PhotoUploadModel>() {
                    @Override
                    public void onResult(PhotoUploadModel result) {
                        if (result.isSuccess()) {
                            saveInfo(result);
                        } else {
                            showMessage("头像上传失败");
                            dismissMessageDialog();
                        }
                    }
                }
        ).start();
    }

    private void bindViews() {
        provinceWheel = (WheelView) findViewById(R.id.id_province);
        cityWheel = (WheelView) findViewById(R.id.id_city);
        districtWheel = (WheelView) findViewById(R.id.id_district);
        confirmButton = (Button) findViewById(R.id.region_confirm);
    }

    /**
     * All three wheels report to onChanged on this activity.
     */
    private void bindListeners() {
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                confirmRegion();
            }
        });
    }

    /**
     * loadAddressData runs before provinceNames is read; the city and district wheels are then
     * filled for the current province, so the defaults are set before the user touches anything.
     */
    private void initWheels() {
        loadAddressData();
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<>(getActivityContext(), provinceNames));
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);
        updateCityWheel();
        updateDistrictWheel();
    }

    /**
     * Reads the current city index, records defaultCity, and resets the district wheel to its
     * first entry; missing city or district lists give empty names instead of failing.
     */
    private void updateDistrictWheel() {
        int pCurrent = cityWheel.getCurrentItem();
        String[] cityNames = cityNamesMap.get(defaultProvince);
        defaultCity = cityNames == null ? "" : cityNames[pCurrent];
        String[] districtNames = districtsOf(defaultProvince, defaultCity);

        if (districtNames == null) districtNames = new String[]{""};
        defaultDistrict = districtNames[0];
        districtWheel.setViewAdapter(new ArrayWheelAdapter<>(this, districtNames));
        districtWheel.setCurrentItem(0);
    }

    /**
     * Changing the province resets the city wheel to index 0 and cascades to the district wheel,
     * keeping all three defaults consistent.
     */
    private void updateCityWheel() {
        int pCurrent = provinceWheel.getCurrentItem();
        defaultProvince = provinceNames[pCurrent];
        String[] cityNames = cityNamesMap.get(defaultProvince);

        // A one-item empty list keeps the wheel usable when a province has no cities.
        if (cityNames == null) cityNames = new String[]{""};
        cityWheel.setViewAdapter(new ArrayWheelAdapter<>(this, cityNames));
        cityWheel.setCurrentItem(0);
        updateDistrictWheel();
    }

    final void confirmRegion() {
        // Names are joined without separators, so province P, city C and district D show as "PCD".
        cityView.setText(defaultProvince + defaultCity + defaultDistrict);
        regionPanel.setVisibility(View.GONE);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceWheel) {
            updateCityWheel();
        } else if (wheel == cityWheel) {
            updateDistrictWheel();
        } else if (wheel == districtWheel) {
            // Only a district change updates the zipcode; newValue indexes the district list of
            // the current province and city.
            String[] districtNames = districtsOf(defaultProvince, defaultCity);
            defaultDistrict = districtNames == null ? "" : districtNames[newValue];
            defaultZipcode = zipcodeOf(defaultProvince, defaultCity, defaultDistrict);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Code 1 is the image picker: the path comes from the single "image" extra when
            // present, otherwise from the first entry of "select_result", and the file then goes
            // to a 144x144 crop under code 3.
            if (requestCode == 1) {
                Image image = (Image) data.getSerializableExtra("image");
                if (image != null){
                    avatarFile = new File(image.path);
                } else {
                    List<String> list = data.getStringArrayListExtra("select_result");
                    avatarFile = new File(list.get(0));
                }
                cropImage(Uri.fromFile(avatarFile), 144, 144, 3);

            }
            if (requestCode == 3) {// 调用系统裁剪功能
                // The crop returns the bitmap itself in "data" because cropImage asked for
                // return-data.
                Bitmap cropBmp = data.getParcelableExtra("data");
                showAvatar(cropBmp, avatarView);
            }
            // Code 2 returns the edited nickname from EditActivity.
            if (requestCode == 2) {
                nicknameView.setText(data.getStringExtra("result"));
            }
            // Code 10 puts a returned region string straight into the city text.
            if (requestCode == 10) {
                cityView.setText(data.getStringExtra("result"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open region panel instead of leaving the screen.
        if (regionPanel.getVisibility() == View.VISIBLE) {
            regionPanel.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // an interrupted request delivers no results
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openImagePicker();
        } else {
            // A denial or an empty result only shows a message, and the picker is not opened.
            showMessage("权限获取失败");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_v1);

        regionPanel = (LinearLayout) findViewById(R.id.region_panel);
        regionPanel.setVisibility(View.GONE);
        // An empty click listener makes the panel clickable, so taps on it are not passed to the
        // form underneath.
        regionPanel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        nicknameView = (TextView) findViewById(R.id.nickname_text);
        birthdayView = (TextView) findViewById(R.id.birth_text);
        cityView = (TextView) findViewById(R.id.ACP_city);
        phoneView = (TextView) findViewById(R.id.phone_text);

        TextView titleView = (TextView) findViewById(R.id.cruise_title);
        titleView.setText("个人资料管理");
        ImageButton backButton = (ImageButton) findViewById(R.id.leftButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        avatarView = (ImageView) findViewById(R.id.avatarView);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionAndPick();
            }
        });

        findViewById(R.id.nickname_indicator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivityContext(), EditActivity.class)
                                .putExtra("action", "nickname")
                                .putExtra("draft", nicknameView.getText().toString())
                        , 2);
            }
        });

        findViewById(R.id.birth_indicator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBirthdayPicker();
            }
        });

        findViewById(R.id.city_indicator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regionPanel.setVisibility(View.VISIBLE);
            }
        });

        genderGroup = (RadioGroup) findViewById(R.id.gender_radio);
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Child 0 means female and any other checked button male, matching showUserInfo.
                if (group.getChildAt(0).getId() == checkedId){
                    gender = "女";
                } else {
                    gender = "男";
                }
            }
        });


        findViewById(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitProfile();
            }
        });
// 获得城市Spinner对象
        Spinner province = (Spinner) findViewById(R.id.province);
        Spinner city = (Spinner) findViewById(R.id.city);
        Spinner district = (Spinner) findViewById(R.id.district);
        // The spinner helper is filled with provinces alongside the wheel panel set up below.
        cityPicker = new CitySpinnerHelper(province, city, district);
        cityPicker.loadProvinces(getActivityContext());

        bindViews();
        bindListeners();
        initWheels();

        // Runs last, so every view it fills is already bound.
        loadUserInfo();
    }

}
