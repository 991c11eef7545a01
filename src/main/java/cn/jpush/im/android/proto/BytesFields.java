/*
 * Immutable protobuf-lite message with three optional bytes fields numbered 1 to 3, whose presence
 * is held in bits 1, 2 and 4 of bitField. BytesFieldsBuilder.buildPartial fills the fields. The
 * default instance holds ByteString.EMPTY in each field and has no bits set. Size is computed from
 * the present fields and cached on the first call. writeTo emits fields in number order, each only
 * when its bit is set, so a present empty value is written while an absent one is not.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class BytesFields extends
    GeneratedMessageLite implements BytesFieldsOrBuilder {
  private static final BytesFields defaultInstance = new BytesFields();

  // bit 0: first set, bit 1: second set, bit 2: third set
  int bitField;
  ByteString first_;
  ByteString second_;
  ByteString third_;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static {
    // Defaults are empty rather than null, so a getter on an absent field returns an empty
    // ByteString.
    defaultInstance.first_ = ByteString.EMPTY;
    defaultInstance.second_ = ByteString.EMPTY;
    defaultInstance.third_ = ByteString.EMPTY;
  }

  // Use BytesFields.newBuilder() to construct.
  private BytesFields() {}

  BytesFields(BytesFieldsBuilder builder) {
    super(builder);
  }

  public static BytesFieldsBuilder newBuilder(BytesFields prototype) {
    return BytesFieldsBuilder.create().mergeFrom(prototype);
  }

  public static BytesFields getDefaultInstance() {
    return defaultInstance;
  }

  public static BytesFieldsBuilder newBuilder() {
    return BytesFieldsBuilder.create();
  }

  public boolean hasFirst() {
    return (bitField & 1) == 1;
  }
  public ByteString getFirst() {
    return first_;
  }

  public boolean hasSecond() {
    return (bitField & 2) == 2;
  }
  public ByteString getSecond() {
    return second_;
  }

  public boolean hasThird() {
    // Bit 4 is 1 << 2, the third presence bit.
    return (bitField & 4) == 4;
  }
  public ByteString getThird() {
    return third_;
  }

  @Override
  public final MessageLite getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Returns the cached size; nothing resets it, so it reflects the fields as they were on the
    // first call.
    if (size != -1) return size;

    size = 0;
    if (hasFirst()) {
      // Each present field costs one tag byte, a varint length and the data: a 3-byte value adds 1
      // + 1 + 3 = 5, and a present empty value adds 2.
      size += CodedOutputStream
        .computeBytesSize(1, getFirst());
    }
    if (hasSecond()) {
      size += CodedOutputStream
        .computeBytesSize(2, getSecond());
    }
    if (hasThird()) {
      size += CodedOutputStream
        .computeBytesSize(3, getThird());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final MessageLite.Builder newBuilderForType() {
    return BytesFieldsBuilder.create();
  }

  @Override
  public final MessageLite.Builder toBuilder() {
    return BytesFieldsBuilder.create().mergeFrom(this);
  }

  @Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fills the size cache before writing; the returned value is not used.
    getSerializedSize();
    if (hasFirst()) {
      output.writeBytes(1, getFirst());
    }
    if (hasSecond()) {
      output.writeBytes(2, getSecond());
    }
    if (hasThird()) {
      output.writeBytes(3, getThird());
    }
  }
}
