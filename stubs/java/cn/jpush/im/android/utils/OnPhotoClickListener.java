/* Stand-in for the IM SDK (not served here): the message factory MessageNotifier names OnPhotoClickListener.
 * A message's content is a JSON object whose keys are InternalMessage's field names (contentType,
 * targetType, targetID, targetAppKey, fromID, fromName, fromNameFlag, atMe, customNotification),
 * plus "text" for a text body, "mediaId" for a file body and "custom" (an object of strings) for a custom body. The message is stored in its
 * conversation, which is made when there is none. The JSON stays with the message: it is what a send carries. */
package cn.jpush.im.android.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.IMSettings;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.internalmodel.InternalMessage;
import cn.jpush.im.android.proto.MessageInfo;
import cn.jpush.im.android.storage.ConversationManager;

public final class OnPhotoClickListener {
    private static final Gson gson = new Gson();

    private OnPhotoClickListener() {
    }

    /** The message the JSON describes, or null when it is not such an object; kept with the signed-in user's conversations. */
    public static InternalMessage createMessage(String json, MessageDirect direct, long serverMessageId, long createTime) {
        return createMessage(ConversationManager.getInstance(), json, direct, serverMessageId, createTime);
    }

    /** As above, kept in these conversations: a received one-to-one message in the one with its sender. */
    public static InternalMessage createMessage(ConversationManager conversations, String json, MessageDirect direct, long serverMessageId, long createTime) {
        JsonObject object;
        InternalMessage message;
        try {
            object = JsonParser.parseString(json).getAsJsonObject();
            message = gson.fromJson(object, InternalMessage.class);
        } catch (JsonParseException | IllegalStateException e) {
            Logger.warn("OnPhotoClickListener", "not a message: " + e);
            return null;
        }
        if (message.getContentType() == null || message.getTargetType() == null || message.getTargetID() == null) {
            return null;
        }
        message.setDirect(direct);
        message.setServerMessageId(serverMessageId);
        message.setCreateTime(createTime);
        if (message.getContentType() == ContentType.text) {
            message.setContent(new TextContent(object.has("text") ? object.get("text").getAsString() : ""));
        } else if (message.getContentType() == ContentType.custom && object.has("custom")) {
            message.setContent(new CustomContent(gson.<Map<String, String>>fromJson(object.get("custom"), new TypeToken<Map<String, String>>() {
            }.getType())));
        } else if (object.has("mediaId")) {
            message.setContent(new MediaContent(object.get("mediaId").getAsString()));
        }
        message.setJson(json);
        String peer = direct == MessageDirect.receive && message.getTargetType() == ConversationType.single ? message.getFromID() : message.getTargetID();
        conversations.createConversation(message.getTargetType(), peer, message.getTargetAppKey()).addMessage(message);
        return message;
    }

    /**
     * The messages of a synced batch, in order. The uid of each sender other than the signed-in user goes
     * into hintedUsers, and the id of each group into hintedGroups.
     */
    public static Collection<InternalMessage> createMessages(long nextRID, List<MessageInfo> infoList, Collection<Long> hintedUsers, Collection<Long> hintedGroups) {
        List<InternalMessage> messages = new ArrayList<InternalMessage>();
        long myUid = IMSettings.getMyUid();
        for (MessageInfo info : infoList) {
            long senderUid = info.getSenderUid();
            MessageDirect direct = senderUid == myUid ? MessageDirect.send : MessageDirect.receive;
            InternalMessage message = createMessage(info.getContent().getFirst().toStringUtf8(), direct, info.getSequence(), info.getTimestamp());
            if (message == null) {
                continue;
            }
            messages.add(message);
            if (direct == MessageDirect.receive && !hintedUsers.contains(senderUid)) {
                hintedUsers.add(senderUid);
            }
            if (message.getTargetType() == ConversationType.group) {
                try {
                    Long groupId = Long.valueOf(message.getTargetID());
                    if (!hintedGroups.contains(groupId)) {
                        hintedGroups.add(groupId);
                    }
                } catch (NumberFormatException e) {
                    Logger.warn("OnPhotoClickListener", "group id is not a number: " + message.getTargetID());
                }
            }
        }
        return messages;
    }
}
