/*
 * Feeds review photo thumbnails into a RecyclerView, and each tile carries its position as a view
 * tag. The click handler reads that tag back to tell the PhotoClickListener which photo of the
 * list was tapped.
 */
package com.garvaza.cruise.pro.evaluate.personal;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.review.ReviewDetailModel.DataBean.PhotoDetailsBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter {

    /**
     * May be null; taps are then ignored.
     */
    PhotoClickListener listener;
    List<PhotoDetailsBean> photos;

    public PhotoAdapter(List<PhotoDetailsBean> photos, PhotoClickListener listener) {
        this.photos = photos;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PhotoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    // Shows at most 50 photos
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is ever attempted on it.
        int count = photos == null ? 0 : photos.size();
        return count >= 50 ? 50 : count;
    }

    /**
     * One click handler is attached per created view, and it reads the position tag and the
     * listener at tap time, so a recycled view reports the position it is currently bound to.
     */
    public PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_evaluation_space_element, parent, false);
        PhotoViewHolder holder = new PhotoViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    int tag = (Integer)view.getTag();
                    listener.onPhotoClick(view, photos, tag);
                }
            }
        });
        return holder;
    }

    /**
     * The tag must be set on every bind, because the click handler casts it to Integer to find the
     * photo.
     */
    public void bindHolder(PhotoViewHolder holder, int position) {
        holder.itemView.setTag(position);
        ImageLoader.getInstance().displayImage(photos.get(position).getPhoto_thumbnail_path(), holder.photoImage);
        holder.itemView.setTag(position);
    }

}
