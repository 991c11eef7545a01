/*
 * Handles taps on the photo grid of CabinActivity. The last position is the add-photo placeholder
 * and leads to the image picker, asking for storage read permission first on API 23 and above. Any
 * other position selects that photo for the option panel.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.garvaza.cruise.model.review.PhotoHolder;

import java.util.List;

class CabinPhotoSelectListener implements PhotoSelectListener {
    final CabinActivity activity;

    CabinPhotoSelectListener(CabinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoClick(View v, List<PhotoHolder> photos, int position) {
        // Relies on the placeholder always being the last element of the list.
        if(position == photos.size() - 1)
        {
            // Below API 23 the permission comes with the install, so the picker opens at once.
            if (Build.VERSION.SDK_INT < 23) {
                activity.openImageSelector();
            } else if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                // Request code 1; the answer arrives in CabinActivity.onRequestPermissionsResult,
                // which opens the picker if permission was granted.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            } else {
                activity.openImageSelector();
            }
        }else {
            // The index must be set before the panel is shown, because the panel's buttons act on
            // selectedIndex.
            activity.selectedIndex = position;
            activity.optionPanel.setVisibility(View.VISIBLE);
        }
    }
}
