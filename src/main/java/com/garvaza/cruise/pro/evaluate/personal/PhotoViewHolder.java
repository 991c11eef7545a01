/*
 * Holds one photo tile and looks up its image view once at creation, so binding does not have to
 * search the view tree again.
 */
package com.garvaza.cruise.pro.evaluate.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.garvaza.cruise.R;

public class PhotoViewHolder extends RecyclerView.ViewHolder {

    public ImageView photoImage;

    public PhotoViewHolder(View itemView) {
        super(itemView);
        photoImage = (ImageView) itemView.findViewById(R.id.iv_gridview_evaluation_space_img);
    }
}
