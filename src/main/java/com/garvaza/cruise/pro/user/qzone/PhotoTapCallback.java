package com.garvaza.cruise.pro.user.qzone;

/**
 * Notified when a full-size photo page gets a single tap.
 */
public interface PhotoTapCallback {
    void onPhotoTap();
}
