/* Stand-in for the IM SDK (not served here): the conversations of each user of this machine, kept in
 * memory; getInstance() gives the signed-in user's. */
package cn.jpush.im.android.storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.IMConfigs;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.internalmodel.InternalConversation;

public final class ConversationManager {
    private static final Map<String, ConversationManager> instances = new HashMap<String, ConversationManager>();
    private final Map<String, InternalConversation> conversations = new HashMap<String, InternalConversation>();

    private ConversationManager() {
    }

    /** The signed-in user's conversations. */
    public static ConversationManager getInstance() {
        return forUser(IMConfigs.getUserName());
    }

    /** This user's conversations. */
    public static synchronized ConversationManager forUser(String userName) {
        ConversationManager manager = instances.get(userName);
        if (manager == null) {
            manager = new ConversationManager();
            instances.put(userName, manager);
        }
        return manager;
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
