/* Stand-in for the IM SDK's public API (not served here): a chat group as the IM client knows it. */
package cn.jpush.im.android.api.model;

public abstract class GroupInfo {
    /** 1 when this group's messages raise no notification. */
    protected int noDisturb;

    public int getNoDisturb() {
        return noDisturb;
    }
}
