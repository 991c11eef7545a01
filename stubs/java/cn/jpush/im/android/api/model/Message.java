/* Stand-in for the IM SDK's public API (not served here): a chat message (the internal model fills it in). */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;

public abstract class Message {
    private ProgressUpdateCallback downloadProgressCallback;

    public abstract MessageContent getContent();

    public abstract ContentType getContentType();

    public abstract MessageDirect getDirect();

    /** Told how far this message's file has come while it is downloaded. */
    public void setOnContentDownloadProgressCallback(ProgressUpdateCallback callback) {
        downloadProgressCallback = callback;
    }

    public ProgressUpdateCallback getOnContentDownloadProgressCallback() {
        return downloadProgressCallback;
    }
}
