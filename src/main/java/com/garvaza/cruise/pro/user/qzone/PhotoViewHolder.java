/*
 * Holds the image view of one photo thumbnail row, looked up once when PhotoAdapter creates the
 * row.
 */
package com.garvaza.cruise.pro.user.qzone;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.garvaza.cruise.R;

public class PhotoViewHolder extends RecyclerView.ViewHolder {
    public ImageView photoView;

    public PhotoViewHolder(View view) {
        super(view);
        photoView = (ImageView) view.findViewById(R.id.photo_view);
    }
}
