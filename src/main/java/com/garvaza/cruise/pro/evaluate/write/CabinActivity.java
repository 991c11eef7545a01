/*
 * Lets the user write a cabin review with a comment and a grid of photos, and returns both to the
 * caller. The photo list always ends with an empty PhotoHolder that acts as the add-photo cell.
 * Tapping that cell starts permission checks and the image picker, and picked images come back
 * through onActivityResult. Tapping any other cell records its index in selectedIndex and shows
 * optionPanel, whose buttons are handled in onClick. submitComment drops the trailing cell, puts
 * the text and photo list in the result Intent and finishes.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.garvaza.cruise.model.review.PhotoHolder;
import com.garvaza.cruise.util.DensityUtil;
import com.garvaza.cruise.widget.decoration.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CabinActivity extends BaseActivity implements View.OnClickListener{

    EditText commentInput;
    /**
     * Backs the adapter directly, so each change here must be followed by a matching notify call
     * on photoAdapter; the last element is the add-photo placeholder.
     */
    List<PhotoHolder> photoHolders;

    /**
     * Passed to startActivityForResult in openImageSelector.
     */
    private int imageRequestCode = 1;
    private int commentRequestCode = 2;
    PhotoAdapter photoAdapter;

    /**
     * Set by CabinPhotoSelectListener just before optionPanel is shown, so it only ever points at
     * a real photo, never at the placeholder.
     */
    int selectedIndex = 0;

    /**
     * Shared with CabinPhotoSelectListener, which makes it visible; every action handled in
     * onClick except submit hides it again.
     */
    LinearLayout optionPanel;

    @Override
    public void onBackPressed() {
        // Back first closes an open option panel and only leaves the screen when the panel is
        // already hidden.
        if(optionPanel.getVisibility() == View.VISIBLE)
            optionPanel.setVisibility(View.GONE);
        else
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Copied once so every branch acts on the photo chosen when the panel was opened.
        int selectedPhotoPos = selectedIndex;
        switch (v.getId()){
            case R.id.commentButton:
                submitComment();
                break;
            case R.id.deletePhotoButton:
                photoHolders.remove(selectedPhotoPos);
                int l = photoHolders.size();
                optionPanel.setVisibility(View.GONE);
                photoAdapter.notifyItemRemoved(selectedPhotoPos);
                // Refreshes the cells that shifted left; e.g. with 3 photos plus the placeholder,
                // deleting index 1 leaves size 3 and refreshes positions 1 and 2.
                photoAdapter.notifyItemRangeChanged(selectedPhotoPos, l - selectedPhotoPos);
                break;
            case R.id.cancelButton:
                optionPanel.setVisibility(View.GONE);
                break;
            case R.id.sunTreasureButton:
                // Overwrites the photo's tag with this button's fixed string and echoes it back as
                // a message.
                photoHolders.get(selectedPhotoPos).displayTag = "阳台房";
                optionPanel.setVisibility(View.GONE);
                showMessage("阳台房");
                break;
            case R.id.betterButton:
                photoHolders.get(selectedPhotoPos).displayTag = "套房";
                optionPanel.setVisibility(View.GONE);
                showMessage("套房");
                break;
            case R.id.normalButton:
                photoHolders.get(selectedPhotoPos).displayTag = "内舱房";
                optionPanel.setVisibility(View.GONE);
                showMessage("内舱房");
                break;
            case R.id.seaViewButton:
                photoHolders.get(selectedPhotoPos).displayTag = "海景房";
                optionPanel.setVisibility(View.GONE);
                showMessage("海景房");
                break;
            default:
                break;
        }
    }

    private void submitComment(){
        String comment = commentInput.getText().toString();
        // Checks run in order: empty text first, then photo count; neither check changes the list.
        if(comment == null || comment.isEmpty()){
            showMessage("请输入点评内容");
        }else {
            int l = photoHolders.size();
            // A size of 1 means only the placeholder is present, so at least one real photo is
            // required.
            if(l <= 1){
                showMessage("需选择至少一张照片");
            }else {
                // drop the trailing add-photo placeholder before returning the list
                photoHolders.remove(l-1);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", comment);
                // Sent as the same ArrayList created in onCreate, now without the placeholder.
                resultIntent.putExtra("photoList", (Serializable) photoHolders);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is read as a picker result, since requestCode is not checked.
        if(RESULT_OK == resultCode){
            List<Image> images = (ArrayList)data.getSerializableExtra("select_result");
            for (int i = 0; i < images.size(); i++) {
                PhotoHolder photoHolder = new PhotoHolder();
                photoHolder.time = TimeUtils.timeFormat(images.get(i).time, "yyyy-MM-dd");
                photoHolder.data = images.get(i).path;
                photoHolder.displayName = images.get(i).name;
                photoHolder.displayTag = "舱房环境";
                int l = photoHolders.size();
                // Inserts before the placeholder so it stays last; with only the placeholder (size
                // 1), the photo goes to index 0.
                photoHolders.add(l - 1, photoHolder);
                // Refreshes the new cell and the placeholder that moved one place right, e.g.
                // positions 0 and 1 when the list started at size 1.
                photoAdapter.notifyItemRangeChanged(l - 1, 2);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_review);

        TextView titleView = (TextView)findViewById(R.id.pageTitleTextView);
        Button btn = (Button)findViewById(R.id.commentButton);
        btn.setVisibility(View.VISIBLE);btn.setOnClickListener(this);
        ImageButton backButton = (ImageButton)findViewById(R.id.pageToggleButton);

        LinearLayout photoLayout = (LinearLayout)findViewById(R.id.photoCellLayout);photoLayout.setVisibility(View.VISIBLE);

        commentInput = (EditText)findViewById(R.id.commentInput);commentInput.setVisibility(View.VISIBLE);
        // Restores a draft comment passed by the caller, if there is one.
        String text = getIntent().getStringExtra("draft");
        if(text != null){
            commentInput.setText(text);
        }

        optionPanel = (LinearLayout)findViewById(R.id.optionPanel);
        Button btnSunTreasure = (Button)findViewById(R.id.sunTreasureButton);
        Button btnBetter = (Button)findViewById(R.id.betterButton);
        Button btnSeaView = (Button)findViewById(R.id.seaViewButton);
        Button btnThree = (Button)findViewById(R.id.threeButton);
        Button btnTwo = (Button)findViewById(R.id.twoButton);

        btnSunTreasure.setVisibility(View.GONE);
        btnBetter.setVisibility(View.GONE);
        btnSeaView.setVisibility(View.GONE);
        btnThree.setVisibility(View.GONE);
        btnTwo.setVisibility(View.GONE);

        Button btnDelete = (Button)findViewById(R.id.deletePhotoButton);
        Button btnCancel = (Button)findViewById(R.id.cancelButton);
        btnCancel.setOnClickListener(this);btnDelete.setOnClickListener(this);

        String action = getIntent().getStringExtra("action");
        // Only the title depends on the action; any other value keeps the layout's default title.
        if("cabin".equals(action)){
            titleView.setText("舱房点评");
        }else if("evaluate".equals(action)){
            titleView.setText("您的简评");
        }

        //photolist
        RecyclerView photolist = (RecyclerView)findViewById(R.id.photoRecyclerView);
        photoHolders = new ArrayList<>();
        // Photos from an earlier session are copied into a fresh list, so edits here do not change
        // the list held in the Intent extra.
        List<PhotoHolder> ph = (List<PhotoHolder>)getIntent().getSerializableExtra("photoHolders");
        if(ph != null){
            photoHolders.addAll(ph);
        }else
            photoHolders.addAll(new ArrayList<PhotoHolder>());
        // empty trailing cell acts as the add-photo button
        photoHolders.add(new PhotoHolder());
        photolist.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new PhotoAdapter(photoHolders, new CabinPhotoSelectListener(this));
        int spanCount = 4;
        // Adds 1dp spacing between the four columns of the grid.
        photolist.addItemDecoration(new SpaceItemDecoration(spanCount, DensityUtil.dip2px(this, 1.0F)));
        photolist.setAdapter(photoAdapter);

        backButton.setOnClickListener(new CabinBackListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reached after the storage request from CabinPhotoSelectListener; only the first result
        // is checked, and the picker opens when it was granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openImageSelector();
        } else {
            showMessage("权限获取失败");
        }
    }

    /**
     * Package-private so CabinPhotoSelectListener can call it; the camera is off and up to 99
     * images may be picked.
     */
    final void openImageSelector(){
        Intent intent = new Intent(CabinActivity.this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false);
        intent.putExtra("max_select_count", 99);
        startActivityForResult(intent, imageRequestCode);
    }

}
