/*
 * Receives the adapter position of a tapped MyPagerGalleryView image.
 */
package com.garvaza.cruise.widget;

/**
 * MyPagerGalleryView点击回调
 */
public interface GalleryItemClickListener {
    void onItemClick(int position);
}
