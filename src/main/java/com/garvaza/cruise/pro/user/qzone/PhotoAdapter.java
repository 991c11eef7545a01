/*
 * Shows up to six photo thumbnails and reports taps to an OnPhotoClickListener. Each row stores
 * its position in its tag at bind time. The click handler, attached once at creation, reads that
 * tag and passes the whole photo list with the index.
 */
package com.garvaza.cruise.pro.user.qzone;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.dynamic.DynamicModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoViewHolder> {
    List<DynamicModel.DataBean.PhotoDetailsBean> photos;
    OnPhotoClickListener listener;

    public PhotoAdapter(List<DynamicModel.DataBean.PhotoDetailsBean> photos, OnPhotoClickListener listener) {
        this.photos = photos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        final int count = photos == null ? 0 : photos.size();
        // Caps the count at six: nine photos show six rows, and three photos show three.
        return count >= 6 ? 6 : count;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_item, parent, false);
        PhotoViewHolder holder = new PhotoViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The tag holds the position from the latest bind, so a recycled view reports
                    // the row it currently shows.
                    int position = (int)v.getTag();
                    // The full list is passed, not just the visible six. With nine photos, tapping
                    // the third reports index 2 along with all nine.
                    listener.onPhotoClick(v, photos, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        holder.itemView.setTag(position);
        ImageLoader.getInstance().displayImage(photos.get(position).getPhoto_thumbnail_path(), holder.photoView);
    }
}
