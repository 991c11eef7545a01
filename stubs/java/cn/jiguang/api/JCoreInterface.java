/* Stand-in for the JCore SDK (not served here): keeps the app key that the IM SDK's HTTP client sends. */
package cn.jiguang.api;

public final class JCoreInterface {
    private static volatile String appKey;

    private JCoreInterface() {
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }
}
