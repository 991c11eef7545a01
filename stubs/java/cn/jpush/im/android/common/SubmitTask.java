/* Stand-in for the IM SDK (not served here): the job that turns one received protocol message into a message. */
package cn.jpush.im.android.common;

import cn.jpush.im.android.proto.MessageInfo;

final class SubmitTask implements Runnable {
    private final MessageNotifier notifier;
    private final MessageInfo messageInfo;

    SubmitTask(MessageNotifier notifier, MessageInfo messageInfo) {
        this.notifier = notifier;
        this.messageInfo = messageInfo;
    }

    @Override
    public void run() {
        notifier.buildMessage(messageInfo, true, true);
    }
}
