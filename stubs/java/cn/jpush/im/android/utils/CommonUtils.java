/* Stand-in for the IM SDK (not served here): checks that the IM client can work. */
package cn.jpush.im.android.utils;

import cn.jpush.im.android.IMGlobals;
import cn.jpush.im.android.IMSettings;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** True once the client has a context and a signed-in user; the caller names itself for the log. */
    public static boolean isReady(String caller) {
        if (IMGlobals.appContext == null || IMSettings.getMyUid() == 0L) {
            Logger.warn("CommonUtils", caller + ": IM client not ready");
            return false;
        }
        return true;
    }
}
