/*
 * Full-screen pager over the album entries sent by AlbumsActivity, with a text panel describing
 * the entry on screen. initListener reads the serializable albums extra and the index extra,
 * builds the PhotoPagerAdapter, jumps to that index and fills the panel. After that,
 * onPageScrolled refills the panel as the user swipes. An image tap, reported through
 * OnImageTapListener, hides or shows the panel with a slide animation. The albums field must be
 * set before showAlbum runs, which the order of steps in onCreate guarantees.
 */
package com.garvaza.cruise.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.adapter.OnImageTapListener;
import com.garvaza.cruise.adapter.PhotoPagerAdapter;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.model.RouteAlbumsSubModel;
import com.garvaza.cruise.util.AnimationHelper;
import com.garvaza.cruise.widget.ExtendedViewPager;

public class AlbumsPagerActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener, OnImageTapListener {

    private TextView backButton;
    private RouteAlbumsSubModel albums;
    private ExtendedViewPager viewPager;
    private PhotoPagerAdapter pagerAdapter;
    private ScrollView carryInfoPanel;
    private TextView pageCounter;
    private TextView nameText, floorText, areaText, featureText, capacityText, remarkText;

    /**
     * Fills the panel from the entry at position. The remark arrives as Base64 text, which is
     * decoded with the platform default charset, parsed as HTML and reduced to trimmed plain text.
     */
    private void showAlbum(int position) {
        RouteAlbumsSubModel.DataBean model = albums.getData().get(position);
        String remark;
        byte[] data = Base64.decode(model.getAlbums_remark(), Base64.DEFAULT);
        remark = new String(data);
        remark = Html.fromHtml(remark).toString().trim();
        String albums_hiness = model.getAlbums_highness();
        String albums_spaces = model.getAlbums_spaces();
        String albums_features = model.getAlbums_features();
        String albums_capacity = model.getAlbums_capacity();

        nameText.setText(model.getAlbums_title());                              //房间名称
        floorText.setText("楼层：" + model.getAlbums_highness());                 //楼层
        areaText.setText("面积：" + model.getAlbums_spaces());                   //房间面积
        capacityText.setText("入住：" + model.getAlbums_capacity());             //入住人数
        remarkText.setText(remark);                                             //房间描述
        // The counter is one-based: position 2 of five entries reads 3/5.
        pageCounter.setText(position + 1 + "/" + albums.getData().size());      //相片排序

        // The area and capacity rows collapse when their value is an empty string.
        if (albums_spaces.isEmpty()) {
            areaText.setVisibility(View.GONE);
        } else {
            areaText.setVisibility(View.VISIBLE);
        }

        // The capacity value also decides which of two captions the feature row uses, so one field
        // is labelled differently for the two kinds of entry.
        if(albums_capacity.isEmpty()) {
            capacityText.setVisibility(View.GONE);
            featureText.setText("特色：" + model.getAlbums_features());           //房间特色
        } else {
            capacityText.setVisibility(View.VISIBLE);
            featureText.setText("窗型：" + model.getAlbums_features());           //房间特色
        }
    }

    @Override
    protected void initData() {
        super.initData();
        backButton = (TextView) findViewById(R.id.top_title_name);
        pageCounter = (TextView) findViewById(R.id.albums_pager_counter);
        viewPager = (ExtendedViewPager) findViewById(R.id.albums_pager_viewpager);
        nameText = (TextView) findViewById(R.id.albums_pager_name);
        floorText = (TextView) findViewById(R.id.albums_pager_floor);
        areaText = (TextView) findViewById(R.id.albums_pager_area);
        featureText = (TextView) findViewById(R.id.albums_pager_feature);
        capacityText = (TextView) findViewById(R.id.albums_pager_capacity);
        remarkText = (TextView) findViewById(R.id.albums_pager_remark);
        carryInfoPanel = (ScrollView) findViewById(R.id.albums_pager_info);
    }

    @Override
    protected void initView() {
        super.initView();
        viewPager.addOnPageChangeListener(this);
        backButton.setText("航线详情");
        backButton.setClickable(true);
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        albums = (RouteAlbumsSubModel) getIntent().getSerializableExtra("albums");
        int index = getIntent().getIntExtra("index", 0);
        // The adapter gets this activity as its tap listener, which is how onImageTap is reached.
        pagerAdapter = new PhotoPagerAdapter(albums, this);
        viewPager.setAdapter(pagerAdapter);
        // setCurrentItem jumps to the tapped entry. showAlbum is then called directly so the panel
        // is filled before any scroll callback arrives.
        viewPager.setCurrentItem(index);
        showAlbum(index);
    }

    @Override
    public void onImageTap() {
        // Toggles on the current visibility, and the animation is attached after the visibility
        // changes.
        if (carryInfoPanel.getVisibility() == View.VISIBLE) {
            carryInfoPanel.setVisibility(View.GONE);
            carryInfoPanel.setAnimation(AnimationHelper.createSlideOutDown());
        } else {
            carryInfoPanel.setVisibility(View.VISIBLE);
            carryInfoPanel.setAnimation(AnimationHelper.createSlideInUp());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called repeatedly during a swipe with the page at the left edge, so the panel follows
        // the visible page without relying on onPageSelected.
        showAlbum(position);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_title_name:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albums_pager);
        initData();
        initView();
        initListener();
    }
}
