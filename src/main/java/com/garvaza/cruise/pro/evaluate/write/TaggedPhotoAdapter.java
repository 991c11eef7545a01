/*
 * Works like PhotoAdapter but also shows each photo's tag on its tile: the last entry is drawn as
 * the upload button with no tag, and every other tile shows its displayTag, or placeholder text
 * when that is empty. Clicks pass the list and the tile's position, read from the view tag, to the
 * TaggedPhotoListener.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.review.PhotoHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TaggedPhotoAdapter extends RecyclerView.Adapter {
    TaggedPhotoListener listener;
    List<PhotoHolder> photos;

    public TaggedPhotoAdapter(List<PhotoHolder> photos, TaggedPhotoListener listener) {
        super();
        this.photos = photos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // photos must not be null, and it includes the trailing upload entry.
        return photos.size();
    }

    public TaggedPhotoViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_photo, parent, false);
        final TaggedPhotoViewHolder holder = new TaggedPhotoViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTaggedPhotoClick(v, photos, (Integer) v.getTag());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTaggedPhotoHolder((TaggedPhotoViewHolder) holder, position);
    }

    public void bindTaggedPhotoHolder(TaggedPhotoViewHolder holder, int position) {
        holder.itemView.setTag(position);
        if (position == photos.size() - 1) {
            holder.image.setImageResource(R.drawable.bg_btn_upload);
            // Visibility and text are set on every bind because a recycled holder keeps whatever a
            // previous photo left in it.
            holder.tagView.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().displayImage("file://" + photos.get(position).data, holder.image);
            String tag = photos.get(position).displayTag;
            holder.tagView.setVisibility(View.VISIBLE);
            // A null or empty tag gets the not-tagged text with its own background colour, so
            // untagged photos stand out.
            if (TextUtils.isEmpty(tag)) {
                holder.tagView.setText("未添标签");
                holder.tagView.setBackgroundColor(0xAAFE3D39);
            }else {
                holder.tagView.setText(tag);
                holder.tagView.setBackgroundColor(0xAA000000);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
