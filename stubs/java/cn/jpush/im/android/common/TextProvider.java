/* Stand-in for the IM SDK (not served here): what MessageNotifier hands the notification-text helper
 * (utils.PhotoGridAdapter) for texts a custom notification leaves out. This stand-in's custom
 * notifications are whole texts, so the helper asks it for nothing. */
package cn.jpush.im.android.common;

public final class TextProvider {
    final MessageNotifier notifier;

    TextProvider(MessageNotifier notifier) {
        this.notifier = notifier;
    }
}
