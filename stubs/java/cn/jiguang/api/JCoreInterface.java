/* Stand-in for the JCore SDK (not served here): the app key that the IM SDK's HTTP client sends.
 * The app gives none here (its manifest names no key), so it is null. */
package cn.jiguang.api;

public final class JCoreInterface {

    private JCoreInterface() {
    }

    public static String getAppKey() {
        return null;
    }
}
