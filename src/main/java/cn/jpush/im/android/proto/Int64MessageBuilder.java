package cn.jpush.im.android.proto;

import com.google.protobuf.jpush.AbstractMessageLite$Builder;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.GeneratedMessageLite$Builder;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.MessageLite$Builder;

/**
 * Mutable builder for Int64Message. Bit 0x1 of bitField0 records whether int64Field1 was set, so
 * an explicit 0 is still serialized.
 */
public final class Int64MessageBuilder extends GeneratedMessageLite$Builder
    implements ExtraOrBuilder {
  private int bitField0;
  private long int64Field1;
  
  Int64MessageBuilder() {
  }

  // Reads fields until the end tag or a field that cannot be skipped.
  private Int64MessageBuilder parseFields(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 at end of input, which ends the merge.
        case 0:
          break;
        // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
        case 8:
          bitField0 |= 0x1;
          int64Field1 = input.readInt64();
          continue;
        default:
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            break;
          }
          continue;
      }
      return this;
    }
  }

  static Int64MessageBuilder create() {
    return new Int64MessageBuilder();
  }
  
  /**
   * Zeroes the value and clears its has-bit, so a reused builder does not carry the old field into
   * the next message.
   */
  private Int64MessageBuilder resetBuilder() {
    super.clear_2();
    int64Field1 = 0L;
    bitField0 &= (~0x1);
    return this;
  }

  /**
   * Copies through a built message, so only a field whose has-bit is set reaches the copy.
   */
  private Int64MessageBuilder cloneBuilder() {
    return new Int64MessageBuilder().mergeFrom(buildPartialMessage());
  }

  public final Int64MessageBuilder mergeFrom(Int64Message other) {
    // The default instance never has field 1 set, so merging it changes nothing.
    if (other != Int64Message.getDefaultInstance() && other.hasInt64Field1()) {
      long value = other.getInt64Field1();
      bitField0 |= 0x1;
      int64Field1 = value;
    }
    return this;
  }
  
  public final Int64Message buildPartialMessage() {
    Int64Message result = new Int64Message(this, (byte) 0);
    // Turns the builder's has-bit into the message's bit: 1 when set, 0 otherwise.
    int to_bitField0_ = (bitField0 & 0x1) != 1 ? 0 : 1;
    result.int64Field1 = int64Field1;
    result.bitField = to_bitField0_;
    return result;
  }

  @Override
  public final MessageLite build() {
    // Never throws here, because the shown isInitialized always returns true.
    Int64Message result = buildPartialMessage();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final MessageLite buildPartial() {
    return buildPartialMessage();
  }

  @Override
  public final GeneratedMessageLite$Builder clear_2() {
    return resetBuilder();
  }

  @Override
  public final MessageLite$Builder clear() {
    return resetBuilder();
  }

  @Override
  public final AbstractMessageLite$Builder clone_3() {
    return cloneBuilder();
  }

  @Override
  public final GeneratedMessageLite$Builder clone_4() {
    return cloneBuilder();
  }

  @Override
  public final MessageLite$Builder clone_2() {
    return cloneBuilder();
  }

  @Override
  public final Object clone() {
    return cloneBuilder();
  }

  @Override
  public final GeneratedMessageLite getDefaultInstanceForType_2() {
    return Int64Message.getDefaultInstance();
  }

  @Override
  public final MessageLite getDefaultInstanceForType() {
    return Int64Message.getDefaultInstance();
  }

  /**
   * There are no required fields, so a builder is always complete.
   */
  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessageLite$Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return parseFields(input, extensionRegistry);
  }

  @Override
  public final GeneratedMessageLite$Builder mergeFrom(GeneratedMessageLite other) {
    return mergeFrom((Int64Message) other);
  }

  @Override
  public final MessageLite$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return parseFields(input, extensionRegistry);
  }
}
