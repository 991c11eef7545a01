/*
 * Carries five optional protobuf fields numbered 1 to 5: three 64-bit integers, one 32-bit integer
 * and a byte string. Each field's presence is one bit of bitField, bit 0 for field 1 up to bit 4
 * for field 5. The builder sets values and bits directly, and the has-methods, the size
 * computation and writeTo all test the same bits. Encoded size is computed once and cached, and
 * writeTo emits the set fields in ascending field order.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class MultiFieldMessage extends GeneratedMessageLite
    implements MultiFieldMessageOrBuilder
{
  private static final MultiFieldMessage defaultInstance = new MultiFieldMessage();
  /**
   * Example: 21 (binary 10101) marks fields 1, 3 and 5 present.
   */
  int bitField;
  long int64Field1;
  int int32Field2;
  long int64Field3;
  long int64Field4;
  ByteString bytesField5;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static {
    defaultInstance.int64Field1 = 0L;
    defaultInstance.int32Field2 = 0;
    defaultInstance.int64Field3 = 0L;
    defaultInstance.int64Field4 = 0L;
    // Set to ByteString.EMPTY rather than left null, so getBytesField5 on the default instance
    // returns an empty string.
    defaultInstance.bytesField5 = ByteString.EMPTY;
  }
  
  private MultiFieldMessage() {
  }

  private MultiFieldMessage(MultiFieldMessageBuilder builder) {
    super(builder);
  }

  MultiFieldMessage(MultiFieldMessageBuilder builder, byte unused) {
    this(builder);
  }

  public static MultiFieldMessageBuilder newBuilder(MultiFieldMessage prototype) {
    return MultiFieldMessageBuilder.create().mergeFrom(prototype);
  }

  public static MultiFieldMessage getDefaultInstance() {
    return defaultInstance;
  }

  public static MultiFieldMessageBuilder newBuilder()
  {
    return MultiFieldMessageBuilder.create();
  }

  public final boolean hasInt64Field1() {
    return (bitField & 1) == 1;
  }
  
  public final long getInt64Field1() {
    return int64Field1;
  }

  public final boolean hasInt32Field2() {
    return (bitField & 0x2) == 2;
  }
  
  public final int getInt32Field2() {
    return int32Field2;
  }
  
  public final boolean hasInt64Field3() {
    return (bitField & 0x4) == 4;
  }
  
  public final long getInt64Field3() {
    return int64Field3;
  }

  @Override
  public final MessageLite getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size == -1) {
      size = 0;
      if ((bitField & 1) == 1) {
        // The first present field assigns instead of adding, since size starts at 0.
        size = CodedOutputStream.computeInt64Size(1, int64Field1) + 0;
      }
      if ((bitField & 0x2) == 2) {
        // A negative int32 is sign-extended to a ten-byte varint. Example: field 1 = 1 and field 2
        // = -1 give 2 + 11 = 13 bytes.
        size += CodedOutputStream.computeInt32Size(2, int32Field2);
      }
      if ((bitField & 0x4) == 4) {
        size += CodedOutputStream.computeInt64Size(3, int64Field3);
      }
      if ((bitField & 0x8) == 8) {
        size += CodedOutputStream.computeInt64Size(4, int64Field4);
      }
      if ((bitField & 0x10) == 16) {
        // Counts one tag byte, a varint length and the bytes themselves; a 3-byte string adds 1 +
        // 1 + 3 = 5.
        size += CodedOutputStream.computeBytesSize(5, bytesField5);
      }
      memoizedSerializedSize = size;
    }
    return size;
  }
  
  public final boolean hasInt64Field4() {
    return (bitField & 0x8) == 8;
  }
  
  public final long getInt64Field4() {
    return int64Field4;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    // No field is required, so the check always succeeds and 1 is cached.
    memoizedIsInitialized = 1;
    return true;
  }
  
  public final boolean hasBytesField5() {
    return (bitField & 0x10) == 16;
  }
  
  public final ByteString getBytesField5() {
    return bytesField5;
  }
  
  @Override
  public final MessageLite.Builder newBuilderForType() {
    return newBuilder(); }

  @Override
  public final MessageLite.Builder toBuilder() { return newBuilder(this); }

  @Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Caches the size before writing; the value itself is not used here.
    getSerializedSize();
    if ((bitField & 1) == 1) {
      output.writeInt64(1, int64Field1);
    }
    if ((bitField & 0x2) == 2) {
      output.writeInt32(2, int32Field2);
    }
    if ((bitField & 0x4) == 4) {
      output.writeInt64(3, int64Field3);
    }
    if ((bitField & 0x8) == 8) {
      output.writeInt64(4, int64Field4);
    }
    if ((bitField & 0x10) == 16) {
      output.writeBytes(5, bytesField5);
    }
  }
}
