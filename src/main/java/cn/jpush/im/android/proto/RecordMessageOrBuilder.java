/*
 * Declares no members; RecordMessage and RecordMessageBuilder both implement it.
 */
package cn.jpush.im.android.proto;

public interface RecordMessageOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
