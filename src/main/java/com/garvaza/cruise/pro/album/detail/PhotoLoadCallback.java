package com.garvaza.cruise.pro.album.detail;

import com.garvaza.cruise.model.album.AlbumGroupModel;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.util.ToastHelper;

class PhotoLoadCallback implements ResultCallback<AlbumGroupModel> {
    final AlbumPhotoFragment fragment;

    PhotoLoadCallback(AlbumPhotoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The count is reported even when bindData skipped a destroyed view. Every page's load reports
     * it again, and on failure the count is left as is; a page whose view is gone shows no toast.
     */
    @Override
    public void onResult(AlbumGroupModel model) {
        if (model.isSuccess()) {
            fragment.bindData(model);
            if (fragment.countListener != null) {
                int count = model.getRecordCount();
                fragment.countListener.onCountChanged(count);
            }
        } else if (fragment.getView() != null) {
            ToastHelper.showToast(fragment.getContext(), "没有更多照片了");
        }
    }
}
