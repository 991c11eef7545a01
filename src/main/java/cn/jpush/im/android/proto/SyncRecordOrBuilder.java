/*
 * Empty interface extending MessageLiteOrBuilder, shared by SyncRecord and SyncRecordBuilder.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SyncRecordOrBuilder extends MessageLiteOrBuilder {
}
