/*
 * Immutable protobuf-lite message carrying two optional int64 fields: first as field 1 and second
 * as field 2, with presence kept in bitField0. PingMessageBuilder fills the package-private fields
 * after calling the package-level constructor. getSerializedSize computes and caches the encoded
 * length, and writeTo calls it before emitting each present field as a varint.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class PingMessage extends GeneratedMessageLite
    implements PingMessageOrBuilder {
  private PingMessage(PingMessageBuilder builder) {
    super(builder);
  }
  // Package-level entry point for the builder, which cannot reach the private constructor.
  PingMessage(PingMessageBuilder builder, byte unused) {
    this(builder);
  }
  private PingMessage() {
  }
  private static final PingMessage defaultInstance;
  public static PingMessage getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public final PingMessage getDefaultInstanceForType() {
    return defaultInstance;
  }

  /**
   * Bit 0x1 is first and bit 0x2 is second; a field holding 0 with its bit set is still written,
   * unlike an absent one.
   */
  int bitField0;
  long first;
  long second;
  @Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    // Memoized as -1 until first asked; no field is required, so it is always true.
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream output)
                      throws IOException {
    getSerializedSize();
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.writeInt64(1, first);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      output.writeInt64(2, second);
    }
  }

  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      // Example: first = 1 costs 2 bytes (tag plus one varint byte), first = 1000 costs 3, and any
      // negative value takes a 10-byte varint plus the tag, 11.
      size += CodedOutputStream
          .computeInt64Size(1, first);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
          .computeInt64Size(2, second);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final MessageLite.Builder newBuilderForType() {
    return new PingMessageBuilder();
  }

  @Override
  public final MessageLite.Builder toBuilder() {
    return new PingMessageBuilder()
        .mergeFromMessage(this);
  }

  public static PingMessageBuilder newBuilder() {
    return new PingMessageBuilder();
  }
  public static PingMessageBuilder newBuilderFrom(PingMessage base) {
    return new PingMessageBuilder()
        .mergeFromMessage(base);
  }
  public final boolean hasFirst() {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }
  public final long getFirst() {
    return first;
  }

  public final boolean hasSecond() {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }
  public final long getSecond() {
    return second;
  }

  static {
    // With no bits set, the default instance has serialized size 0 and writes nothing.
    defaultInstance = new PingMessage();
    defaultInstance.first = 0L;
    defaultInstance.second = 0L;
  }
}
