package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf interface {@code SeqWithIdsV2}
 */
public interface SeqWithIdsV2OrBuilder extends MessageLiteOrBuilder {
}
