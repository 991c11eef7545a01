/* Stand-in for the IM SDK's public API (not served here): the IM client's entry points.
 * No IM server runs here, so every sign-in succeeds; its result comes on the main thread. */
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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

    private JMessageClient() {
    }

    /** Starts the IM client in the application's context. */
    public static void init(Context context) {
        IMGlobals.appContext = context.getApplicationContext();
    }

    public static void login(String userName, String password, final BasicCallback callback) {
        IMConfigs.setUserName(userName);
        IMConfigs.setPassword(password);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, "Success");
            }
        });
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
    }
}
