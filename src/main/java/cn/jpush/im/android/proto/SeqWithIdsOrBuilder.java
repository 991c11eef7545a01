package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf interface {@code SeqWithIds}
 */
public interface SeqWithIdsOrBuilder extends MessageLiteOrBuilder {
}
