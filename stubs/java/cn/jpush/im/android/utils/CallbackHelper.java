/* Stand-in for the IM SDK (not served here): hands a result to a callback on the thread it asks for. */
package cn.jpush.im.android.utils;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.api.BasicCallback;

public final class CallbackHelper {
    private CallbackHelper() {
    }

    public static void dispatch(final BasicCallback callback, final int responseCode, final String responseMessage) {
        if (callback == null) {
            return;
        }
        if (callback.isRunInUIThread() && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(responseCode, responseMessage);
                }
            });
        } else {
            callback.gotResult(responseCode, responseMessage);
        }
    }
}
