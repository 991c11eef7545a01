/* Stand-in for the IM SDK (not served here): the callback of the no-disturb list fetched after sign-in; it logs the result. */
package cn.jpush.im.android.proto;

import cn.jpush.im.android.utils.Logger;
import cn.jpush.im.api.BasicCallback;

final class NoDisturbListCallback extends BasicCallback {

    @Override
    public boolean isRunInUIThread() {
        return false;
    }

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        Logger.debug("NoDisturbListCallback", "no-disturb list: " + responseCode + " " + responseMessage);
    }
}
