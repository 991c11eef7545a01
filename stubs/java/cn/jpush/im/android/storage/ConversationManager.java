/* Stand-in for the IM SDK (not served here): the conversations, kept in memory. */
package cn.jpush.im.android.storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.internalmodel.InternalConversation;

public final class ConversationManager {
    private static ConversationManager instance;
    private final Map<String, InternalConversation> conversations = new HashMap<String, InternalConversation>();

    private ConversationManager() {
    }

    public static synchronized ConversationManager getInstance() {
        if (instance == null) {
            instance = new ConversationManager();
        }
        return instance;
    }

    /** The conversation with this target, or null. */
    public synchronized InternalConversation getConversation(ConversationType type, String targetId, String appKey) {
        return conversations.get(key(type, targetId, appKey));
    }

    /** The conversation with this target, made when there is none. */
    public synchronized InternalConversation createConversation(ConversationType type, String targetId, String appKey) {
        String key = key(type, targetId, appKey);
        InternalConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new InternalConversation(type, targetId, appKey);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /** Forgets the conversation with this target and its messages. */
    public synchronized void deleteConversation(ConversationType type, String targetId, String appKey) {
        conversations.remove(key(type, targetId, appKey));
    }

    public synchronized List<InternalConversation> getAllConversations() {
        return new ArrayList<InternalConversation>(conversations.values());
    }

    private static String key(ConversationType type, String targetId, String appKey) {
        // a group is one conversation whatever the app key
        return type == ConversationType.group ? type + "/" + targetId : type + "/" + targetId + "/" + appKey;
    }
}
