/*
 * Common type of Sequence and its builder, declaring no methods of its own.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SequenceOrBuilder extends MessageLiteOrBuilder {
}
