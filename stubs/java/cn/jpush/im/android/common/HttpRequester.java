/* Stand-in for the IM SDK (not served here): the queued job that has MessageNotifier process one message.
 * (MessageNotifier names this class HttpRequester; it is not the HTTP client in common.http.) */
package cn.jpush.im.android.common;

import cn.jpush.im.android.internalmodel.InternalMessage;

final class HttpRequester implements Runnable {
    private final MessageNotifier notifier;
    private final InternalMessage message;
    private final boolean doNotify;
    private final boolean doSubmit;

    HttpRequester(MessageNotifier notifier, InternalMessage message, boolean doNotify, boolean doSubmit) {
        this.notifier = notifier;
        this.message = message;
        this.doNotify = doNotify;
        this.doSubmit = doSubmit;
    }

    @Override
    public void run() {
        notifier.processMessage(message, doNotify, doSubmit);
    }
}
