/*
 * Empty interface extending MessageLiteOrBuilder, implemented by AckMessage and its builder.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AckMessageOrBuilder extends MessageLiteOrBuilder {
}
