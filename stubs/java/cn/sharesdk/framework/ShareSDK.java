/* Stand-in for cn.sharesdk.framework.ShareSDK (not served here): there is no share service to set
 * up, so initSDK has nothing to do; sharing itself is done by the OnekeyShare stand-in. Written
 * from the app's calls. */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
