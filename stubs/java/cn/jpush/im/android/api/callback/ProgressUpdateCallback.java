/* Stand-in for the IM SDK's public API (not served here): told, on the main thread, how far a
 * message's file has been loaded. */
package cn.jpush.im.android.api.callback;

public abstract class ProgressUpdateCallback {

    /** The share loaded so far, from 0 to 1. */
    public abstract void onProgressUpdate(double percent);
}
