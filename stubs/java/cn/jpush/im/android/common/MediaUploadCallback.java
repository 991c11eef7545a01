/* Stand-in for the IM SDK (not served here): told by MediaLoader when a message's image or voice file is loaded.
 * It keeps the file's path in the message; a message loaded by a batch sync (to notify, not submitted)
 * goes to MessageNotifier once its file is there, as nothing else hands it over. */
package cn.jpush.im.android.common;

import java.io.File;

import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.internalmodel.InternalMessage;

public final class MediaUploadCallback {
    private final MessageNotifier notifier;
    private final InternalMessage message;
    private final boolean doNotify;
    private final boolean doSubmit;

    MediaUploadCallback(MessageNotifier notifier, InternalMessage message, boolean doNotify, boolean doSubmit) {
        this.notifier = notifier;
        this.message = message;
        this.doNotify = doNotify;
        this.doSubmit = doSubmit;
    }

    public void onComplete(int status, String description, File file) {
        if (status == 0 && file != null && message.getContent() instanceof MediaContent) {
            ((MediaContent) message.getContent()).setLocalPath(file.getPath());
        }
        if (doNotify && !doSubmit) {
            notifier.processMessage(message, doNotify, doSubmit);
        }
    }
}
