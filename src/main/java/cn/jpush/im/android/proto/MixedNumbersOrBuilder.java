/*
 * An empty marker type shared by MixedNumbers and its builder.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface MixedNumbersOrBuilder extends MessageLiteOrBuilder
{
}
