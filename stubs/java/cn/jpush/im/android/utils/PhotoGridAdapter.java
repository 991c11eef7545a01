/* Stand-in for the IM SDK (not served here): the notification-text helper MessageNotifier names PhotoGridAdapter.
 * A custom notification's text is both the ticker and the content text. */
package cn.jpush.im.android.utils;

import cn.jpush.im.android.common.NotificationText;
import cn.jpush.im.android.common.TextProvider;

public final class PhotoGridAdapter {
    private PhotoGridAdapter() {
    }

    public static NotificationText getNotificationText(String customNotification, TextProvider provider) {
        return new NotificationText(customNotification, customNotification);
    }
}
