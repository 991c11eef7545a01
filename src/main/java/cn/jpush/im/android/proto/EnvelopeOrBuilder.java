/*
 * Marker interface shared by Envelope and EnvelopeBuilder; it adds no methods.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface EnvelopeOrBuilder extends MessageLiteOrBuilder {
}
