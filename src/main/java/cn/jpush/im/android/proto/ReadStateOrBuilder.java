package cn.jpush.im.android.proto;

import com.google.protobuf.jpush.MessageLiteOrBuilder;

/**
 * Common type of ReadState and its builder; it adds no members.
 */
public interface ReadStateOrBuilder extends MessageLiteOrBuilder {
}
