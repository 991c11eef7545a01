/* Stand-in for the IM SDK's public API (not served here): the IM client's entry points. */
package cn.jpush.im.android.api;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.IMConfigs;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.storage.UserInfoManager;

public final class JMessageClient {
    /** Version of this stand-in. */
    private static final String SDK_VERSION = "stand-in-1";

    private JMessageClient() {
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
