/*
 * Applies a successful collect reply to a port page in place. The button is selected, and its text
 * takes getReview_collected() from the reply's first record. currentBean is marked "true" with
 * that count and passed to the update listener under pageIndex.
 */
package com.garvaza.cruise.pro.album.detail;

import com.garvaza.cruise.model.album.PhotoCollectResultModel;
import com.garvaza.cruise.net.ResultCallback;

class PortCollectCallback implements ResultCallback<PhotoCollectResultModel> {
    final AlbumPortPhotoFragment fragment;

    PortCollectCallback(AlbumPortPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(PhotoCollectResultModel model) {
        if (model.isSuccess()) {
            fragment.collectButton.setSelected(true);
            fragment.collectButton.setText(model.getData().get(0).getReview_collected());
            if (fragment.updateListener != null) {
                // Only with a listener set is currentBean updated; otherwise just the button
                // changes.
                fragment.currentBean.setPhoto_state_collected("true");
                fragment.currentBean.setPhoto_state_collect_count(model.getData().get(0).getReview_collected());
                fragment.updateListener.onPhotoUpdated(fragment.pageIndex,fragment.currentBean);
            }
        }
    }
}
