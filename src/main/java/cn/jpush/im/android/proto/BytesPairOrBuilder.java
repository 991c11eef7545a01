package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf interface {@code BytesPairMessage}
 */
public interface BytesPairOrBuilder extends MessageLiteOrBuilder {
}
