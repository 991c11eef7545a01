/* Stand-in for the JChat demo UI (not served here): the kinds of event the chat screens post. */
package io.jchat.android.entity;

public enum EventType {
    deleteConversation
}
