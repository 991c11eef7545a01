/*
 * Declares no members; LongValue and LongValueBuilder both implement it.
 */
package cn.jpush.im.android.proto;

public interface LongValueOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
