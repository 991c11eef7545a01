/* Stand-in for com.tencent.mm.sdk.platformtools.Log (not served here): passes to
 * android.util.Log. Written from the app's calls. */
package com.tencent.mm.sdk.platformtools;

public class Log {

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
