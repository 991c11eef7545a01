/*
 * Marker interface shared by BoolFlags and its builder; it declares no accessors of its own.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BoolFlagsOrBuilder
    extends MessageLiteOrBuilder {
}
