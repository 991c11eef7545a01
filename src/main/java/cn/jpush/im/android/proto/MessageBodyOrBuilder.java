/*
 * Marker interface shared by the MessageBody message and its builder.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageBodyOrBuilder extends MessageLiteOrBuilder {
}
