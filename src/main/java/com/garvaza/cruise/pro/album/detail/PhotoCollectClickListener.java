/*
 * Picks the action by the button's selected state, which marks a collected photo: selected sends a
 * cancel request, otherwise a collect request.
 */
package com.garvaza.cruise.pro.album.detail;

import android.view.View;

class PhotoCollectClickListener implements View.OnClickListener {
    final AlbumPhotoFragment fragment;

    PhotoCollectClickListener(AlbumPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.isSelected()) {
            fragment.cancelCollect();
        } else {
            fragment.collectPhoto();
        }
    }
}
