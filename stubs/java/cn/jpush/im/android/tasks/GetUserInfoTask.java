/* Stand-in for the IM SDK (not served here): fetches a user's info (see RemoteTask). */
package cn.jpush.im.android.tasks;

import cn.jpush.im.android.storage.UserInfoManager;
import cn.jpush.im.api.BasicCallback;

public class GetUserInfoTask extends RemoteTask {
    private final long uid;
    private final String userName;
    private final String appKey;

    public GetUserInfoTask(String userName, String appKey, BasicCallback callback, boolean option, boolean secondOption) {
        super(callback);
        this.uid = 0L;
        this.userName = userName;
        this.appKey = appKey;
    }

    public GetUserInfoTask(long uid, BasicCallback callback, boolean option, boolean secondOption) {
        super(callback);
        this.uid = uid;
        this.userName = null;
        this.appKey = null;
    }

    @Override
    int fetch() {
        Object userInfo = userName != null ? UserInfoManager.getUserInfo(userName, appKey) : UserInfoManager.getUserInfo(uid);
        return userInfo != null ? SUCCESS : NOT_FOUND;
    }
}
