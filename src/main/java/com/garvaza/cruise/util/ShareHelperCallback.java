/*
 * Receives the dialog's per-platform customisation call and passes the params on to ShareHelper by
 * platform id. Id 1 gets text with URL, 3 the default set, 4 to 6 the typed set and 7 the
 * truncated text. Other ids are left as the dialog built them.
 */
package com.garvaza.cruise.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

class ShareHelperCallback implements ShareContentCustomizeCallback {
    final ShareHelper shareHelper;

    ShareHelperCallback(ShareHelper sh) {
        shareHelper = sh;
    }

    // 按平台编号定制分享内容
    @Override
    public void onShare(Platform cp, cn.sharesdk.framework.Platform.ShareParams sp) {
        int cpi = cp.getId();
        if (cpi == 1) {
            shareHelper.applyTextWithUrl(cp, sp);
        } else if (cpi == 3) {
            shareHelper.applyDefaultParams(cp, sp);
        } else if (cpi == 4 || cpi == 5 || cpi == 6) {
            // The id itself becomes shareType, so only id 5 gets the combined title.
            shareHelper.applyParamsForType(cp, sp, cpi);
        } else if (cpi == 7) {
            shareHelper.applyTruncatedText(cp, sp);
        }
    }
}
