/*
 * Immutable protobuf-lite message holding two optional booleans as field numbers 1 and 2, each
 * paired with a presence bit in bitField. Instances come from BoolFlagsBuilder.buildPartial, which
 * copies the values and presence bits; the static default instance has no bits set. Serialization
 * writes a field only when its bit is set. The encoded size is computed once and cached, so fields
 * must not change after the first size or write call.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class BoolFlags extends
    GeneratedMessageLite implements BoolFlagsOrBuilder {
  private static final BoolFlags defaultInstance = new BoolFlags();

  // bit 0: first flag set, bit 1: second flag set
  int bitField;
  boolean firstFlag_;
  boolean secondFlag_;
  /**
   * -1 means not yet computed; isInitialized then stores 1, since the message has no required
   * fields.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static {
    defaultInstance.firstFlag_ = false;
    defaultInstance.secondFlag_ = false;
  }

  // Use BoolFlags.newBuilder() to construct.
  private BoolFlags() {}

  BoolFlags(BoolFlagsBuilder builder) {
    super(builder);
  }

  public static BoolFlagsBuilder newBuilder(BoolFlags prototype) {
    return BoolFlagsBuilder.create().mergeFrom(prototype);
  }

  public static BoolFlags getDefaultInstance() {
    return defaultInstance;
  }

  public static BoolFlagsBuilder newBuilder() {
    return BoolFlagsBuilder.create();
  }

  public boolean hasFirstFlag() {
    return (bitField & 1) == 1;
  }
  public boolean getFirstFlag() {
    return firstFlag_;
  }

  public boolean hasSecondFlag() {
    return (bitField & 2) == 2;
  }
  public boolean getSecondFlag() {
    return secondFlag_;
  }

  @Override
  public final MessageLite getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Cache hit; nothing resets the cached size, so it reflects the fields as they were on the
    // first call.
    if (size != -1) return size;

    size = 0;
    // Each present flag costs one tag byte plus one value byte: with both present the size is 4,
    // with only the second present it is 2.
    if (hasFirstFlag()) {
      size += CodedOutputStream
        .computeBoolSize(1, getFirstFlag());
    }
    if (hasSecondFlag()) {
      size += CodedOutputStream
        .computeBoolSize(2, getSecondFlag());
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
    return BoolFlagsBuilder.create();
  }

  @Override
  public final MessageLite.Builder toBuilder() {
    return BoolFlagsBuilder.create().mergeFrom(this);
  }

  @Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fills the size cache before any field is written; the returned value is not used here.
    getSerializedSize();
    if (hasFirstFlag()) {
      output.writeBool(1, getFirstFlag());
    }
    if (hasSecondFlag()) {
      output.writeBool(2, getSecondFlag());
    }
  }
}
