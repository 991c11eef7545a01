/*
 * Marker interface for MessageInfo; it declares no accessors of its own.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface MessageInfoOrBuilder extends MessageLiteOrBuilder
{
}
