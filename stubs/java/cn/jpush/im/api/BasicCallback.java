/* Stand-in for the IM SDK's public API (not served here): the result callback of an IM call. */
package cn.jpush.im.api;

public abstract class BasicCallback {

    /** Results are handed over on the main thread. */
    public boolean isRunInUIThread() {
        return true;
    }

    public abstract void gotResult(int responseCode, String responseMessage);
}
