/* Stand-in for the IM SDK's public API (not served here): event posted when the sign-in state changes.
 * Nothing here subscribes to it, so it keeps neither the user nor the reason. */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.UserInfo;

public class LoginStateChangeEvent {
    public enum Reason {
        user_login_status_unexpected
    }

    public LoginStateChangeEvent(UserInfo myInfo, Reason reason) {
    }
}
