/*
 * Lets a logged-in user compose a companion post from text and picked photos. The photos list ends
 * with an empty PhotoHolder acting as the add tile, and picked images are inserted before it.
 * Tapping that last cell requests storage read permission on API 23+ and opens the multi-image
 * selector, whose results arrive in onActivityResult. submitPost sends the text and tags as a
 * one-element JSON array, then uploads the picked photos against the ident returned by the server,
 * updating a progress dialog, and ends with result code 20.
 */
package com.garvaza.cruise.pro.dynamic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fentero.imageselector.MultiImageSelectorActivity;
import com.fentero.imageselector.bean.Image;
import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.SampleModel;
import com.garvaza.cruise.model.review.PhotoHolder;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.evaluate.write.PhotoUploader;
import com.garvaza.cruise.pro.evaluate.write.UploadCallback;
import com.garvaza.cruise.util.DensityUtil;
import com.garvaza.cruise.widget.decoration.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanionPost extends BaseActivity {

    private EditText contentInput;
    private int userIdent;
    PhotoAdapter photoAdapter;

    /**
     * The last element is always the add tile; real picks occupy indexes 0 to size-2.
     */
    List<PhotoHolder> photos;

    /**
     * 活动标签
     */
    private String activeClasses = "";

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_toolbar_post:
                    submitPost();
                    break;
            }
        }
    };

    /**
     * Uses request code 1 and allows at most 6 images per pick.
     */
    final void openImageSelector() {
        //插件的使用
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false);
        intent.putExtra("max_select_count", 6);
        intent.putExtra("show_camera", true);
        startActivityForResult(intent, 1);
    }


    /**
     * Set only when the launching intent carries "active_classes"; when null, the "ident_topics"
     * key is left out of the post.
     */
    private String identTopics;

    final void submitPost() {
        String content = contentInput.getText().toString();
        // Read at submit time, so a login completed after this screen opened is picked up.
        userIdent = BaseApplication.getInstance().getUserId();
        if (userIdent == 0) {
            BaseApplication.getInstance().startLogin(getHostActivity(), 1);
        } else if (content == null || content.isEmpty()) {
            showMessage("说点什么吧！");
        } else {
            final int photoCount = photos.size();
            // A size of 1 or less means only the add tile is present, so nothing is posted. With
            // two picks the size is 3, and subList(0, 2) takes both photos and leaves the tile
            // out.
            if (photoCount <= 1) {
                showMessage("");
            } else {
                // the picked photos without the add button, which stays in the grid for a retry
                final List<PhotoHolder> picked = new ArrayList<>(photos.subList(0, photoCount - 1));
                Intent intent = new Intent();
                intent.putExtra("result", content);
                intent.putExtra("photoList", (Serializable) picked);

                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("active_remark", contentInput.getText().toString());
                    jsonObject.put("active_classes", activeClasses);
                    if (identTopics != null) {
                        jsonObject.put("ident_topics", identTopics);
                    }
                    jsonObject.put("active_locate", "");
                    jsonObject.put("active_locate_lat", "30");
                    jsonObject.put("active_locate_lng", "120");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The single record is wrapped in square brackets, so the server receives a JSON
                // array with one object.
                RequestParams params = SoapApi.buildPushActiveRequest(userIdent, "[" + jsonObject.toString() + "]");
                RequestTask<SampleModel> requestTask = new RequestTask<SampleModel>(SampleModel.class,
                        params, new ResultCallback<SampleModel>() {
                    @Override
                    public void onResult(SampleModel result) {
                        if (result.isSuccess()) {
                            try {

                                // Photos are attached to the ident of the first data entry in the
                                // push response. An empty data list throws and is handled by the
                                // catch below.
                                final PhotoUploader uploader
                                        = new PhotoUploader(getActivityContext());
                                uploader.uploadPhotos(result.getData().get(0).getIdent(),
                                        "activePhotoMaster_ActivePhotoUploadAndAddnew",
                                        picked, new UploadCallback() {
                                            @Override
                                            public void showMessage(String msg) {
                                                // The uploader's message callback serves as
                                                // completion: it closes the dialog, sets result 20
                                                // and finishes without showing msg.
                                                dismissProgressDialog();
                                                setResult(20);
                                                finish();
                                            }

                                            @Override
                                            public void onProgress(String message,
                                                                   int current, int total) {
                                                // Progress is shown as current out of total, in the
                                                // units the uploader reports.
                                                showProgressDialog("", message, current, total);
                                            }
                                        });
                            } catch (Exception e) {
                                // The post already exists at this point, so even a failed upload
                                // ends with result 20 after showing the error text.
                                e.printStackTrace();
                                showMessage(e.toString());
                                dismissProgressDialog();
                                setResult(20);
                                finish();
                            }
                        } else {
                            showMessage(result.getError());
                        }
                    }
                });
                requestTask.start(new Void[0]);
            }
        }
    }

    @Override
    protected void initData() {
        contentInput = (EditText) findViewById(R.id.et_content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理选择的图片
        if (RESULT_OK == resultCode) {
            // Expects a list of Image. If reading a path throws, it falls back to the first entry
            // of the extra read as a string list.
            List<Image> images = (ArrayList<Image>) data.getSerializableExtra("select_result");
            for (int i = 0; i < images.size(); i++) {
                PhotoHolder holder = new PhotoHolder();
                try {
                    holder.data = images.get(i).path;
                } catch (Exception e) {
                    holder.data = data.getStringArrayListExtra("select_result").get(0);
                }

                holder.time = "";
                holder.displayName = "";
                holder.displayTag = "";
                // Each photo goes just before the add tile. For example, size 3 means an insert at
                // 2, the tile moves to 3, and the range (2, 2) refreshes both the new photo and
                // the shifted tile.
                int position = photos.size();
                photos.add(position - 1, holder);
                photoAdapter.notifyItemRangeChanged(position - 1, 2);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_cp_post);
        initData();


        // Both tag extras are read only when "active_classes" is present.
        if (getIntent().getStringExtra("active_classes") != null) {
            activeClasses = getIntent().getStringExtra("active_classes");
            identTopics = getIntent().getStringExtra("ident_topics");
        }

        TextView titleText = (TextView) findViewById(R.id.tv_toolbar_title);
        titleText.setText("");

        Button menuButton = (Button) findViewById(R.id.btn_toolbar_post);
        menuButton.setVisibility(View.VISIBLE);
        menuButton.setText("");
        menuButton.setOnClickListener(clickListener);
        ImageButton backButton = (ImageButton) findViewById(R.id.btn_toolbar_menu);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });


        RecyclerView listView = (RecyclerView) findViewById(R.id.list_photo);

        // The buffer is empty, so photos starts out holding only the add tile.
        List<PhotoHolder> buffer = new ArrayList<>();
        photos = new ArrayList<>();

        photos.addAll(buffer);
        photos.add(new PhotoHolder());

        // Four columns, matching the span given to SpaceItemDecoration below.
        listView.setLayoutManager(new GridLayoutManager(this,
                4));
        photoAdapter = new PhotoAdapter(photos,
                new OnPhotoClickListener() {
                    @Override
                    public void onItemClick(View itemView, List<PhotoHolder> photos,
                                            int position) {
                        // Only the last cell, the add tile, reacts to taps; taps on picked photos
                        // do nothing.
                        if (position == photos.size() - 1) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                //申请READ_EXTERNAL_STORAGE权限
                                int checkCallPhonePermission = ContextCompat.checkSelfPermission(CompanionPost.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                    // Uses request code 1; the outcome arrives in
                                    // onRequestPermissionsResult.
                                    ActivityCompat.requestPermissions(CompanionPost.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                                } else {
                                    openImageSelector();
                                }
                            } else {
                                openImageSelector();
                            }
                        }
                    }
                });
        listView.addItemDecoration(new SpaceItemDecoration(4, DensityUtil.dip2px(this, 1.0F)));
        listView.setAdapter(photoAdapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant of the first requested permission opens the selector. A denial, or an empty
        // result from a cancelled dialog, shows a message instead.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openImageSelector();
        } else {
            showMessage("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
