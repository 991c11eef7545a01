/* Stand-in for the JChat demo UI (not served here): an event the chat screens post on the IM event
 * bus, made with its Builder. */
package io.jchat.android.entity;

import cn.jpush.im.android.api.model.Conversation;

public class Event {
    final EventType type;
    final Conversation conversation;

    Event(EventType type, Conversation conversation) {
        this.type = type;
        this.conversation = conversation;
    }

    public static class Builder {
        private EventType type;
        private Conversation conversation;

        public Builder setType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        public Event build() {
            return new Event(type, conversation);
        }
    }
}
