/*
 * Applies a reloaded record to a ship album page after a collect, a cancel or an activity result.
 * It replaces currentBean, refreshes the two counts and the collect state, and hands the record to
 * the update listener under the page's position. Unlike the first load, it leaves the photo, the
 * author fields and the pager count unchanged.
 */
package com.garvaza.cruise.pro.album.detail;

import com.garvaza.cruise.model.album.AlbumGroupModel;
import com.garvaza.cruise.model.album.AlbumGroupModel.DataBean;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.util.StringUtils;
import com.garvaza.cruise.util.ToastHelper;

class PhotoReloadCallback implements ResultCallback<AlbumGroupModel> {
    final AlbumPhotoFragment fragment;

    PhotoReloadCallback(AlbumPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(AlbumGroupModel model) {
        if (model.isSuccess()) {
            // A null view, a null or empty list, or a null first record ends silently here, unlike
            // bindData, which shows a toast.
            if (fragment.getView() == null || model.getData() == null || model.getData().isEmpty()
                    || model.getData().get(0) == null) {
                return;
            }
            DataBean data = model.getData().get(0);
            // Replaced before the buttons are updated, so later collect or cancel clicks use the
            // fresh ids.
            fragment.currentBean = data;

            fragment.commentButton.setText(data.getPhoto_state_talk_count());
            fragment.collectButton.setText(data.getPhoto_state_collect_count());
            if (StringUtils.isTrue(data.getPhoto_state_collected())) {
                fragment.collectButton.setSelected(true);
            } else {
                fragment.collectButton.setSelected(false);
            }
            if (fragment.updateListener != null) {
                // The host keys updates by position, so repeated reloads of one page keep only the
                // newest record.
                fragment.updateListener.onPhotoUpdated(fragment.position, data);
            }
        } else {
            ToastHelper.showToast(fragment.getContext(), "没有更多照片了");
        }
    }
}
