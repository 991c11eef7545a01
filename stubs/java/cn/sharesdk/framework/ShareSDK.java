/* Stand-in for cn.sharesdk.framework.ShareSDK (not served here): keeps the application context;
 * sharing itself is done by the OnekeyShare stand-in. Written from the app's calls. */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private static Context context;

    public static void initSDK(Context ctx) {
        context = ctx.getApplicationContext();
    }

    static Context getContext() {
        return context;
    }
}
