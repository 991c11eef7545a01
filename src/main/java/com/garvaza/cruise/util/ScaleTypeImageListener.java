/*
 * Lets Universal Image Loader show an ImageView as CENTER_INSIDE with bounds adjustment off while
 * an image loads. It restores the scale type saved at start on success or cancellation, while a
 * failure leaves CENTER_INSIDE in place. The saved scale type is a single field, so a shared
 * instance lets each new start overwrite it.
 */
package com.garvaza.cruise.util;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ScaleTypeImageListener implements ImageLoadingListener {

    private ImageView.ScaleType originalScaleType;

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        // restore view bounds and the scale type saved when loading started
        if (imageUri != null && !imageUri.isEmpty() && view != null) {
            ((ImageView) view).setAdjustViewBounds(true);
            ((ImageView) view).setScaleType(originalScaleType);
            Log.d("", "cancel");
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap leaves CENTER_INSIDE in place.
        if (loadedImage != null) {
            ((ImageView) view).setAdjustViewBounds(true);
            ((ImageView) view).setScaleType(originalScaleType);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        ((ImageView) view).setAdjustViewBounds(false);
        // The current type must be captured before it is overwritten on the next line, otherwise
        // CENTER_INSIDE would be restored later.
        originalScaleType = ((ImageView) view).getScaleType();
        ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

}
