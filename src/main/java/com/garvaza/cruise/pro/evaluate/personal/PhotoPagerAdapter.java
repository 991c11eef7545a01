/*
 * Pages through full-size review photos. It builds one zoomable TouchImageView per photo up front
 * and hands back that same view whenever the pager asks for its position. Each page starts loading
 * its original image when it is instantiated, and a single tap on any page calls the dismiss
 * listener.
 */
package com.garvaza.cruise.pro.evaluate.personal;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.model.review.ReviewDetailModel.DataBean.PhotoDetailsBean;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ScaleTypeImageListener;
import com.garvaza.cruise.widget.SingleClickListener;
import com.garvaza.cruise.widget.TouchImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter implements SingleClickListener {

    private TouchImageView[] imageViews;
    private List<PhotoDetailsBean> photos;
    private PhotoPagerListener dismissListener;

    public PhotoPagerAdapter (Context context, List<PhotoDetailsBean> photos,
                              PhotoPagerListener listener) {
        this.photos = photos;
        this.dismissListener = listener;
        // The array is sized once here while getCount reads the list each time, so the list must
        // be non-null and keep this length.
        imageViews = new TouchImageView[photos.size()];

        ViewGroup.LayoutParams pms = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < photos.size(); i++) {
            imageViews[i] = new TouchImageView(context);
            imageViews[i].setLayoutParams(pms);
            // The adapter itself receives single taps from every page.
            imageViews[i].setOnSingleClickListener(this);
        }
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            PhotoDetailsBean photo = photos.get(position);
            // Any exception from looking up or loading the photo is caught, so the view is still
            // added to the container.
            ImageLoader.getInstance().displayImage(
                    photo.getPhoto_original_path(), imageViews[position],
                    ImageConstants.OPTIONS_LOADING_ICON,
                    new ScaleTypeImageListener());
        } catch (Exception e) {

        }
        container.addView(imageViews[position], ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return imageViews[position];
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return v == obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This only detaches the view; it stays in the array and is added again if the page comes
        // back.
        container.removeView((View) object);
    }

    @Override
    public void onSingleClick(View v, boolean haslongpress) {
        if (dismissListener != null){
            dismissListener.onDismiss();
        }
    }
}
