/*
 * Holds five optional protobuf fields. Fields 1, 3 and 4 are 64-bit integers, and fields 2 and 5
 * are embedded BytesFields and BoolFlags messages. One bit per field in bitField records presence,
 * and the has-methods, the size computation and writeTo all consult those bits. Field 4 is encoded
 * as an unsigned varint. Embedded messages are written length-prefixed using their own serialized
 * size, and the total size is computed once and cached.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class NestedMessage extends GeneratedMessageLite
    implements NestedMessageOrBuilder
{
  private static final NestedMessage defaultInstance = new NestedMessage();
  /**
   * Bit 0 is field 1 through bit 4 for field 5; example: 18 (binary 10010) means fields 2 and 5
   * are present.
   */
  int bitField;
  long int64Field1;
  BytesFields messageField2;
  long int64Field3;
  long int64Field4;
  BoolFlags messageField5;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static {
    defaultInstance.int64Field1 = 0L;
    // Filled with the sub-messages' default instances rather than left null, so the getters on the
    // default message return those instances.
    defaultInstance.messageField2 = BytesFields.getDefaultInstance();
    defaultInstance.int64Field3 = 0L;
    defaultInstance.int64Field4 = 0L;
    defaultInstance.messageField5 = BoolFlags.getDefaultInstance();
  }
  
  private NestedMessage()
  {
  }

  private NestedMessage(NestedMessageBuilder builder) {
    super(builder);
  }

  NestedMessage(NestedMessageBuilder builder, byte unused) {
    this(builder);
  }

  public static NestedMessageBuilder newBuilder(NestedMessage prototype) {
    return NestedMessageBuilder.create().mergeFrom(prototype);
  }

  public static NestedMessage getDefaultInstance() {
    return defaultInstance;
  }

  public static NestedMessageBuilder newBuilder()
  {
    return NestedMessageBuilder.create();
  }

  public final boolean hasInt64Field1() {
    return (bitField & 1) == 1;
  }
  
  public final long getInt64Field1() {
    return int64Field1;
  }

  public final boolean hasMessageField2() {
    return (bitField & 0x2) == 2;
  }
  
  public final BytesFields getMessageField2() {
    return messageField2;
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
        // The first present field assigns rather than adds, since size starts at 0.
        size = CodedOutputStream.computeInt64Size(1, int64Field1) + 0;
      }
      if ((bitField & 0x2) == 2) {
        // Adds a tag byte, a varint length and the nested message's own encoded size; a nested
        // size of 10 adds 1 + 1 + 10 = 12.
        size += CodedOutputStream.computeMessageSize(2, messageField2);
      }
      if ((bitField & 0x4) == 4) {
        size += CodedOutputStream.computeInt64Size(3, int64Field3);
      }
      if ((bitField & 0x8) == 8) {
        // Unsigned encoding gives the same bytes as int64 for the same bit pattern, so a negative
        // long still takes ten varint bytes.
        size += CodedOutputStream.computeUInt64Size(4, int64Field4);
      }
      if ((bitField & 0x10) == 16) {
        size += CodedOutputStream.computeMessageSize(5, messageField5);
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
    // No field of this message is required, so the result is always true and cached; nested
    // messages are not checked here.
    memoizedIsInitialized = 1;
    return true;
  }
  
  public final boolean hasMessageField5() {
    return (bitField & 0x10) == 16;
  }
  
  public final BoolFlags getMessageField5() {
    return messageField5;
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
    // Fills the size cache first; writeMessage then writes each nested message's own serialized
    // size as its length prefix.
    getSerializedSize();
    if ((bitField & 1) == 1) {
      output.writeInt64(1, int64Field1);
    }
    if ((bitField & 0x2) == 2) {
      output.writeMessage(2, messageField2);
    }
    if ((bitField & 0x4) == 4) {
      output.writeInt64(3, int64Field3);
    }
    if ((bitField & 0x8) == 8) {
      // Written unsigned to match the computeUInt64Size used when sizing.
      output.writeUInt64(4, int64Field4);
    }
    if ((bitField & 0x10) == 16) {
      output.writeMessage(5, messageField5);
    }
  }
}
