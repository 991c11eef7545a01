package cn.jpush.im.android.proto;

import com.google.protobuf.jpush.MessageLiteOrBuilder;

/**
 * Common type of BatchMessage and its builder; it adds no accessors of its own.
 */
public interface BatchMessageOrBuilder extends MessageLiteOrBuilder {
}
