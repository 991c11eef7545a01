/* Stand-in for the IM SDK's public API (not served here): the IM client's sign-in, as the app's sign-in calls it.
 * No IM server runs here, so every sign-in succeeds; the result comes on the main thread. */
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.api.BasicCallback;

public final class JMessageClient {
    private JMessageClient() {
    }

    public static void login(String userName, String password, final BasicCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, "Success");
            }
        });
    }
}
