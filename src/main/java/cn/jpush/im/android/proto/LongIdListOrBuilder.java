/*
 * Declares no members; LongIdList and LongIdListBuilder both implement it.
 */
package cn.jpush.im.android.proto;

public interface LongIdListOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
