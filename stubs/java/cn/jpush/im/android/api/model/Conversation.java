/* Stand-in for the IM SDK's public API (not served here): a one-to-one or group conversation, kept
 * in memory on this machine (the internal model holds its messages). */
package cn.jpush.im.android.api.model;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.storage.ConversationManager;

import java.util.List;

public abstract class Conversation {

    /** The group's conversation, made when there is none. */
    public static Conversation createGroupConversation(long groupId) {
        return ConversationManager.getInstance().createConversation(ConversationType.group, String.valueOf(groupId), JCoreInterface.getAppKey());
    }

    /** The conversation with this user, made when there is none. */
    public static Conversation createSingleConversation(String userName) {
        return ConversationManager.getInstance().createConversation(ConversationType.single, userName, JCoreInterface.getAppKey());
    }

    public abstract ConversationType getType();

    public abstract String getTargetId();

    public abstract String getTitle();

    public abstract Message getLatestMessage();

    /** The messages, oldest first. */
    public abstract List<Message> getAllMessage();

    /** A text message to this conversation, stored in it; JMessageClient.sendMessage sends it. */
    public abstract Message createSendTextMessage(String text);

    /** The text the app keeps with this conversation, or null. */
    public abstract String getExtra();

    public abstract void updateConversationExtra(String extra);
}
