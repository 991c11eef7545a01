/*
 * An empty marker type shared by SecondLongPair and its builder.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface SecondLongPairOrBuilder extends MessageLiteOrBuilder
{
}
