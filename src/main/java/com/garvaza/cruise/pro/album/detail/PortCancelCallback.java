/*
 * Applies a successful un-collect reply to a port page without reloading. The button is
 * deselected, and its text becomes getReview_collected() of the reply's first record. currentBean
 * is marked "false" with that count and handed to the update listener under pageIndex.
 */
package com.garvaza.cruise.pro.album.detail;

import com.garvaza.cruise.model.album.PhotoCollectResultModel;
import com.garvaza.cruise.net.ResultCallback;

class PortCancelCallback implements ResultCallback<PhotoCollectResultModel> {
    final AlbumPortPhotoFragment fragment;

    PortCancelCallback(AlbumPortPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(PhotoCollectResultModel model) {
        if (model.isSuccess()) {
            fragment.collectButton.setSelected(false);
            fragment.collectButton.setText(model.getData().get(0).getReview_collected());
            if (fragment.updateListener != null) {
                // currentBean is changed only when a listener is set; otherwise only the button
                // changes.
                fragment.currentBean.setPhoto_state_collected("false");
                fragment.currentBean.setPhoto_state_collect_count(model.getData().get(0).getReview_collected());
                fragment.updateListener.onPhotoUpdated(fragment.pageIndex,fragment.currentBean);
            }
        }
    }
}
