/* Stand-in for the IM SDK's public API (not served here): a user as the IM client knows it. */
package cn.jpush.im.android.api.model;

public abstract class UserInfo {
    /** 1 when this user's messages raise no notification. */
    protected int noDisturb;

    public abstract String getUserName();

    public int getNoDisturb() {
        return noDisturb;
    }
}
