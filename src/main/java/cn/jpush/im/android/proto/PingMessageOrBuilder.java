/*
 * Empty interface extending MessageLiteOrBuilder, shared by PingMessage and PingMessageBuilder.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PingMessageOrBuilder extends MessageLiteOrBuilder {
}
