/*
 * Shows the photos of a dynamic in a swipeable pager, opening at a given page, with an "n/total"
 * indicator and an info panel that taps on a photo show or hide. onCreate runs initData, which
 * finds the views, then initView, which attaches listeners, then initListener, which reads the
 * "albums" and "index" extras and installs the adapter. That order is needed because initListener
 * uses the pager and indicator found earlier. PhotoPagerAdapter receives this activity and reports
 * taps through onPhotoTap.
 */
package com.garvaza.cruise.pro.user.qzone;

import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.model.dynamic.DynamicModel.DataBean.PhotoDetailsBean;
import com.garvaza.cruise.util.AnimationHelper;
import com.garvaza.cruise.widget.ExtendedViewPager;

import java.util.List;

public class AlbumsPagerActivity extends BaseActivity implements OnPageChangeListener, OnClickListener,
		PhotoTapCallback {

	private TextView backButton;
	private TextView pageIndicator;
	private ExtendedViewPager viewPager;
	private ScrollView infoPanel;

	/**
	 * Set from the "albums" intent extra in initListener; the indicator divides by its size.
	 */
	private List<PhotoDetailsBean> photos;
	private PhotoPagerAdapter pagerAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qzone_albums_pager);

		this.initData();
		this.initView();
		this.initListener();
	}

	/**
	 * Example: position 2 of 5 photos shows "3/5".
	 */
	private void updatePageIndicator(int position) {
		pageIndicator.setText((position + 1) + "/" + photos.size());
	}

	protected void initData() {
		super.initData();
		backButton = (TextView) findViewById(R.id.qzone_trends_tv);
		pageIndicator = (TextView) findViewById(R.id.photo_index_tv);
		viewPager = (ExtendedViewPager) findViewById(R.id.photo_pager);
		infoPanel = (ScrollView) findViewById(R.id.photo_info_panel);
	}

	protected void initView() {
		super.initView();
		viewPager.addOnPageChangeListener(this);
		backButton.setText("动态照片");
		backButton.setClickable(true);
		backButton.setOnClickListener(this);
	}

	protected void initListener() {
		super.initListener();
		// The extra must hold a serialized List of PhotoDetailsBean; the cast is unchecked.
		photos = (List<PhotoDetailsBean>) getIntent().getSerializableExtra("albums");
		int index = getIntent().getIntExtra("index", 0);
		pagerAdapter = new PhotoPagerAdapter(getActivityContext(), photos, this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(index);
		updatePageIndicator(index);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int position, float arg1, int arg2) {
		// ViewPager reports the left-most visible page while scrolling, so the indicator changes
		// as soon as a swipe crosses a page.
		updatePageIndicator(position);
	}

	@Override
	public void onPageSelected(int arg0) {
	}

	@Override
	public void onPhotoTap() {
		// Each tap flips the panel's visibility and attaches a matching slide animation.
		if (infoPanel.getVisibility() == View.VISIBLE) {
			infoPanel.setVisibility(View.GONE);
			infoPanel.setAnimation(AnimationHelper.createSlideOutDown());
		} else {
			infoPanel.setVisibility(View.VISIBLE);
			infoPanel.setAnimation(AnimationHelper.createSlideInUp());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        case R.id.qzone_trends_tv:
            onBackPressed();
			break;
		}
	}
}
