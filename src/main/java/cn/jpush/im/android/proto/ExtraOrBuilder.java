/*
 * Empty interface extending MessageLiteOrBuilder; it declares no members.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ExtraOrBuilder extends MessageLiteOrBuilder {
}
