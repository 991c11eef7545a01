package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf interface {@code SeqNumber}
 */
public interface SeqNumberOrBuilder extends MessageLiteOrBuilder {
}
