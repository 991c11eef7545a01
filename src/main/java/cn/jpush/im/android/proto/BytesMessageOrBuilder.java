package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf interface {@code BytesMessage}
 */
public interface BytesMessageOrBuilder extends MessageLiteOrBuilder {
}
