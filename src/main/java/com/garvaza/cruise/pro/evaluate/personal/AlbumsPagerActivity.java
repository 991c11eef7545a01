/*
 * Full-screen pager over a review's photos, started with a serialized "albums" list and a starting
 * "index". onCreate calls initData, initView and initListener in that order. initData finds the
 * views, initView wires the page and title listeners, and initListener reads the extras, builds
 * the PhotoPagerAdapter and jumps to the start page. A "current/total" counter follows scrolling,
 * tapping the title goes back, and the adapter's onDismiss callback toggles the info panel.
 */
package com.garvaza.cruise.pro.evaluate.personal;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.model.review.ReviewDetailModel.DataBean.PhotoDetailsBean;
import com.garvaza.cruise.util.AnimationHelper;
import com.garvaza.cruise.widget.ExtendedViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AlbumsPagerActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener, PhotoPagerListener {

    private List<PhotoDetailsBean> photos;
    private PhotoPagerAdapter adapter;
    private TextView titleView, counterView;
    private ExtendedViewPager viewPager;
    private ScrollView infoBar;

    /**
     * Positions are zero-based, so index 2 of 5 photos shows "3/5"; photos must already be set
     * from the extras.
     */
    private void updateCounter(int index) {
        counterView.setText((index + 1) + "/" + photos.size());
    }

    @Override
    protected void initData() {
        super.initData();
        titleView = (TextView) findViewById(R.id.photo_pager_title);
        counterView = (TextView) findViewById(R.id.photo_pager_counter);
        viewPager = (ExtendedViewPager) findViewById(R.id.photo_pager_pager);
        infoBar = (ScrollView) findViewById(R.id.photo_pager_panel_info);
    }

    @Override
    protected void initView() {
        super.initView();

        viewPager.addOnPageChangeListener(this);
        titleView.setText("行程照片");
        titleView.setClickable(true);
        titleView.setOnClickListener(this);

    }

    @Override
    protected void initListener() {
        super.initListener();

        photos = (List<PhotoDetailsBean>) getIntent().getSerializableExtra(
                "albums");

        // Without an "index" extra the pager opens on the first photo.
        int index = getIntent().getIntExtra("index", 0);

        adapter = new PhotoPagerAdapter(getActivityContext(), photos, this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(index);

        updateCounter(index);

        try {
            ImageLoader.getInstance().displayImage("", new ImageView(
                    getActivityContext()));
        } catch (Exception e) {

        }
    }

    @Override
    public void onDismiss() {
        // Each call flips the panel: a visible panel becomes gone with a slide-down animation, and
        // any other state becomes visible with a slide-up.
        if (infoBar.getVisibility() == View.VISIBLE) {
            infoBar.setVisibility(View.GONE);
            infoBar.setAnimation(AnimationHelper.createSlideOutDown());
        } else {
            infoBar.setVisibility(View.VISIBLE);
            infoBar.setAnimation(AnimationHelper.createSlideInUp());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.photo_pager_title:
            onBackPressed();
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_photo_pager);

        initData();
        initView();
        initListener();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

        // The counter is driven from scroll callbacks; arg0 is the leftmost page currently
        // showing, so the counter updates while a swipe is still in progress.
        updateCounter(arg0);
    }

    @Override
    public void onPageSelected(int arg0) {

    }

}
