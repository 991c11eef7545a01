/* Stand-in for the IM SDK's public API (not served here): a chat message (the internal model fills it in). */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

public abstract class Message {
    private ProgressUpdateCallback downloadProgressCallback;
    private BasicCallback sendCompleteCallback;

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

    /** Told the result when this message has been sent. */
    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCompleteCallback = callback;
    }

    public BasicCallback getOnSendCompleteCallback() {
        return sendCompleteCallback;
    }
}
