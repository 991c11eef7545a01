/* Stand-in for the IM SDK (not served here): the two texts of a message notification. */
package cn.jpush.im.android.common;

public final class NotificationText {
    public final String tickerText;
    public final String contentText;

    public NotificationText(String tickerText, String contentText) {
        this.tickerText = tickerText;
        this.contentText = contentText;
    }
}
