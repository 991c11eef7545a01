/*
 * Common type of ImMessageInfo and its builder; it declares no members.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface ImMessageInfoOrBuilder extends MessageLiteOrBuilder
{
}
