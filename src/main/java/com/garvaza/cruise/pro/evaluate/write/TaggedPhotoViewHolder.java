/*
 * Holds one tagged photo tile, caching the ImageView with id image and the TextView with id
 * tag_view that TaggedPhotoAdapter fills or hides on each bind.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class TaggedPhotoViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    TextView tagView;

    public TaggedPhotoViewHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.image);
        tagView = (TextView) itemView.findViewById(R.id.tag_view);
    }

}
