package com.garvaza.cruise.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * 显示消息提示
 */
public class ToastUtils {

    private static Toast toast = null;

    /**
     * 显示提示信息
     *
     * @param context
     * @param msg
     */
    public static void showToast(Context context, String msg) {
        showToastWithDuration(context, msg, 500);
    }

    /**
     * 显示提示信息
     * @param context
     * @param msg
     * @param duration
     */
    public static void showToastWithDuration(Context context, String msg, int duration) {
        // A null message shows nothing and leaves the current toast untouched.
        if (msg != null) {
            // One toast instance is reused for all calls, so a new message replaces the visible
            // one instead of queueing.
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), msg, duration);
            } else {
                // The duration is applied only when the toast is first created; later calls keep
                // that first duration.
                toast.setText(msg);
            }
            toast.show();
        }
    }

    /**
     * 调试用
     * @param TAG
     * @param message
     */
    public static void logDebug(String TAG, String message) {
        Log.d(TAG, message);
    }

    /**
     * 调试用
     * @param TAG
     * @param message
     */
    public static void logError(String TAG, String message) {
        Log.e(TAG, message);
    }
}
