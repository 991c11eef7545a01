/*
 * Builds the nested message from parsed wire data, from another message, or from setters, and
 * keeps one presence bit per field. Scalar fields are overwritten, but the two embedded messages
 * are merged. A repeated occurrence of field 2 or 5 in the input, or a merge into a field already
 * set, combines the old and new contents through the sub-message's own builder. build and
 * buildPartial differ only by the initialization check, which this message always passes.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class NestedMessageBuilder extends GeneratedMessageLite.Builder
    implements NestedMessageOrBuilder {
  private int bitField;
  private long int64Field1;
  /**
   * Starts at the BytesFields default instance, which mergeFrom compares against to choose between
   * combining and replacing.
   */
  private BytesFields messageField2 = BytesFields.getDefaultInstance();
  private long int64Field3;
  private long int64Field4;
  private BoolFlags messageField5 = BoolFlags.getDefaultInstance();
  
  NestedMessageBuilder() {
  }

  // Reads fields until the end tag or a field that cannot be skipped;
  // nested messages are merged into any value already set.
  private NestedMessageBuilder parseFields(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          break;
        case 8:
          bitField |= 1;
          int64Field1 = input.readInt64();
          continue;
        // Tag 18 is field 2, length-delimited (2 << 3 | 2). An earlier value is loaded into the
        // sub-builder first, so the new bytes merge over it.
        case 18: {
          BytesFieldsBuilder subBuilder = BytesFields.newBuilder();
          if ((bitField & 0x2) == 2) {
            subBuilder.mergeFrom(messageField2);
          }
          input.readMessage(subBuilder, extensionRegistry);
          // Goes through the setter, which sets bit 1.
          setMessageField2(subBuilder.buildPartial());
          continue;
        }
        case 24:
          bitField |= 4;
          int64Field3 = input.readInt64();
          continue;
        case 32:
          bitField |= 8;
          // Read as unsigned to match how field 4 is written.
          int64Field4 = input.readUInt64();
          continue;
        // Tag 42 is field 5, length-delimited (5 << 3 | 2), following the same merge-over-existing
        // pattern as field 2.
        case 42: {
          BoolFlagsBuilder subBuilder = BoolFlags.newBuilder();
          if ((bitField & 0x10) == 16) {
            subBuilder.mergeFrom(messageField5);
          }
          input.readMessage(subBuilder, extensionRegistry);
          messageField5 = subBuilder.build();
          // Set after the assignment here, whereas field 2's setter sets its own bit; either way
          // the bit ends up set.
          bitField |= 16;
          continue;
        }
        default:
          // Unknown fields are dropped, and a false result from skipField ends parsing the same
          // way as tag 0.
          if (!input.skipField(tag)) {
            break;
          }
          continue;
      }
      return this;
    }
  }

  static NestedMessageBuilder create() {
    return new NestedMessageBuilder();
  }
  
  private NestedMessageBuilder resetBuilder() {
    super.clear();
    int64Field1 = 0L;
    bitField &= (~0x1);
    messageField2 = BytesFields.getDefaultInstance();
    bitField &= (~0x2);
    int64Field3 = 0L;
    bitField &= (~0x4);
    int64Field4 = 0L;
    bitField &= (~0x8);
    messageField5 = BoolFlags.getDefaultInstance();
    bitField &= (~0x10);
    return this;
  }

  private NestedMessageBuilder cloneBuilder() {
    // Only set fields carry over, and because the fresh builder has no bits set, embedded messages
    // are taken by reference, not combined.
    return new NestedMessageBuilder().mergeFrom(buildPartialMessage());
  }
  
  public final NestedMessageBuilder setInt64Field1(long value) {
    bitField |= 1;
    int64Field1 = value;
    return this;
  }

  public final NestedMessageBuilder mergeFrom(NestedMessage other)
  {
    if (other != NestedMessage.getDefaultInstance()) {
      if (other.hasInt64Field1()) {
        setInt64Field1(other.getInt64Field1());
      }
      if (other.hasMessageField2()) {
        BytesFields value = other.getMessageField2();
        // Combines only when this builder already holds a non-default value. Example: on a fresh
        // builder, bit 1 is clear, so the other's BytesFields is stored as is.
        if (((bitField & 0x2) == 2) && (messageField2 != BytesFields.getDefaultInstance())) {
          // Loads the current value into a sub-builder and merges value over it.
          messageField2 = BytesFields.newBuilder(messageField2).mergeFrom(value).buildPartial();
        }
        else {
          messageField2 = value;
        }
        
        bitField |= 2;
      }
      if (other.hasInt64Field3()) {
        long value = other.getInt64Field3();
        bitField |= 4;
        int64Field3 = value;
      }
      if (other.hasInt64Field4()) {
        long value = other.getInt64Field4();
        bitField |= 8;
        int64Field4 = value;
      }
      if (other.hasMessageField5()) {
        BoolFlags value = other.getMessageField5();
        if (((bitField & 0x10) == 16) && (messageField5 != BoolFlags.getDefaultInstance())) {
          // Same combine-or-replace rule as field 2, finished with build() instead of
          // buildPartial().
          messageField5 = BoolFlags.newBuilder(messageField5).mergeFrom(value).build();
        }
        else {
          messageField5 = value;
        }
        
        bitField |= 16;
      }
    }
    return this;
  }
  
  public final NestedMessageBuilder setMessageField2(BytesFields value) {
    // Refusing null keeps bit 1 from being set without a sub-message.
    if (value == null) {
      throw new NullPointerException();
    }
    messageField2 = value;
    bitField |= 2;
    return this;
  }
  
  /**
   * Cannot throw for this message, since isInitialized always returns true; build() delegates
   * here.
   */
  public final NestedMessage buildChecked() {
    NestedMessage result = buildPartialMessage();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
  
  public final NestedMessage buildPartialMessage()
  {
    NestedMessage result = new NestedMessage(this, (byte) 0);
    int from_bitField0_ = bitField;
    int to_bitField0_ = 0;
    if ((from_bitField0_ & 0x1) == 1) {
      to_bitField0_ |= 1;
    }
    result.int64Field1 = int64Field1;
    if ((from_bitField0_ & 0x2) == 2) {
      to_bitField0_ |= 2;
    }
    // Values are copied whatever their bits, and only the copied bits decide what writeTo emits.
    result.messageField2 = messageField2;
    if ((from_bitField0_ & 0x4) == 4) {
      to_bitField0_ |= 4;
    }
    result.int64Field3 = int64Field3;
    if ((from_bitField0_ & 0x8) == 8) {
      to_bitField0_ |= 8;
    }
    result.int64Field4 = int64Field4;
    if ((from_bitField0_ & 0x10) == 16) {
      to_bitField0_ |= 16;
    }
    result.messageField5 = messageField5;
    result.bitField = to_bitField0_;
    return result;
  }

  @Override
  public final MessageLite build() {
    return buildChecked();
  }

  @Override
  public final MessageLite buildPartial() {
    return buildPartialMessage();
  }

  @Override
  public final NestedMessageBuilder clear() {
    return resetBuilder();
  }

  @Override
  public final NestedMessageBuilder clone() {
    return cloneBuilder();
  }

  @Override
  public final GeneratedMessageLite getDefaultInstanceForType() {
    return NestedMessage.getDefaultInstance();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
    return mergeFrom((NestedMessage) other);
  }

  @Override
  public final NestedMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    return parseFields(input, extensionRegistry);
  }
}
