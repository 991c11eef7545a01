/*
 * Marker interface shared by IntList and IntListBuilder; it adds no methods.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface IntListOrBuilder extends MessageLiteOrBuilder {
}
