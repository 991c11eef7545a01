package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker interface with no members, shared by MultiFieldMessage and its builder.
 */
public abstract interface MultiFieldMessageOrBuilder extends MessageLiteOrBuilder {
}
