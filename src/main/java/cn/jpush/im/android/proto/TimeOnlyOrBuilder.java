package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf interface {@code TimeOnly}
 */
public interface TimeOnlyOrBuilder extends MessageLiteOrBuilder {
}
