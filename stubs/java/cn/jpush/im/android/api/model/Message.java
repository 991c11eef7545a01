/* Stand-in for the IM SDK's public API (not served here): a chat message (the internal model fills it in). */
package cn.jpush.im.android.api.model;

public abstract class Message {
}
