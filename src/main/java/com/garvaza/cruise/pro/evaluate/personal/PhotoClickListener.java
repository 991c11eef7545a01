/*
 * Callback for a tapped photo tile, given the tile's view, the whole photo list and the tapped
 * index into that list.
 */
package com.garvaza.cruise.pro.evaluate.personal;

import android.view.View;

import com.garvaza.cruise.model.review.ReviewDetailModel.DataBean.PhotoDetailsBean;

import java.util.List;

public interface PhotoClickListener {

    void onPhotoClick(View v, List<PhotoDetailsBean> photos, int position);
}
