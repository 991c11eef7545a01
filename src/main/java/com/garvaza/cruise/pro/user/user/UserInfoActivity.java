/*
 * Shows and edits the profile of the user whose id BaseApplication holds. onCreate wires the
 * views, fills the region wheels from the inherited address data and requests the stored profile,
 * whose first record fills the screen. Edits come from a date dialog, a region wheel panel, an
 * image picker and an edit screen, and their results are routed by request code in
 * onActivityResult. Saving is a fixed chain: saveProfile validates and builds infoHolder,
 * uploadAvatarPhoto sends the avatar, and on success saveUserFace adds the returned face and posts
 * the profile. The progress dialog opened by saveProfile is dismissed at whichever step ends that
 * chain.
 */
package com.garvaza.cruise.pro.user.user;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fentero.imageselector.MultiImageSelectorActivity;
import com.fentero.imageselector.bean.Image;
import com.google.gson.Gson;
import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.StringUtils;
import com.garvaza.cruise.model.user.InfoHolder;
import com.garvaza.cruise.model.user.InfoModel;
import com.garvaza.cruise.model.user.PhotoUploadModel;
import com.garvaza.cruise.modelo.UserModel;
import com.garvaza.cruise.pro.evaluate.write.PhotoUploader;
import com.garvaza.cruise.pro.user.info.city.CitySpinnerHelper;
import com.garvaza.cruise.pro.user.user.address.activity.AddressActivity;
import com.garvaza.cruise.widget.wheel.OnWheelChangedListener;
import com.garvaza.cruise.widget.wheel.WheelView;
import com.garvaza.cruise.widget.wheel.adapters.ArrayWheelAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends AddressActivity implements OnWheelChangedListener {

    /**
     * Three cascading wheels for the region panel. A change on one wheel rebuilds every wheel
     * below it through onChanged.
     */
    private WheelView wvProvince;
    private WheelView wvCity;
    private WheelView wvDistrict;
    private Button btnConfirm;

    /**
     * Fills the three spinners with provinces in onCreate; nothing else in this class reads it
     * afterwards.
     */
    CitySpinnerHelper cityHelper;

    TextView nicknameView;
    TextView birthdayView;
    TextView cityView;
    TextView phoneView;
    ImageView avatarView;
    RadioGroup genderGroup;
    /**
     * Last bitmap delivered by loadAvatar, either the server avatar or a picked file. While it is
     * null, uploadAvatarPhoto falls back to the view's drawing cache.
     */
    Bitmap avatarBitmap = null;
    PhotoUploadModel photoModel = null;
    /**
     * Null until the gender group's listener runs, which happens on a user tap or when
     * showUserInfo checks a button. saveProfile refuses to save while it is null or empty.
     */
    String gender = null;
    /**
     * Built fresh by saveProfile and completed by saveUserFace, so saveUserFace depends on
     * saveProfile having run earlier in the same save chain.
     */
    InfoHolder infoHolder;
    LinearLayout regionPanel;

    /**
     * Second step of a save. It copies user_face from the first record of the upload response into
     * the holder, serialises the holder as a one-element JSON array and posts it. Both outcomes
     * dismiss the dialog opened in saveProfile, and only success closes the screen with RESULT_OK.
     */
    private void saveUserFace(PhotoUploadModel r) {
        final String uface = r.getData().get(0).getUser_face();
        infoHolder.setUser_face(uface);
        List<InfoHolder> uinfo = new ArrayList<>();
        uinfo.add(infoHolder);
        String fj = new Gson().toJson(uinfo);
        RequestParams params = SoapApi.buildSetUserInfoRequest(BaseApplication.getInstance().getUserId(), fj);
        RequestTask<InfoModel> task = new RequestTask<>(InfoModel.class, params, new ResultCallback<InfoModel>() {
            @Override
            public void onResult(InfoModel imodel) {
                if(imodel.isSuccess()) {
                    showMessage("个人资料已修改");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showMessage(imodel.getError());
                }
                dismissMessageDialog();
            }
        });
        task.start();
    }

    /**
     * Only the first record of the response is shown.
     */
    private void showUserInfo(UserModel r) {
        UserModel.DataBean cinfo = r.getData().get(0);
        final String uface = cinfo.getUser_face();
        loadAvatar(uface, avatarView);
        nicknameView.setText(cinfo.getUser_name());
        birthdayView.setText(cinfo.getUser_brithday());
        cityView.setText(cinfo.getUser_city());
        phoneView.setText(cinfo.getUser_phone());
        final String g = cinfo.getUser_gender();
        // Each gender string maps to a fixed child of genderGroup: child 1 for this value and
        // child 0 for the other, matching the listener in onCreate. Checking a button also fires
        // that listener, which is how a loaded profile sets gender. Any other value leaves the
        // group as it is.
        if("男".equals(g)) {
            ((RadioButton) genderGroup.getChildAt(1)).setChecked(true);
        } else if("女".equals(g)) {
            ((RadioButton) genderGroup.getChildAt(0)).setChecked(true);
        }
    }

    /**
     * Sends the image to the view asynchronously. Only a completed load updates avatarBitmap, so a
     * failed or cancelled load keeps the previous bitmap for the next upload.
     */
    private void loadAvatar(final String photo, final ImageView avatarView) {
        ImageLoader.getInstance().displayImage(photo, avatarView, ImageConstants.OPTIONS_EMPTY_ONLY, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                avatarBitmap = loadedImage;
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * Before Android M, storage access needs no runtime grant, so the picker opens at once. From M
     * on, a missing grant triggers a request, and onRequestPermissionsResult opens the picker if
     * it is granted.
     */
    final void pickAvatarImage() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openImageSelector();
        } else {
            if (ContextCompat.checkSelfPermission(getActivityContext(), Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getHostActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            } else {
                openImageSelector();
            }
        }
    }

    /**
     * Request code 1 ties the result to the first branch of onActivityResult, which reads the
     * chosen image from the "image" extra.
     */
    private void openImageSelector() {
        Intent intent = new Intent(getActivityContext(), MultiImageSelectorActivity.class);
        intent.putExtra("select_count_mode", 0);
        intent.putExtra("show_camera", false);
        startActivityForResult(intent, 1);
    }

    final void showBirthdayPicker() {
        // The dialog always starts at 1 January 2016 rather than at the birthday already shown.
        DatePickerDialog date = new DatePickerDialog(getActivityContext(),
                android.R.style.Theme_Material_Light_Dialog,
                new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are 0-based and nothing is zero-padded, so picking year 2016,
                // month 0 and day 5 gives "2016-1-5".
                String bd = String.valueOf(year) + "-" + String.valueOf(month+1) + "-" + String.valueOf(day);
                birthdayView.setText(bd);
            }
        }, 2016, 0, 1);
        date.show();
    }

    /**
     * The fields are checked in the order nickname, birthday, gender, city, and only the first
     * failure is shown. The upload starts only when all four are present.
     */
    final void saveProfile() {
        final String nickname = nicknameView.getText().toString();
        if(StringUtils.isEmpty(nickname)) {
            showMessage("昵称不能为空");
        } else {
            final String brithday = birthdayView.getText().toString();
            if(StringUtils.isEmpty(brithday)) {
                showMessage("请设置您的生日");
            } else {
                if(StringUtils.isEmpty(gender)) {
                    showMessage("请设置您的性别");
                } else {
                    final String city = cityView.getText().toString();
                    if(StringUtils.isEmpty(city)) {
                        showMessage("请设置您的常驻地址");
                    } else {
                        infoHolder = new InfoHolder();
                        infoHolder.setUser_name(nickname);
                        infoHolder.setUser_gender(gender);
                        infoHolder.setUser_brithday(brithday);
                        infoHolder.setUser_city(city);
                        // The fields this screen does not edit are sent as empty strings, and
                        // user_face is filled in later by saveUserFace.
                        infoHolder.setUser_remark("");
                        infoHolder.setUser_face("");
                        infoHolder.setUser_photo("");
                        infoHolder.setUser_hobby("");
                        infoHolder.setUser_service("");
                        showMessageDialog("提交修改");
                        // The avatar is uploaded on every save, even when it was not changed.
                        uploadAvatarPhoto();
                    }
                }
            }
        }
    }

    /**
     * A failed response is ignored, so the fields keep their layout defaults.
     */
    private void loadUserInfo() {
        RequestParams params = SoapApi.buildCustomerMasterRequest(BaseApplication.getInstance().getUserId());
        RequestTask<UserModel> task = new RequestTask<>(UserModel.class, params, new ResultCallback<UserModel>() {
            @Override
            public void onResult(UserModel r) {
                if(r.isSuccess()) {
                    showUserInfo(r);
                }
            }
        });
        task.start();
    }

    private void uploadAvatarPhoto() {
        // No image has loaded yet, so the view's current rendering is captured instead.
        if(avatarBitmap == null) {
            avatarView.setDrawingCacheEnabled(true);
            avatarBitmap = avatarView.getDrawingCache();
        }
        // The bitmap is scaled by PhotoUploader.scaleBitmap with 720.0F and then encoded as base64
        // PNG text for the upload request.
        final String b64 = PhotoUploader.bitmapToBase64(PhotoUploader.scaleBitmap(avatarBitmap, 720.0F), ".png");
        // Turning the cache off here and clearing the field means a later save captures a fresh
        // rendering instead of reusing this cached bitmap.
        if(avatarView.isDrawingCacheEnabled()) {
            avatarView.setDrawingCacheEnabled(false);
            avatarBitmap = null;
        }
        RequestParams params = SoapApi.buildFaceUploadRequest(b64);
        RequestTask<PhotoUploadModel> task = new RequestTask<>(PhotoUploadModel.class, params, new ResultCallback<PhotoUploadModel>() {
            @Override
            public void onResult(PhotoUploadModel photoUploadModel) {
                // On success, the dialog stays open because saveUserFace dismisses it after the
                // second request.
                if(photoUploadModel.isSuccess()) {
                    saveUserFace(photoUploadModel);
                } else {
                    showMessage("头像上传失败");
                    dismissMessageDialog();
                }
            }
        });
        task.start();
    }

    private void bindViews() {
        // These views are used by setWheelListeners and setupWheels, so this has to run before
        // them in onCreate.
        wvProvince = (WheelView) findViewById(R.id.wv_province);
        wvCity = (WheelView) findViewById(R.id.wv_city);
        wvDistrict = (WheelView) findViewById(R.id.wv_district);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
    }

    private void setWheelListeners() {
        wvProvince.addChangingListener(this);
        wvCity.addChangingListener(this);
        wvDistrict.addChangingListener(this);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmRegion();
            }
        });
    }

    private void setupWheels() {
        // This runs before the province adapter is built from provinceNames and before the cascade
        // reads cityNamesMap.
        loadAddressData();
        wvProvince.setViewAdapter(new ArrayWheelAdapter<String>(getActivityContext(), provinceNames));
        wvProvince.setVisibleItems(7);
        wvCity.setVisibleItems(7);
        wvDistrict.setVisibleItems(7);
        // This builds the city wheel from the current province and then the district wheel through
        // updateDistrictWheel, which sets all four default values.
        updateCityWheel();
        updateDistrictWheel();
    }

    /**
     * This relies on defaultProvince already set by updateCityWheel. It picks the current city,
     * resets the district wheel to its first entry and recomputes the zipcode.
     */
    private void updateDistrictWheel() {
        int pCurrent = wvCity.getCurrentItem();
        String[] cities = cityNamesMap.get(defaultProvince);
        // A province with no cities gives an empty city name; a missing district list becomes a
        // single empty entry so index 0 always exists.
        defaultCity = cities == null ? "" : cities[pCurrent];
        String[] areas = districtsOf(defaultProvince, defaultCity);
        if (areas == null) {
            areas = new String[] { "" };
        }
        wvDistrict.setViewAdapter(new ArrayWheelAdapter<String>(this, areas));
        wvDistrict.setCurrentItem(0);
        defaultDistrict = areas[0];
        defaultZipcode = zipcodeOf(defaultProvince, defaultCity, defaultDistrict);
    }

    /**
     * The city wheel is reset to index 0 on each province change, and the district wheel is then
     * rebuilt for that first city.
     */
    private void updateCityWheel() {
        int pCurrent = wvProvince.getCurrentItem();
        defaultProvince = provinceNames[pCurrent];
        String[] cities = cityNamesMap.get(defaultProvince);
        if (cities == null) {
            cities = new String[] { "" };
        }
        wvCity.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
        wvCity.setCurrentItem(0);
        updateDistrictWheel();
    }

    final void confirmRegion() {
        // The three names are joined without separators; province "A", city "B" and district "C"
        // show as "ABC".
        String region = defaultProvince + defaultCity + defaultDistrict;
        cityView.setText(region);
        regionPanel.setVisibility(View.GONE);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Each wheel only rebuilds the levels below it. A district change does not touch the
        // wheels and only updates defaultDistrict and defaultZipcode.
        if (wheel == wvProvince) {
            updateCityWheel();
        } else if (wheel == wvCity) {
            updateDistrictWheel();
        } else if (wheel == wvDistrict) {
            String[] areas = districtsOf(defaultProvince, defaultCity);
            defaultDistrict = areas == null ? "" : areas[newValue];
            // The zipcode is looked up by province, city and district name, not by index.
            defaultZipcode = zipcodeOf(defaultProvince, defaultCity, defaultDistrict);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Code 1 is the image picker, code 2 is the nickname
        // editor, and code 10 places a returned address straight into the city field.
        if(resultCode == RESULT_OK) {
            if(requestCode == 1) {
                Image selectImage = (Image) data.getSerializableExtra("image");
                loadAvatar("file://" + selectImage.path, avatarView);
            } else if(requestCode == 2) {
                nicknameView.setText(data.getStringExtra("result"));
            } else if(requestCode == 10) {
                String address = data.getStringExtra("result");
                cityView.setText(address);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open region panel and leaves the screen only when the panel is
        // hidden.
        if(regionPanel.getVisibility() == View.VISIBLE) {
            regionPanel.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        regionPanel = (LinearLayout) findViewById(R.id.llregionpanel);
        regionPanel.setVisibility(View.GONE);
        regionPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consume clicks on the panel background
            }
        });
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        birthdayView = (TextView) findViewById(R.id.tv_birthday);
        cityView = (TextView) findViewById(R.id.tv_city);
        phoneView = (TextView) findViewById(R.id.tv_phone);

        ((TextView)findViewById(R.id.tv_tbar_title)).setText("个人资料管理");
        findViewById(R.id.im_tbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the toolbar reports RESULT_CANCELED, unlike a successful save,
                // which reports RESULT_OK.
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickAvatarImage();
            }
        });

        // nickname
        LinearLayout item = (LinearLayout) findViewById(R.id.ll_nickname);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The editor receives the current nickname as a draft, and its "result" extra
                // comes back under request code 2.
                Intent edit = new Intent(getActivityContext(), EditActivity.class);
                edit.putExtra("action", "nickname");
                edit.putExtra("draft", nicknameView.getText().toString());
                startActivityForResult(edit, 2);
            }
        });
        // birthday
        item = (LinearLayout) findViewById(R.id.ll_birthday);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBirthdayPicker();
            }
        });
        // region
        item = (LinearLayout) findViewById(R.id.ll_region);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                regionPanel.setVisibility(View.VISIBLE);
            }
        });
        // gender
        genderGroup = (RadioGroup) findViewById(R.id.rg_gender);
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The first child stands for one gender and any other checked id for the other,
                // matching the positions used in showUserInfo.
                View g = radioGroup.getChildAt(0);
                if(g.getId() == i) {
                    gender = "女";
                } else {
                    gender = "男";
                }
            }
        });
        Button submit = (Button) findViewById(R.id.btn_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // save user profile
                saveProfile();
            }
        });

        final Spinner provinceSpinner = (Spinner) findViewById(R.id.sp_province);
        final Spinner cateSpinner = (Spinner) findViewById(R.id.sp_city);
        final Spinner districtSpinner = (Spinner) findViewById(R.id.sp_district);
        cityHelper = new CitySpinnerHelper(provinceSpinner, cateSpinner, districtSpinner);
        // The province spinners are filled here independently of the wheel panel, which has its
        // own data set up below.
        cityHelper.loadProvinces(getActivityContext());

        bindViews();
        setWheelListeners();
        setupWheels();

        // The profile request is sent last, after every view it fills is bound.
        loadUserInfo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked, and only the first grant result decides whether the
        // picker opens.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openImageSelector();
        } else {
            showMessage("权限获取失败");
        }
    }
}
