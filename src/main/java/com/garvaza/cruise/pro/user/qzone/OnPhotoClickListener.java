/*
 * Receives a tapped photo thumbnail along with the full photo list and the tapped index.
 */
package com.garvaza.cruise.pro.user.qzone;

import android.view.View;

import com.garvaza.cruise.model.dynamic.DynamicModel;

import java.util.List;

public interface OnPhotoClickListener {
    void onPhotoClick(View v, List<DynamicModel.DataBean.PhotoDetailsBean> photos, int index);
}
