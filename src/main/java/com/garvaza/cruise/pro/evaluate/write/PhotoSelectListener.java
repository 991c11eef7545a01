/*
 * Callback from PhotoAdapter for a tile click, given the clicked view, the adapter's list and the
 * tile position.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.view.View;

import com.garvaza.cruise.model.review.PhotoHolder;

import java.util.List;

public interface PhotoSelectListener {
    public void onPhotoClick(View view, List<PhotoHolder> photos, int position);
}
