/* Stand-in for the IM SDK (not served here): loads the image or voice file of a message.
 * This stand-in has no IM server to download from: a file already on this device is reported
 * loaded (status 0), any other gets status NO_SERVER. */
package cn.jpush.im.android.utils;

import java.io.File;

import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.common.MediaUploadCallback;
import cn.jpush.im.android.concurrent.TaskExecutor;
import cn.jpush.im.android.internalmodel.InternalMessage;

public class MediaLoader {
    public static final int NO_SERVER = 2;

    public void loadImage(InternalMessage message, MediaUploadCallback callback, boolean offline) {
        load(message, callback);
    }

    public void loadVoice(InternalMessage message, MediaUploadCallback callback, boolean offline) {
        load(message, callback);
    }

    private void load(final InternalMessage message, final MediaUploadCallback callback) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String path = message.getContent() instanceof MediaContent ? ((MediaContent) message.getContent()).getLocalPath() : null;
                File file = path == null ? null : new File(path);
                if (file != null && file.isFile()) {
                    callback.onComplete(0, "", file);
                } else {
                    callback.onComplete(NO_SERVER, "no IM server", null);
                }
            }
        });
    }
}
