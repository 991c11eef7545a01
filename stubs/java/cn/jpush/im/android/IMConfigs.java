/* Stand-in for the IM SDK (not served here): the signed-in account, kept in memory. */
package cn.jpush.im.android;

public final class IMConfigs {
    private static volatile long uid;
    private static volatile String userName;
    private static volatile String password;
    private static volatile String sdkVersion;

    private IMConfigs() {
    }

    public static void setUid(long value) {
        uid = value;
    }

    public static void setUserName(String value) {
        userName = value;
    }

    public static void setPassword(String value) {
        password = value;
    }

    public static void setSdkVersion(String value) {
        sdkVersion = value;
    }

    static long getUid() {
        return uid;
    }

    public static String getUserName() {
        return userName;
    }
}
