/* Stand-in for the IM SDK (not served here): the account and notification settings (fixed in this stand-in: do-not-disturb off, sound and vibration). */
package cn.jpush.im.android;

public final class IMSettings {
    /** 1: do not disturb for every conversation; 0: off. */
    private static final int noDisturbGlobal = 0;
    /** 0 off, 1 sound and vibration, 2 vibration only, 3 sound only, 4 silent. */
    private static final int notificationFlag = 1;

    private IMSettings() {
    }

    public static long getMyUid() {
        return IMConfigs.getUid();
    }

    public static int getNoDisturbGlobal() {
        return noDisturbGlobal;
    }

    public static int getNotificationFlag() {
        return notificationFlag;
    }
}
