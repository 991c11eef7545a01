/*
 * Handles the reply to collecting a photo. On success the page reloads its record, which refreshes
 * the counts and selected state; a failed reply does nothing.
 */
package com.garvaza.cruise.pro.album.detail;

import com.garvaza.cruise.model.album.PhotoCollectResultModel;
import com.garvaza.cruise.net.ResultCallback;

class PhotoCollectCallback implements ResultCallback<PhotoCollectResultModel> {
    final AlbumPhotoFragment fragment;

    PhotoCollectCallback(AlbumPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(PhotoCollectResultModel model) {
        if (model.isSuccess()) {
            fragment.reloadCurrent();
        }
    }
}
