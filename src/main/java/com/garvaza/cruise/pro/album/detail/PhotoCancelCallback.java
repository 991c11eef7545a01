/*
 * Handles the reply to removing a photo from the collection. On success it reloads the page's
 * record so the counts and selected state come from the server; a failure changes nothing.
 */
package com.garvaza.cruise.pro.album.detail;

import com.garvaza.cruise.model.album.PhotoCollectResultModel;
import com.garvaza.cruise.net.ResultCallback;

class PhotoCancelCallback implements ResultCallback<PhotoCollectResultModel> {
    final AlbumPhotoFragment fragment;

    PhotoCancelCallback(AlbumPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(PhotoCollectResultModel model) {
        if (model.isSuccess()) {
            fragment.reloadCurrent();
        }
    }
}
