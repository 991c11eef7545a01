/*
 * Notified when a single click lands on a photo page.
 */
package com.garvaza.cruise.adapter;

public interface OnImageTapListener {

    void onImageTap();

}
