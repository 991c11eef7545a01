/* Stand-in for the IM SDK's public API (not served here): the IM client's entry points.
 * No IM server runs here, so every sign-in succeeds; its result comes on the main thread. */
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import cn.jpush.im.android.IMSettings;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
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
    /** Ids of the messages made here; negative, so that they never meet the server's. */
    private static final AtomicLong localMessageIds = new AtomicLong();

    private JMessageClient() {
    }

    /** Starts the IM client in the application's context. */
    public static void init(Context context) {
        IMGlobals.appContext = context.getApplicationContext();
    }

    public static void login(String userName, String password, final BasicCallback callback) {
        IMConfigs.setUserName(userName);
        IMConfigs.setPassword(password);
        if (UserInfoManager.getUserInfo(userName, JCoreInterface.getAppKey()) == null) {
            UserInfoManager.saveUserInfo(new InternalUserInfo(0L, userName, JCoreInterface.getAppKey(), null, null, 0));
        }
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
        return OnPhotoClickListener.createMessage(object.toString(), MessageDirect.send, -localMessageIds.incrementAndGet(), System.currentTimeMillis());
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

    /** Sends the message: no IM server runs here, so it is kept in its conversation as the latest one. */
    public static void sendMessage(Message message) {
        InternalMessage internalMessage = (InternalMessage) message;
        InternalConversation conversation = ConversationManager.getInstance().createConversation(internalMessage.getTargetType(), internalMessage.getTargetID(), internalMessage.getTargetAppKey());
        conversation.addMessage(internalMessage);
        conversation.updateLatestMessage(internalMessage.getServerMessageId(), internalMessage.getCreateTime());
        answer(message.getOnSendCompleteCallback());
    }
}
