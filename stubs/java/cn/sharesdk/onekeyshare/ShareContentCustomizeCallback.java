/* Stand-in for cn.sharesdk.onekeyshare.ShareContentCustomizeCallback (not served here): lets the
 * app fill the share parameters for the target the user picked. Written from the app's calls. */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
