package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker type shared by PayloadMessage and its builder. It declares no methods of its own.
 */
public abstract interface PayloadMessageOrBuilder extends MessageLiteOrBuilder {
  }
