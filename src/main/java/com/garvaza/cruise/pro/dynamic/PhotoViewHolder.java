/*
 * Caches the image and caption views of one photo item layout, so binding does not search the
 * layout again.
 */
package com.garvaza.cruise.pro.dynamic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class PhotoViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    TextView caption;

    public PhotoViewHolder(View v) {
        super(v);
        image = (ImageView) v.findViewById(R.id.image);
        caption = (TextView) v.findViewById(R.id.caption);
    }
}
