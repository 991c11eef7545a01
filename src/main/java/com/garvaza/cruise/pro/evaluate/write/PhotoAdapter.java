/*
 * Shows a list of PhotoHolder entries as image tiles in a RecyclerView, and the last entry is
 * always drawn as the upload button instead of a photo. Each tile stores its adapter position as
 * the view tag, and a click passes the whole list and that position to the PhotoSelectListener,
 * which can tell photos from the upload slot by position.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.review.PhotoHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter {
    PhotoSelectListener listener;
    List<PhotoHolder> photos;

    public PhotoAdapter(List<PhotoHolder> photos, PhotoSelectListener listener) {
        super();
        this.photos = photos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // photos must not be null, and its size includes the trailing upload entry.
        return photos.size();
    }

    public PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_photo, parent, false);
        final PhotoViewHolder holder = new PhotoViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the position from the tag set in bindPhotoHolder, because the holder is
                // created before any position is known.
                listener.onPhotoClick(v, photos, (Integer) v.getTag());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhotoHolder((PhotoViewHolder) holder, position);
    }

    public void bindPhotoHolder(PhotoViewHolder holder, int position) {
        holder.itemView.setTag(position);
        if (position == photos.size() - 1) {
            holder.image.setImageResource(R.drawable.bg_btn_upload);
        } else {
            ImageLoader.getInstance().displayImage("file://" + photos.get(position).data, holder.image);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
