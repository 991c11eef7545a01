/*
 * Pages through full-size photos, one zoomable TouchImageView per photo. The views are built once
 * in the constructor and reused. instantiateItem loads the photo's original image into the view
 * for that position and adds it, destroyItem removes it, and the view itself serves as the page
 * key. A single tap on any page is forwarded to the PhotoTapCallback.
 */
package com.garvaza.cruise.pro.user.qzone;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvaza.cruise.model.dynamic.DynamicModel;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.garvaza.cruise.widget.SingleClickListener;
import com.garvaza.cruise.widget.TouchImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter implements SingleClickListener {
    private List<DynamicModel.DataBean.PhotoDetailsBean> photos;
    private PhotoTapCallback callback;
    private TouchImageView[] imageViews;

    public PhotoPagerAdapter(Context context, List<DynamicModel.DataBean.PhotoDetailsBean> photos, PhotoTapCallback callback) {
        super();
        this.photos = photos;
        this.callback = callback;
        // One slot per photo, sized from the list, which must be non-null here. The slot count
        // stays fixed even if the list changes later.
        imageViews = new TouchImageView[photos.size()];
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        for (int i = 0; i < photos.size(); ++i) {
            imageViews[i] = new TouchImageView(context);
            imageViews[i].setLayoutParams(params);
            // Each view reports to this adapter, which forwards the tap to the callback.
            imageViews[i].setOnSingleClickListener(this);
        }
    }

    @Override
    public void onSingleClick(View v, boolean suppress) {
        // The suppress flag is not consulted, so every single click reaches the callback if one is
        // set.
        if (callback != null) {
            callback.onPhotoTap();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Any exception thrown while starting the load is caught and ignored, so the view is still
        // added and returned.
        try {
            ImageLoader.getInstance().displayImage(photos.get(position).getPhoto_original_path(),
                    imageViews[position],
                    ImageConstants.OPTIONS_LOADING_ICON,
                    new ScaleTypeListener(ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.CENTER_INSIDE));
        } catch(Exception e) { }

        container.addView(imageViews[position], ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageViews[position];
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // instantiateItem returns the view itself, so identity is enough to match a page to its
        // key.
        return v == o;
    }
}
