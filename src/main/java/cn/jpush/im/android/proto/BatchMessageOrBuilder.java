/*
 * Marker interface for BatchMessage and its builder; it adds no members.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BatchMessageOrBuilder extends MessageLiteOrBuilder {
}
