package cn.jpush.im.android.proto;

import com.google.protobuf.jpush.MessageLiteOrBuilder;

/**
 * Common type of SyncRequest and its builder; it adds no members.
 */
public interface SyncRequestOrBuilder extends MessageLiteOrBuilder {
}
