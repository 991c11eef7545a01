package com.garvaza.cruise.util;

import android.util.Log;
import android.widget.Toast;

/**
 * Thin wrappers over android.util.Log; tag and message pass through unchanged.
 */
public class LogUtils {

    private static Toast toast = null;

    /**
     * 调试用
     *
     * @param TAG
     * @param message
     */
    public static void logDebug(String TAG, String message) {
        Log.d(TAG, message);
    }

    /**
     * 调试用
     *
     * @param TAG
     * @param message
     */
    public static void logError(String TAG, String message) {
        Log.e(TAG, message);
    }
}
