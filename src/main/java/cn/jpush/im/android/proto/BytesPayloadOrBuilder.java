package cn.jpush.im.android.proto;

/**
 * Protobuf interface {@code BytesPayload}
 * Has no members; BytesPayload and its builder share it as a common type.
 */
public interface BytesPayloadOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
