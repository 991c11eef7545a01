/*
 * Binds a list of local photos to a RecyclerView. The last entry is shown as an "add photo" button
 * instead of an image. Each item view stores its position in its tag when bound, and the click
 * listener created with the holder reads that tag, so a recycled view reports the position it
 * currently shows.
 */
package com.garvaza.cruise.pro.dynamic;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.review.PhotoHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter {
    /**
     * The last element is treated as the add-button slot, so a list of n photos to display holds n
     * + 1 entries.
     */
    List<PhotoHolder> photos;
    OnPhotoClickListener listener;

    public PhotoAdapter(List<PhotoHolder> photos, OnPhotoClickListener listener) {
        this.photos = photos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_photo, parent, false);
        PhotoViewHolder holder = new PhotoViewHolder(root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position comes from the view tag set in bindHolder, not from the moment of
                // creation, so it stays correct when views are recycled.
                listener.onItemClick(view, photos, (Integer) view.getTag());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PhotoViewHolder) holder, position);
    }

    public void bindHolder(PhotoViewHolder holder, int position) {
        // Set on every bind so that the click listener sees the current position.
        holder.itemView.setTag(position);
        // the last item is the "add photo" button
        if (position == photos.size() - 1) {
            holder.image.setImageResource(R.drawable.ic_add);
            holder.caption.setVisibility(View.GONE);
        } else {
            holder.caption.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage("file://" + photos.get(position).data, holder.image);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
