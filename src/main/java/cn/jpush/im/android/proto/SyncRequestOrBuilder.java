/*
 * Common type of SyncRequest and its builder, declaring no methods of its own.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SyncRequestOrBuilder extends MessageLiteOrBuilder {
}
