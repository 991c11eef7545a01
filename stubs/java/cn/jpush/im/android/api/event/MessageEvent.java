/* Stand-in for the IM SDK's public API (not served here): event posted when a message arrives. Its
 * subscribers read the message; the response code and text are not kept. */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {
    private final Message message;

    public MessageEvent(int responseCode, String responseDesc, Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
