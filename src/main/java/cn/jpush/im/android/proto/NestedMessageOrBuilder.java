package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker interface with no members, shared by NestedMessage and its builder.
 */
public abstract interface NestedMessageOrBuilder extends MessageLiteOrBuilder {
}
