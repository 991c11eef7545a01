package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf interface {@code TimeNotice}
 */
public interface TimeNoticeOrBuilder extends MessageLiteOrBuilder {
}
