/*
 * Lets the user write a short review, attach photos from the device gallery and tag each photo
 * before returning both to the calling activity. The activity keeps one shared list, photoHolders,
 * which the grid adapter also displays and whose last entry is always a blank "add photo" cell.
 * Tapping that cell opens the image selector (after a storage permission check on API 23+), and
 * the picked images are inserted just before it. Tapping a real photo records its position in
 * selectedIndex and shows the tag panel, whose buttons and the port list write a tag into that
 * entry. Submitting checks that there is text, at least one photo and a tag on each photo, then
 * drops the blank cell and returns the result.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentero.imageselector.MultiImageSelectorActivity;
import com.fentero.imageselector.bean.Image;
import com.fentero.imageselector.utils.TimeUtils;
import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.review.PhotoHolder;
import com.garvaza.cruise.model.review.PortHolder;
import com.garvaza.cruise.util.DensityUtil;
import com.garvaza.cruise.widget.decoration.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EvaluatePhotoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used both as the permission request code and as the request code for the image selector
     * launch.
     */
    private int selectRequestCode = 1;
    private int secondaryRequestCode = 2;
    /**
     * Real photos occupy indices 0 to size-2 and the final entry is the placeholder cell; the
     * adapter is built on this same list, so every change must be followed by an adapter notify
     * call.
     */
    List<PhotoHolder> photoHolders;
    TaggedPhotoAdapter photoAdapter;
    EditText commentEdit;
    LinearLayout tagPanel;
    /**
     * Position of the photo whose tag panel is open; it is set only when a non-placeholder cell is
     * tapped, and the tag buttons and port callback all write to this entry.
     */
    int selectedIndex = 0;

    /**
     * Fills the horizontal port strip from the "portHolders" extra; tapping a port tags the
     * selected photo with that port's city, so the list must already be populated before any tap
     * arrives.
     */
    private void loadPortList() {
        Serializable data = getIntent().getSerializableExtra("portHolders");

        if (data == null) {
            showMessage("港口信息丢失");

        } else {
            RecyclerView portList = (RecyclerView) findViewById(R.id.rv_port_list);
            portList.setLayoutManager(new LinearLayoutManager(getActivityContext(), LinearLayoutManager.HORIZONTAL, false));
            PortNameAdapter adapter = new PortNameAdapter(EvaluatePhotoActivity.this, (List<PortHolder>) data);
            portList.setAdapter(adapter);
            adapter.setCallback(new OnViewActionListener<List<PortHolder>>() {
                @Override
                public void onViewAction(View view, int position, List<PortHolder> portHolders) {
                    String tag = portHolders.get(position).getTravel_city();
                    // The tag is the fixed shore-trip label joined to the city by a hyphen, for
                    // example label + "-" + city.
                    photoHolders.get(selectedIndex).displayTag = ("岸上行程-" + tag);
                    tagPanel.setVisibility(View.GONE);
                    showMessage(tag);
                    photoAdapter.notifyItemChanged(selectedIndex);
                }
            });

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_photo);

        TextView title = (TextView) findViewById(R.id.tv_toolbar_title);
        String action = getIntent().getStringExtra("action");

        // Any action other than these two leaves the title as set in the layout.
        if ("cabin".equals(action)) {
            title.setText("舱房点评");

        } else if ("evaluate".equals(action)) {
            title.setText("您的简评");
        }

        Button submit = (Button) findViewById(R.id.btn_toolbar_action);
        submit.setVisibility(View.VISIBLE);
        submit.setOnClickListener(this);

        ImageButton back = (ImageButton) findViewById(R.id.btn_toolbar_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayout textContainer = (LinearLayout) findViewById(R.id.ll_text_container);
        textContainer.setVisibility(View.VISIBLE);

        commentEdit = (EditText) findViewById(R.id.edit_comment);
        commentEdit.setVisibility(View.VISIBLE);

        // A previously written draft is restored so the user can continue editing it.
        String draft = getIntent().getStringExtra("draft");
        if (draft != null) {
            commentEdit.setText(draft);
        }

        tagPanel = (LinearLayout) findViewById(R.id.ll_tag);

        Button facility = (Button) findViewById(R.id.btn_tag_facility);
        Button entertainment = (Button) findViewById(R.id.btn_tag_entertainment);
        Button food = (Button) findViewById(R.id.btn_tag_food);
        Button shore = (Button) findViewById(R.id.btn_tag_shore);
        Button scenery = (Button) findViewById(R.id.btn_tag_scenery);
        Button delete = (Button) findViewById(R.id.btn_tag_delete);

        Button cancel = (Button) findViewById(R.id.btn_tag_cancel);


        // Every tag panel button is dispatched through this activity's onClick by view id.
        cancel.setOnClickListener(this);
        facility.setOnClickListener(this);
        entertainment.setOnClickListener(this);
        food.setOnClickListener(this);
        shore.setOnClickListener(this);
        scenery.setOnClickListener(this);
        delete.setOnClickListener(this);


        RecyclerView gridView = (RecyclerView) findViewById(R.id.gv_photos);

        photoHolders = new ArrayList<>();
        // Photos passed in from an earlier session are copied so the adapter list stays owned by
        // this activity.
        List<PhotoHolder> extra = (List<PhotoHolder>) getIntent().getSerializableExtra("photoHolders");
        if (extra != null) {
            photoHolders.addAll(extra);

        } else {
            photoHolders.addAll(new ArrayList<PhotoHolder>());

        }

        // the last entry is the placeholder for the "add photo" cell
        photoHolders.add(new PhotoHolder());


        // Four photos per row; the item decoration below uses the same column count so spacing
        // matches the grid.
        gridView.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new TaggedPhotoAdapter(photoHolders,
                new TaggedPhotoListener() {
                    @Override
                    public void onTaggedPhotoClick(View view,
                                                   List<PhotoHolder> photoHolders,
                                                   int position) {
                        // The last position is always the placeholder cell, so tapping it starts
                        // photo selection rather than tagging.
                        if (position == photoHolders.size() - 1) {
                            // open selector
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                openImageSelector();

                            } else {
                                // On API 23+ storage access is granted at runtime; if it is
                                // missing, the selector is opened later from
                                // onRequestPermissionsResult instead.
                                if (ContextCompat.checkSelfPermission(EvaluatePhotoActivity.this,
                                        Manifest.permission.READ_EXTERNAL_STORAGE) !=
                                        PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(
                                            EvaluatePhotoActivity.this,
                                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                            selectRequestCode);

                                } else {
                                    openImageSelector();
                                }
                            }

                        } else {
                            selectedIndex = position;
                            tagPanel.setVisibility(View.VISIBLE);
                        }
                    }
                });

        // The 1dp gap is converted to pixels for the current screen density before being applied.
        gridView.addItemDecoration(new SpaceItemDecoration(4, DensityUtil.dip2px(this, 1.0F)));
        gridView.setAdapter(photoAdapter);

        loadPortList();
    }

    /**
     * Launches the multi-image picker without the camera option and with a limit of 99 images; the
     * picks come back in onActivityResult.
     */
    final void openImageSelector() {
        Intent intent = new Intent(EvaluatePhotoActivity.this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false);
        intent.putExtra("max_select_count", 99);
        startActivityForResult(intent, selectRequestCode);
    }

    /**
     * Validation runs in order: empty text, then no photos, then untagged photos, and only when
     * all pass is the result returned and the activity closed.
     */
    private void submitEvaluation() {
        String content = commentEdit.getText().toString();
        if (content == null || content.isEmpty()) {
            showMessage("请输入点评内容");

        } else {
            int count = photoHolders.size();
            // A size of 1 means only the placeholder is present, so no real photo has been chosen.
            if (count <= 1) {
                showMessage("请选择至少一张照片");

            } else {
                List<Integer> invalidIndex = new ArrayList<>();

                // The loop stops at count - 1 to skip the placeholder, which never carries a tag.
                for (int i = 0; i < count - 1; i++) {
                    PhotoHolder photoHolder = photoHolders.get(i);
                    if (photoHolder.displayTag.isEmpty()) {
                        // Positions are stored 1-based for the message, so the photo at index 0 is
                        // reported as 1.
                        invalidIndex.add(i + 1);
                    }
                }

                if (invalidIndex.size() > 0) {
                    // With untagged photos at indices 0 and 2, the message reads the prefix, then
                    // "-1 -3 ", then the suffix.
                    StringBuffer sb = new StringBuffer();
                    sb.append("第");

                    for (int i = 0; i < invalidIndex.size(); i++) {
                        sb.append("-" + invalidIndex.get(i) + " ");
                    }
                    sb.append("张照片未添加标签");
                    showMessage(sb.toString());


                } else {
                    // The placeholder is removed so the returned list holds only real photos;
                    // ArrayList is Serializable, which makes the cast valid.
                    photoHolders.remove(count - 1);
                    Intent data = new Intent();
                    data.putExtra("result", content);
                    data.putExtra("photoList", (Serializable) photoHolders);

                    setResult(Activity.RESULT_OK, data);
                    finish();

                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each selected image becomes a new untagged entry, so the user must tag it before
        // submitting.
        if (RESULT_OK == resultCode) {
            ArrayList<Image> imagesPath = (ArrayList<Image>) data.getSerializableExtra("select_result");
            for (int i = 0; i < imagesPath.size(); i++) {
                PhotoHolder holder = new PhotoHolder();
                // The image timestamp is formatted as a year-month-day date string.
                holder.time = TimeUtils.timeFormat(imagesPath.get(i).time, "yyyy-MM-dd");
                holder.data = imagesPath.get(i).path;
                holder.displayName = imagesPath.get(i).name;
                holder.displayTag = "";

                // Inserting at count - 1 keeps the placeholder last: with only the placeholder
                // present, count is 1, the photo goes to index 0 and the placeholder shifts to
                // index 1, which is why both positions are notified.
                int count = photoHolders.size();
                photoHolders.add(count - 1, holder);
                photoAdapter.notifyItemInserted(count - 1);
                photoAdapter.notifyItemChanged(count);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because only one permission is requested; on a grant
        // the selector opens straight away.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openImageSelector();
        } else {
            showMessage("权限获取失败");
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open tag panel first, so the activity is left only when no panel is
        // showing.
        if (tagPanel.getVisibility() == View.VISIBLE) {
            tagPanel.setVisibility(View.GONE);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_action: {
                submitEvaluation();
                break;
            }

            case R.id.btn_tag_cancel: {
                tagPanel.setVisibility(View.GONE);
                break;
            }

            case R.id.btn_tag_delete: {

                // selectedIndex never points at the placeholder, so deleting keeps the blank cell
                // last; a full refresh is used because every later position shifts down by one.
                photoHolders.remove(selectedIndex);
                tagPanel.setVisibility(View.GONE);
                photoAdapter.notifyDataSetChanged();
                break;
            }

            case R.id.btn_tag_shore: {
                // Each fixed tag button follows the same steps: store its label on the selected
                // photo, hide the panel, show the label as a message and redraw only that cell.
                photoHolders.get(selectedIndex).displayTag = ("岸上行程");
                tagPanel.setVisibility(View.GONE);
                showMessage("岸上行程");
                photoAdapter.notifyItemChanged(selectedIndex);
                break;
            }

            case R.id.btn_tag_entertainment: {
                photoHolders.get(selectedIndex).displayTag = ("娱乐活动");
                tagPanel.setVisibility(View.GONE);
                showMessage("娱乐活动");
                photoAdapter.notifyItemChanged(selectedIndex);
                break;
            }

            case R.id.btn_tag_food: {
                photoHolders.get(selectedIndex).displayTag = ("餐饮美食");
                tagPanel.setVisibility(View.GONE);
                showMessage("餐饮美食");
                photoAdapter.notifyItemChanged(selectedIndex);
                break;
            }

            case R.id.btn_tag_scenery: {
                photoHolders.get(selectedIndex).displayTag = ("沿途风景");
                tagPanel.setVisibility(View.GONE);
                showMessage("沿途风景");
                photoAdapter.notifyItemChanged(selectedIndex);
                break;
            }

            case R.id.btn_tag_facility: {
                photoHolders.get(selectedIndex).displayTag = ("公共设施");
                tagPanel.setVisibility(View.GONE);
                showMessage("公共设施");
                photoAdapter.notifyItemChanged(selectedIndex);
                break;
            }
        }
    }
}
