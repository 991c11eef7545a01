/*
 * Receives a page's changed record together with its zero-based page index.
 */
package com.garvaza.cruise.pro.album.detail;

import com.garvaza.cruise.model.album.AlbumGroupModel.DataBean;

public interface PhotoUpdateListener {
    public void onPhotoUpdated(int index, DataBean bean);
}
