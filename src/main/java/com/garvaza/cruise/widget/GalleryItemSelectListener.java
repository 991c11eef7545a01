/*
 * Receives each newly selected position from MyPagerGalleryView's showSelected.
 */
package com.garvaza.cruise.widget;

/**
 * MyPagerGalleryView选中项变化回调
 */
public interface GalleryItemSelectListener {
    void showHotShip(int index);
}
