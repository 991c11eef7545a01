/*
 * Marker interface shared by MessageList and its builder; it declares no accessors of its own.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageListOrBuilder
    extends MessageLiteOrBuilder {
}
