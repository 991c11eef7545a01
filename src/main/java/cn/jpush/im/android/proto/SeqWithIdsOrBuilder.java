package cn.jpush.im.android.proto;

import com.google.protobuf.jpush.MessageLiteOrBuilder;

/**
 * Protobuf interface {@code SeqWithIds}
 */
public interface SeqWithIdsOrBuilder extends MessageLiteOrBuilder {
}
