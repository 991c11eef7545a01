/*
 * Mutable record pairing a zoom factor, an x and y translation and an ImageView scale type with
 * the TouchImageView they belong to; all of these are set by the constructor.
 */
package com.garvaza.cruise.widget;

import android.widget.ImageView;

/**
 * 缩放、移动动画状态
 */
class ScaleState {

    final TouchImageView touchImage;

    public float zoom, translateX, translateY;
    public ImageView.ScaleType scaleType;

    public ScaleState(TouchImageView touchImage, float zoom, float translateX,
                      float translateY, ImageView.ScaleType scaleType) {
        this.touchImage = touchImage;
        this.zoom = zoom;
        this.translateX = translateX;
        this.translateY = translateY;
        this.scaleType = scaleType;
    }

}
