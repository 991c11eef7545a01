/* Stand-in for the IM SDK's public API (not served here): one-to-one or group conversation. */
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single, group
}
