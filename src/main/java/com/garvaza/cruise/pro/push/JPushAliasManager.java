/*
 * Sends a stored alias to JPush and logs the outcome. setAlias only records the value; updateAlias
 * checks it and, if it passes, applyAliasAndTags hands it to JPushInterface.setAliasAndTags with
 * no tags, and the SDK later reports back through aliasCallback.
 */
package com.garvaza.cruise.pro.push;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.garvaza.cruise.util.LogUtils;

import java.util.Set;

/** Description: 极光推送别名设置 */
public class JPushAliasManager {
    private String alias = null;
    private Set tags = null;

    // 设置别名和标签的结果回调
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {
        private final String tagName = "_tagAliasCallBack";

        @Override
        public void gotResult(int code, final String alias, Set<String> tags) {
            // Code 0 is logged as success, 6002 as a timeout worth retrying later, and every other
            // code as an error with its number.
            switch (code) {
                case 0:
                    LogUtils.logDebug(tagName, "Set tag and alias success");
                    break;
                case 6002:
                    LogUtils.logDebug(tagName,
                            "Failed to set alias and tags due to timeout. Try again after 60s.");
                    break;
                default:
                    LogUtils.logError(tagName, "Failed with errorCode = " + code);
            }
        }
    };

    private void applyAliasAndTags(Context context) {
        JPushInterface.setAliasAndTags(context, alias, null, aliasCallback);
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void updateAlias(Context context) {
        // Nothing is sent until setAlias has stored a non-empty alias that AliasValidator accepts.
        if (!TextUtils.isEmpty(alias) && AliasValidator.isValid(alias)) {
            applyAliasAndTags(context);
        }
    }
}
