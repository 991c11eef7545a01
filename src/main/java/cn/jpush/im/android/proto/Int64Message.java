/*
 * Holds one optional 64-bit integer as field 1 of a protobuf lite message. The builder fills the
 * value and its presence bit. This class answers has/get calls, computes and caches the encoded
 * size, and writes the field only when its bit is set. A single shared default instance stands for
 * the empty message.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class Int64Message extends GeneratedMessageLite
    implements ExtraOrBuilder
{
  private static final Int64Message defaultInstance = new Int64Message();
  /**
   * Bit 0 marks field 1 as present; the builder writes it directly after constructing the message.
   */
  int bitField;
  long int64Field1;
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means not yet computed; the cached value stays correct only while the fields are not
   * changed after the first call.
   */
  private int memoizedSerializedSize = -1;

  static {
    defaultInstance.int64Field1 = 0L;
  }
  
  private Int64Message() {
  }

  private Int64Message(Int64MessageBuilder builder) {
    super(builder);
  }

  /**
   * The byte argument is ignored; it lets the builder in this package reach the private
   * constructor.
   */
  Int64Message(Int64MessageBuilder builder, byte unused) {
    this(builder);
  }

  public static Int64MessageBuilder newBuilder(Int64Message prototype) {
    return Int64MessageBuilder.create().mergeFrom(prototype);
  }

  public static Int64Message getDefaultInstance() {
    return defaultInstance;
  }

  public static Int64MessageBuilder newBuilder() {
    return Int64MessageBuilder.create();
  }

  public final boolean hasInt64Field1() {
    return (bitField & 1) == 1;
  }
  
  public final long getInt64Field1() {
    return int64Field1;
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
        // Example: value 300 costs one tag byte plus a two-byte varint, giving 3; any negative
        // value takes a ten-byte varint, giving 11.
        size = CodedOutputStream.computeInt64Size(1, int64Field1) + 0;
      }
      memoizedSerializedSize = size;
    }
    return size;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public final MessageLite.Builder newBuilderForType() {
    return newBuilder(); }

  @Override
  public final MessageLite.Builder toBuilder() {
    return newBuilder(this); }

  @Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fills the size cache before writing; the returned value is not used here.
    getSerializedSize();
    if ((bitField & 1) == 1) {
      output.writeInt64(1, int64Field1);
    }
  }
}
