/* Stand-in for the IM SDK's public API (not served here): the IM client's entry points.
 * No IM server runs here: every sign-in succeeds (a user new to this machine gets the next uid) and
 * results come on the main thread. The conversations of every user of this machine are kept here;
 * a message sent is written as the protocol's frame (Envelope, its header naming the body's message
 * list, the list holding the message's record) and read back on the receiving side, where each
 * receiver keeps it in its conversation and the event bus is told of it. */
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import cn.jpush.im.android.IMSettings;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.proto.BytesFields;
import cn.jpush.im.android.proto.Envelope;
import cn.jpush.im.android.proto.ImMessage;
import cn.jpush.im.android.proto.MessageInfo;
import cn.jpush.im.android.proto.MessageInfoList;
import cn.jpush.im.android.proto.MessageInfoListBuilder;
import cn.jpush.im.android.proto.PayloadMessage;
import cn.jpush.im.android.internalmodel.InternalGroupInfo;
import cn.jpush.im.android.internalmodel.InternalUserInfo;
import cn.jpush.im.android.storage.GroupStorage;
import cn.jpush.im.android.utils.OnPhotoClickListener;
import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.IMConfigs;
import cn.jpush.im.android.IMGlobals;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.internalmodel.InternalConversation;
import cn.jpush.im.android.internalmodel.InternalMessage;
import cn.jpush.im.android.storage.ConversationManager;
import cn.jpush.im.android.storage.UserInfoManager;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class JMessageClient {
    /** Version of this stand-in. */
    private static final String SDK_VERSION = "stand-in-1";
    /** The uids given to the users new to this machine, as the IM server would. */
    private static final AtomicLong uids = new AtomicLong();
    /** The header's type of a frame whose body carries a message list: the body's field number. */
    private static final int MESSAGE_LIST_FIELD = 14;

    private JMessageClient() {
    }

    /** Starts the IM client in the application's context. */
    public static void init(Context context) {
        IMGlobals.appContext = context.getApplicationContext();
    }

    public static void login(String userName, String password, final BasicCallback callback) {
        IMConfigs.setUserName(userName);
        IMConfigs.setPassword(password);
        InternalUserInfo me = UserInfoManager.getUserInfo(userName, JCoreInterface.getAppKey());
        if (me == null) {
            me = new InternalUserInfo(uids.incrementAndGet(), userName, JCoreInterface.getAppKey(), null, null, 0);
            UserInfoManager.saveUserInfo(me);
        }
        IMConfigs.setUid(me.getUid());
        answer(callback);
    }

    /** Tells the callback on the main thread that the call succeeded (no IM server runs here). */
    private static void answer(final BasicCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, "Success");
            }
        });
    }

    /** Leaves the group: the signed-in user is taken off its members. */
    public static void exitGroup(long groupId, BasicCallback callback) {
        InternalGroupInfo group = GroupStorage.queryGroupInfo(groupId);
        if (group != null && group.getMemberUids() != null) {
            group.getMemberUids().remove(Long.valueOf(IMSettings.getMyUid()));
        }
        answer(callback);
    }

    /** Takes these users (those known here) into the group, which is made when there is none. */
    public static void addGroupMembers(long groupId, List<String> userNameList, BasicCallback callback) {
        InternalGroupInfo group = GroupStorage.queryGroupInfo(groupId);
        if (group == null) {
            group = new InternalGroupInfo(groupId, null, new ArrayList<Long>(), 0);
            GroupStorage.insertGroupInfo(group);
        }
        for (String userName : userNameList) {
            InternalUserInfo user = UserInfoManager.getUserInfo(userName, JCoreInterface.getAppKey());
            if (user != null && !group.getMemberUids().contains(user.getUid())) {
                group.getMemberUids().add(user.getUid());
            }
        }
        answer(callback);
    }

    /** Forgets the group's conversation and its messages. */
    public static void deleteGroupConversation(long groupId) {
        ConversationManager.getInstance().deleteConversation(ConversationType.group, String.valueOf(groupId), JCoreInterface.getAppKey());
    }

    /** A custom message to this user, made through the message factory. */
    public static Message createSingleCustomMessage(String userName, Map<String, String> values) {
        JsonObject object = new JsonObject();
        object.addProperty("contentType", ContentType.custom.name());
        object.addProperty("targetType", ConversationType.single.name());
        object.addProperty("targetID", userName);
        object.addProperty("targetAppKey", JCoreInterface.getAppKey());
        object.addProperty("fromID", IMConfigs.getUserName());
        object.add("custom", new Gson().toJsonTree(values));
        return OnPhotoClickListener.createMessage(object.toString(), MessageDirect.send, InternalConversation.nextLocalMessageId(), System.currentTimeMillis());
    }

    /** Keeps the file as the signed-in user's avatar. */
    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        InternalUserInfo me = (InternalUserInfo) getMyInfo();
        if (me != null) {
            me.setAvatarFile(avatar);
        }
        answer(callback);
    }

    /** The signed-in user's info from the local store, or null. */
    public static UserInfo getMyInfo() {
        String userName = IMConfigs.getUserName();
        return userName == null ? null : UserInfoManager.getUserInfo(userName, JCoreInterface.getAppKey());
    }

    /** Forgets the signed-in account. */
    public static void logout() {
        IMConfigs.setUid(0L);
        IMConfigs.setUserName(null);
        IMConfigs.setPassword(null);
    }

    public static String getSdkVersionString() {
        return SDK_VERSION;
    }

    /** The group's conversation, or null. */
    public static Conversation getGroupConversation(long groupId) {
        return ConversationManager.getInstance().getConversation(ConversationType.group, String.valueOf(groupId), JCoreInterface.getAppKey());
    }

    /** The conversation with this user, or null. */
    public static Conversation getSingleConversation(String userName) {
        return ConversationManager.getInstance().getConversation(ConversationType.single, userName, JCoreInterface.getAppKey());
    }

    /** The conversations, the one with the latest message first; those without messages last. */
    public static List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<Conversation>(ConversationManager.getInstance().getAllConversations());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                long timeA = a.getLatestMessage() == null ? Long.MIN_VALUE : ((InternalMessage) a.getLatestMessage()).getCreateTime();
                long timeB = b.getLatestMessage() == null ? Long.MIN_VALUE : ((InternalMessage) b.getLatestMessage()).getCreateTime();
                return timeA > timeB ? -1 : (timeA == timeB ? 0 : 1);
            }
        });
        return list;
    }

    /** Sends the message: kept in its conversation as the latest one, then carried to its receivers. */
    public static void sendMessage(Message message) {
        InternalMessage internalMessage = (InternalMessage) message;
        InternalConversation conversation = ConversationManager.getInstance().createConversation(internalMessage.getTargetType(), internalMessage.getTargetID(), internalMessage.getTargetAppKey());
        conversation.addMessage(internalMessage);
        conversation.updateLatestMessage(internalMessage.getServerMessageId(), internalMessage.getCreateTime());
        try {
            receive(encode(internalMessage));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        answer(message.getOnSendCompleteCallback());
    }

    /**
     * The frame that carries the message. The record's builder only parses, so the record (time, sender
     * uid, message id, the JSON content) is written field by field and taken in by the list's builder.
     */
    private static byte[] encode(InternalMessage message) throws IOException {
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(record);
        out.writeInt64(1, message.getCreateTime());
        out.writeInt64(2, IMSettings.getMyUid());
        out.writeInt64(3, message.getServerMessageId());
        out.writeMessage(5, BytesFields.newBuilder().setFirst(ByteString.copyFromUtf8(message.getJson())).build());
        out.flush();
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        out = CodedOutputStream.newInstance(list);
        out.writeBytes(1, ByteString.copyFrom(record.toByteArray()));
        out.flush();
        MessageInfoListBuilder records = MessageInfoList.newBuilder();
        records.mergeFrom(list.toByteArray());
        return Envelope.newBuilder()
                .setFirst(PayloadMessage.newBuilder().setType(MESSAGE_LIST_FIELD).setTimestamp(message.getServerMessageId()).buildChecked())
                .setSecond(ImMessage.newBuilderInstance().setLocationInfo(records.buildUnchecked()).buildChecked())
                .buildEnvelope().toByteArray();
    }

    /**
     * The receiving side: each record of the frame becomes a received message in the conversation of
     * each receiver (the user it was sent to, or the group's members but the sender), and the event bus
     * is told of it.
     */
    private static void receive(byte[] frame) throws IOException {
        Envelope envelope = Envelope.parseFrom(frame);
        for (MessageInfo record : envelope.getSecond().getReply().getItems()) {
            String json = record.getContent().getFirst().toStringUtf8();
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            ConversationType type = ConversationType.valueOf(object.get("targetType").getAsString());
            String targetId = object.get("targetID").getAsString();
            String fromId = object.get("fromID").getAsString();
            List<String> receivers = new ArrayList<String>();
            if (type == ConversationType.single) {
                receivers.add(targetId);
            } else {
                InternalGroupInfo group = GroupStorage.queryGroupInfo(Long.parseLong(targetId));
                for (Long uid : group == null ? Collections.<Long>emptyList() : group.getMemberUids()) {
                    InternalUserInfo member = UserInfoManager.getUserInfo(uid);
                    if (member != null && !member.getUserName().equals(fromId)) {
                        receivers.add(member.getUserName());
                    }
                }
            }
            for (String receiver : receivers) {
                ConversationManager conversations = ConversationManager.forUser(receiver);
                InternalMessage message = OnPhotoClickListener.createMessage(conversations, json, MessageDirect.receive, record.getSequence(), record.getTimestamp());
                String peer = type == ConversationType.single ? fromId : targetId;
                conversations.getConversation(type, peer, message.getTargetAppKey()).updateLatestMessage(record.getSequence(), record.getTimestamp());
                EventBus.getDefault().post(new MessageEvent(0, "", message));
            }
        }
    }
}
