/*
 * Marker interface shared by ContentInfo and ContentInfoBuilder; it declares no accessors of its
 * own.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface ContentInfoOrBuilder extends MessageLiteOrBuilder
{
}
