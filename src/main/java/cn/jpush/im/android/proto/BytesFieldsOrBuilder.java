package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared view of BytesFields and its builder; it adds no members of its own.
 */
public interface BytesFieldsOrBuilder
    extends MessageLiteOrBuilder {
}
