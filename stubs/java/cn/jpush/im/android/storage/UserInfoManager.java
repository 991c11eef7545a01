/* Stand-in for the IM SDK (not served here): the users, kept in memory. */
package cn.jpush.im.android.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.jpush.im.android.internalmodel.InternalUserInfo;

public final class UserInfoManager {
    private static UserInfoManager instance;
    private static final Map<String, InternalUserInfo> users = new ConcurrentHashMap<String, InternalUserInfo>();

    private UserInfoManager() {
    }

    public static synchronized UserInfoManager getInstance() {
        if (instance == null) {
            instance = new UserInfoManager();
        }
        return instance;
    }

    public static void saveUserInfo(InternalUserInfo userInfo) {
        users.put(userInfo.getUserName() + "/" + userInfo.getAppKey(), userInfo);
    }

    /** The user with this name and app key, or null. */
    public static InternalUserInfo getUserInfo(String userName, String appKey) {
        return userName == null ? null : users.get(userName + "/" + appKey);
    }

    /** The user with this uid, or null. */
    public static InternalUserInfo getUserInfo(long uid) {
        for (InternalUserInfo userInfo : users.values()) {
            if (userInfo.getUid() == uid) {
                return userInfo;
            }
        }
        return null;
    }
}
