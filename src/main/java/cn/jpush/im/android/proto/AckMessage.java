/*
 * Immutable protobuf-lite message with two optional fields: an int32 code as field 1 and an int64
 * value as field 2. One bit of bitField0 marks each field as present. AckMessageBuilder creates
 * instances through the package-level constructor and fills the fields directly. writeTo emits
 * only fields whose bit is set, using the size cached by getSerializedSize.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class AckMessage extends GeneratedMessageLite
    implements AckMessageOrBuilder {
  private AckMessage(AckMessageBuilder builder) {
    super(builder);
  }
  // Package-level entry point for the builder, which cannot reach the private constructor.
  AckMessage(AckMessageBuilder builder, byte unused) {
    this(builder);
  }
  private AckMessage() {
  }
  private static final AckMessage defaultInstance;
  public static AckMessage getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public final AckMessage getDefaultInstanceForType() {
    return defaultInstance;
  }

  /**
   * Bit 0x1 marks code present and bit 0x2 marks value; the getters ignore the bits, so only
   * hasCode and hasValue tell an explicit 0 from an absent field.
   */
  int bitField0;
  int code;
  long value;
  @Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    // -1 means not yet computed; with no required fields the answer is always true.
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fills the size cache before writing; the returned size is not needed here.
    getSerializedSize();
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, code);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      output.writeInt64(2, value);
    }
  }

  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      // Example: code 5 costs one tag byte plus one varint byte, 2 in all; code -1 is
      // sign-extended to a 10-byte varint, 11 in all.
      size += CodedOutputStream
          .computeInt32Size(1, code);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
          .computeInt64Size(2, value);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final MessageLite.Builder newBuilderForType() {
    return new AckMessageBuilder();
  }

  @Override
  public final MessageLite.Builder toBuilder() {
    return new AckMessageBuilder()
        .mergeFromMessage(this);
  }

  public static AckMessageBuilder newBuilder() {
    return new AckMessageBuilder();
  }
  public static AckMessageBuilder newBuilderFrom(AckMessage base) {
    return new AckMessageBuilder()
        .mergeFromMessage(base);
  }
  public final boolean hasCode() {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }
  public final int getCode() {
    return code;
  }

  public final boolean hasValue() {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }
  public final long getValue() {
    return value;
  }

  static {
    // The default has no bits set, so it serializes to zero bytes.
    defaultInstance = new AckMessage();
    defaultInstance.code = 0;
    defaultInstance.value = 0L;
  }
}
