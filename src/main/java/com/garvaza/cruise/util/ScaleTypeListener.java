/*
 * Switches an ImageView's scale type as an image load moves through its stages. onLoadingStarted
 * stores the view's current scale type in savedScaleType, turns off adjustViewBounds and applies
 * the loading type. Success and cancel apply the loaded type and turn bounds adjustment back on.
 * Each view passed in must be an ImageView, since every callback casts it.
 */
package com.garvaza.cruise.util;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ScaleTypeListener implements ImageLoadingListener {

    /**
     * Written by onLoadingStarted and read back when a load completes without a bitmap. Sharing
     * one instance across several views lets one view's saved value overwrite another's.
     */
    private ScaleType savedScaleType = ScaleType.CENTER_INSIDE;

    private ScaleType loadingScaleType;
    private ScaleType loadedScaleType;

    public ScaleTypeListener(ScaleType loadingScaleType, ScaleType loadedScaleType) {
        this.loadingScaleType = loadingScaleType;
        this.loadedScaleType = loadedScaleType;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        if (imageUri != null && !imageUri.isEmpty() && view != null) {
            ((ImageView) view).setAdjustViewBounds(true);
            ((ImageView) view).setScaleType(loadedScaleType);
            Log.d("", "cancel");
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap falls back to the scale type saved when loading started, and not to the
        // loaded type.
        if (loadedImage != null && view != null) {
            ((ImageView) view).setAdjustViewBounds(true);
            ((ImageView) view).setScaleType(loadedScaleType);
        } else
            ((ImageView) view).setScaleType(savedScaleType);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ((ImageView) view).setScaleType(ScaleType.CENTER_INSIDE);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        ((ImageView) view).setAdjustViewBounds(false);
        // The type is saved before the loading type replaces it, so completion can restore the
        // view's own setting.
        savedScaleType = ((ImageView) view).getScaleType();
        ((ImageView) view).setScaleType(loadingScaleType);
    }
}
