/*
 * An empty marker type shared by LongPair and its builder.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface LongPairOrBuilder extends MessageLiteOrBuilder
{
}
