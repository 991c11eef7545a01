/* Stand-in for the IM SDK (not served here): the internal model of a conversation and its messages. */
package cn.jpush.im.android.internalmodel;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import cn.jpush.im.android.IMConfigs;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.storage.GroupStorage;
import cn.jpush.im.android.storage.UserInfoManager;
import cn.jpush.im.android.utils.OnPhotoClickListener;

public class InternalConversation extends Conversation {
    /** Ids of the messages made here; negative, so that they never meet the server's. */
    private static final AtomicLong localMessageIds = new AtomicLong();

    private final ConversationType type;
    private final String targetId;
    private final String targetAppKey;
    private final Map<Long, InternalMessage> messages = new LinkedHashMap<Long, InternalMessage>();
    private InternalMessage latestMessage;
    private int unReadMsgCnt;
    private String extra;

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

    /** The messages by time, those of the same time in the order they came. */
    public synchronized List<Message> getAllMessage() {
        List<Message> all = new ArrayList<Message>(messages.values());
        Collections.sort(all, new Comparator<Message>() {
            @Override
            public int compare(Message a, Message b) {
                long timeA = ((InternalMessage) a).getCreateTime();
                long timeB = ((InternalMessage) b).getCreateTime();
                return timeA < timeB ? -1 : (timeA == timeB ? 0 : 1);
            }
        });
        return all;
    }

    /** Made through the message factory, from the JSON a message of this kind carries. */
    public synchronized InternalMessage createSendTextMessage(String text) {
        JsonObject object = new JsonObject();
        object.addProperty("contentType", ContentType.text.name());
        object.addProperty("targetType", type.name());
        object.addProperty("targetID", targetId);
        object.addProperty("targetAppKey", targetAppKey);
        object.addProperty("fromID", IMConfigs.getUserName());
        object.addProperty("text", text);
        return OnPhotoClickListener.createMessage(object.toString(), MessageDirect.send, nextLocalMessageId(), System.currentTimeMillis());
    }

    /** An id for a message made here. */
    public static long nextLocalMessageId() {
        return -localMessageIds.incrementAndGet();
    }

    public synchronized String getExtra() {
        return extra;
    }

    public synchronized void updateConversationExtra(String extra) {
        this.extra = extra;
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
