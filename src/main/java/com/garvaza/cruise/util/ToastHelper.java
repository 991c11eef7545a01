/*
 * Shows messages through one static Toast that all callers reuse.
 */
package com.garvaza.cruise.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 显示消息提示
 */
public class ToastHelper {
    /**
     * Default duration for showToast. It is public and static, so any caller can change it for
     * every later call.
     */
    public static int duration = 500;

    private static Toast toast = null;

    /**
     * 显示提示信息
     *
     * @param context
     * @param msg
     */
    public static void showToast(Context context, String msg) {
        showToastWithDuration(context, msg, duration);
    }

    /**
     * 显示提示信息
     * @param context
     * @param msg
     * @param duration
     */
    public static void showToastWithDuration(Context context, String msg, int duration) {
        // The duration is applied only when the Toast is first created. Later calls only replace
        // the text, so a new duration argument has no effect.
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}
