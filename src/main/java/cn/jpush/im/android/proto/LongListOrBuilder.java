/*
 * Declares no members; LongList and LongListBuilder both implement it.
 */
package cn.jpush.im.android.proto;

public interface LongListOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
