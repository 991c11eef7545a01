/*
 * Pages through an album's full-size photos, with one TouchImageView per page created in
 * instantiateItem and removed in destroyItem. The view itself is the key the pager stores for a
 * page, so isViewFromObject compares by identity. A single click on any page is passed to the
 * optional OnImageTapListener.
 */
package com.garvaza.cruise.adapter;

import static com.garvaza.cruise.util.ImageConstants.OPTIONS_LOADING_ICON;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.model.RouteAlbumsSubModel;
import com.garvaza.cruise.util.ScaleTypeImageListener;
import com.garvaza.cruise.widget.SingleClickListener;
import com.garvaza.cruise.widget.TouchImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PhotoPagerAdapter extends PagerAdapter implements SingleClickListener {

    private RouteAlbumsSubModel model;
    private OnImageTapListener listener;

    public PhotoPagerAdapter(RouteAlbumsSubModel model, OnImageTapListener onImageTapListener) {
        this.model = model;
        listener = onImageTapListener;
    }

    /**
     * The boolean flag is ignored, so every single click triggers the same callback, and a null
     * listener makes the click a no-op.
     */
    @Override
    public void onSingleClick(View view, boolean innner) {
        if (listener != null) listener.onImageTap();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return model.getData().size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are not recycled: each visit builds a fresh view and starts a new displayImage
        // call for it.
        TouchImageView view = new TouchImageView(container.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.getInstance().displayImage(model.getData().get(position).getAlbums_photo(),
                view, OPTIONS_LOADING_ICON, new ScaleTypeImageListener());
        view.setOnSingleClickListener(this);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
