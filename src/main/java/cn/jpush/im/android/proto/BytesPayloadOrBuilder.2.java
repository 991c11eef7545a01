package cn.jpush.im.android.proto;

import com.google.protobuf.jpush.MessageLiteOrBuilder;

/**
 * Protobuf interface {@code BytesPayload}
 */
public interface BytesPayloadOrBuilder extends MessageLiteOrBuilder {
}
