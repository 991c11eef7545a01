/* Stand-in for the IM SDK's public API (not served here): the IM client's entry points.
 * No IM server runs here, so every sign-in succeeds; the result comes on the main thread. */
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.IMConfigs;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.storage.UserInfoManager;
import cn.jpush.im.api.BasicCallback;

public final class JMessageClient {
    /** Version of this stand-in. */
    private static final String SDK_VERSION = "stand-in-1";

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

    /** The signed-in user's info from the local store, or null. */
    public static UserInfo getMyInfo() {
        String userName = IMConfigs.getUserName();
        return userName == null ? null : UserInfoManager.getUserInfo(userName, JCoreInterface.getAppKey());
    }

    /** Forgets the signed-in account. */
    public static void logout() {
        IMConfigs.setUid(0L);
        IMConfigs.setUserName(null);
        IMConfigs.setPassword(null);
    }

    public static String getSdkVersionString() {
        return SDK_VERSION;
    }
}
