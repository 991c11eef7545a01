/* Stand-in for the IM SDK (not served here): the internal model of a conversation and its messages. */
package cn.jpush.im.android.internalmodel;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.storage.GroupStorage;
import cn.jpush.im.android.storage.UserInfoManager;

public class InternalConversation {
    private final ConversationType type;
    private final String targetId;
    private final String targetAppKey;
    private final Map<Long, InternalMessage> messages = new HashMap<Long, InternalMessage>();
    private InternalMessage latestMessage;
    private int unReadMsgCnt;

    public InternalConversation(ConversationType type, String targetId, String targetAppKey) {
        this.type = type;
        this.targetId = targetId;
        this.targetAppKey = targetAppKey;
    }

    public ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    /** The title of a conversation is its target id. */
    public String getTitle() {
        return targetId;
    }

    public synchronized void addMessage(InternalMessage message) {
        messages.put(message.getServerMessageId(), message);
    }

    /** Makes the stored message with this id the latest one unless a later one is; a received message counts as unread. */
    public synchronized void updateLatestMessage(long serverMessageId, long createTime) {
        InternalMessage message = messages.get(serverMessageId);
        if (message == null) {
            return;
        }
        if (latestMessage == null || createTime >= latestMessage.getCreateTime()) {
            latestMessage = message;
        }
        if (message.getDirect() == MessageDirect.receive) {
            unReadMsgCnt++;
        }
    }

    public synchronized InternalMessage getLatestMessage() {
        return latestMessage;
    }

    public synchronized int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public Object getTargetInfo() {
        return findTargetInfo(type, targetId, targetAppKey);
    }

    static Object findTargetInfo(ConversationType type, String targetId, String targetAppKey) {
        if (type == ConversationType.group) {
            try {
                return GroupStorage.queryGroupInfo(Long.parseLong(targetId));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return UserInfoManager.getUserInfo(targetId, targetAppKey);
    }
}
