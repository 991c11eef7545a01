/* Stand-in for the IM SDK's public API (not served here): told, on the main thread, when a
 * message's file has been loaded (status 0, with the file) or could not be (another status). */
package cn.jpush.im.android.api.callback;

import java.io.File;

public abstract class DownloadCompletionCallback {

    public abstract void onComplete(int responseCode, String responseMessage, File file);
}
