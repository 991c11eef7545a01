/*
 * Requests runtime permissions for an activity and reports the outcome through one
 * PermissionCallback. Only the missing permissions are asked for. The activity must forward
 * onRequestPermissionsResult here, where the results are split into granted and denied. One helper
 * tracks one request, so a new call replaces the stored code and callback.
 */
package com.garvaza.cruise.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限请求
 */
public class PermissionHelper {

    private int requestCode = -1;
    private PermissionCallback callback;

    /**
     * 请求权限；已全部授予时直接回调onComplete，否则结果经onRequestPermissionsResult回调
     */
    public void requestPermissions(Activity activity, String[] permissions, int requestCode, PermissionCallback callback) {
        // Stored even when everything is already granted, so a later result with this code still
        // reaches the callback.
        this.requestCode = requestCode;
        this.callback = callback;

        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When all permissions are granted, or the array is empty, onComplete runs at once and no
        // system dialog is shown.
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onComplete();
            }
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
        }
    }

    /**
     * 由Activity的onRequestPermissionsResult转发
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other codes, or arriving with no callback, are dropped.
        if (requestCode != this.requestCode || callback == null) {
            return;
        }
        List<String> granted = new ArrayList<String>();
        List<String> denied = new ArrayList<String>();
        // The loop is bounded by both arrays in case their lengths differ.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Two empty lists, for example from empty result arrays, go to onResult rather than
        // onComplete.
        if (denied.isEmpty() && !granted.isEmpty()) {
            callback.onComplete();
        } else {
            callback.onResult(granted, denied);
        }
    }

    /**
     * 打开本应用的系统设置页
     */
    public void openSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
