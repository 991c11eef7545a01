/*
 * Read contract for ImMessage, adding nothing to MessageLiteOrBuilder.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ImMessageOrBuilder extends MessageLiteOrBuilder {}
