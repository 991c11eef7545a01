/* Stand-in for the IM SDK (not served here): the internal model of a user. */
package cn.jpush.im.android.internalmodel;

import android.text.TextUtils;

import java.io.File;

import cn.jpush.im.android.api.model.UserInfo;

public class InternalUserInfo extends UserInfo {
    private final long uid;
    private final String userName;
    private final String appKey;
    private final String nickname;
    private final String notename;
    private File avatar;

    public InternalUserInfo(long uid, String userName, String appKey, String nickname, String notename, int noDisturb) {
        this.uid = uid;
        this.userName = userName;
        this.appKey = appKey;
        this.nickname = nickname;
        this.notename = notename;
        this.noDisturb = noDisturb;
    }

    public long getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    /** The name the signed-in user gave this user, or null. */
    public String getNotename() {
        return notename;
    }

    /** The note name (when asked for and set), else the nickname, else the user name. */
    public String getDisplayName(boolean withNotename) {
        if (withNotename && !TextUtils.isEmpty(notename)) {
            return notename;
        }
        return TextUtils.isEmpty(nickname) ? userName : nickname;
    }

    public void setAvatarFile(File avatar) {
        this.avatar = avatar;
    }
}
