/*
 * Callback for a tap on a photo item; it gets the tapped view, the whole photo list and the tapped
 * position.
 */
package com.garvaza.cruise.pro.dynamic;

import android.view.View;

import com.garvaza.cruise.model.review.PhotoHolder;

import java.util.List;

public interface OnPhotoClickListener {
    void onItemClick(View view, List<PhotoHolder> photos, int position);
}
