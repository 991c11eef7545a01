/* Stand-in for the IM SDK (not served here): process-wide state of the IM client. */
package cn.jpush.im.android;

import android.content.Context;

public final class IMGlobals {
    /** The application context the IM client runs in. */
    public static Context appContext;
    /** Target of the conversation the user has open (user id + app key, or group id), or null. */
    public static String chattingTarget;

    private IMGlobals() {
    }
}
