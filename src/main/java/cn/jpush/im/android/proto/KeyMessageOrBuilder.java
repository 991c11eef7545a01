/*
 * Marker interface shared by the KeyMessage message and its builder.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface KeyMessageOrBuilder extends MessageLiteOrBuilder {
}
