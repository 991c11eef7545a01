/*
 * Type shared by TimeRange and its builder; it adds nothing to MessageLiteOrBuilder.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface TimeRangeOrBuilder extends MessageLiteOrBuilder {
  }
