/*
 * Common type of MessageRef and its builder, declaring no methods of its own.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageRefOrBuilder extends MessageLiteOrBuilder {
}
