package com.garvaza.cruise.pro.album.detail;

import com.garvaza.cruise.model.album.AlbumGroupModel;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.util.ToastHelper;

class PortLoadCallback implements ResultCallback<AlbumGroupModel> {
    final AlbumPortPhotoFragment fragment;

    PortLoadCallback(AlbumPortPhotoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Count is reported after bindData even if the view was gone and binding was skipped. Every
     * page's load reports again, and on failure the pager count stays unchanged; a page whose view
     * is gone shows no toast.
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
