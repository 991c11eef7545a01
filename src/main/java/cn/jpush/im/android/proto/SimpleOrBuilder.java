package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker interface extending MessageLiteOrBuilder; it declares no members.
 */
public interface SimpleOrBuilder extends MessageLiteOrBuilder {
}
