/*
 * Holds one photo tile for PhotoAdapter and caches its ImageView, found once by id image, so
 * binding does not search the view tree again.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.garvaza.cruise.R;

public class PhotoViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public PhotoViewHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.image);
    }
}
