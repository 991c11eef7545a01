/* Stand-in for the IM SDK's public API (not served here): kinds of message body. */
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, file, video, location, custom
}
