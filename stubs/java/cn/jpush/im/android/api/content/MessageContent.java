/* Stand-in for the IM SDK's public API (not served here): the body of a message. */
package cn.jpush.im.android.api.content;

public abstract class MessageContent {
}
