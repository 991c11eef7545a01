/*
 * Accumulates the five fields of the multi-field message and their presence bits from parsed wire
 * data or from another message, then copies them into a new message. Parsing and merging set the
 * matching bit with each value, so the built message serializes exactly the fields that were seen.
 * clone goes through build-then-merge, so unset fields stay unset in the copy.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class MultiFieldMessageBuilder extends GeneratedMessageLite.Builder
    implements MultiFieldMessageOrBuilder {
  /**
   * Bit n-1 marks field n as present, matching the message's own bitField layout.
   */
  private int bitField;
  private long int64Field1;
  private int int32Field2;
  private long int64Field3;
  private long int64Field4;
  /**
   * Starts as the empty byte string, so an unset field does not hold null.
   */
  private ByteString bytesField5 = ByteString.EMPTY;
  
  MultiFieldMessageBuilder() {
  }

  // Reads fields until the end tag or a field that cannot be skipped.
  private MultiFieldMessageBuilder parseFields(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 marks the end of input; the break leaves the switch, and the loop then returns
        // this.
        case 0:
          break;
        // Tags are field number << 3 | wire type: 8, 16, 24 and 32 are fields 1 to 4 as varints,
        // and 42 is field 5 as a length-delimited value (5 << 3 | 2).
        case 8:
          bitField |= 1;
          int64Field1 = input.readInt64();
          continue;
        case 16:
          bitField |= 2;
          int32Field2 = input.readInt32();
          continue;
        case 24:
          bitField |= 4;
          int64Field3 = input.readInt64();
          continue;
        case 32:
          bitField |= 8;
          int64Field4 = input.readInt64();
          continue;
        case 42:
          bitField |= 16;
          bytesField5 = input.readBytes();
          continue;
        default:
          // Unknown fields are skipped and not kept; a false result, returned for an end-group
          // tag, ends parsing.
          if (!input.skipField(tag)) {
            break;
          }
          continue;
      }
      return this;
    }
  }

  static MultiFieldMessageBuilder create() {
    return new MultiFieldMessageBuilder();
  }
  
  private MultiFieldMessageBuilder resetBuilder() {
    // Returns each value to its default and drops its bit, so a reused builder starts empty.
    super.clear();
    int64Field1 = 0L;
    bitField &= (~0x1);
    int32Field2 = 0;
    bitField &= (~0x2);
    int64Field3 = 0L;
    bitField &= (~0x4);
    int64Field4 = 0L;
    bitField &= (~0x8);
    bytesField5 = ByteString.EMPTY;
    bitField &= (~0x10);
    return this;
  }

  private MultiFieldMessageBuilder cloneBuilder() {
    return new MultiFieldMessageBuilder().mergeFrom(buildPartialMessage());
  }

  public final MultiFieldMessageBuilder mergeFrom(MultiFieldMessage other)
  {
    // Merging the default instance changes nothing. Otherwise each field present in other
    // overwrites this builder's value and sets its bit, and absent fields leave the builder as it
    // was.
    if (other != MultiFieldMessage.getDefaultInstance()) {
      if (other.hasInt64Field1()) {
        long value = other.getInt64Field1();
        bitField |= 1;
        int64Field1 = value;
      }
      if (other.hasInt32Field2()) {
        int value = other.getInt32Field2();
        bitField |= 2;
        int32Field2 = value;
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
      if (other.hasBytesField5()) {
        ByteString value = other.getBytesField5();
        // Refuses a null byte string before it is stored or marked present.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField |= 16;
        bytesField5 = value;
      }
    }
    return this;
  }
  
  public final MultiFieldMessage buildPartialMessage() {
    MultiFieldMessage result = new MultiFieldMessage(this, (byte) 0);
    // Values are copied even for unset fields; only the copied bits decide which ones are
    // serialized.
    int from_bitField0_ = bitField;
    int to_bitField0_ = 0;
    if ((from_bitField0_ & 0x1) == 1) {
      to_bitField0_ |= 1;
    }
    result.int64Field1 = int64Field1;
    if ((from_bitField0_ & 0x2) == 2) {
      to_bitField0_ |= 2;
    }
    result.int32Field2 = int32Field2;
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
    result.bytesField5 = bytesField5;
    result.bitField = to_bitField0_;
    return result;
  }

  @Override
  public final MessageLite build() {
    MultiFieldMessage result = buildPartialMessage();
    // Cannot throw here, because the message's isInitialized always returns true.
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
  public final MultiFieldMessageBuilder clear() {
    return resetBuilder();
  }

  @Override
  public final MultiFieldMessageBuilder clone() {
    return cloneBuilder();
  }

  @Override
  public final GeneratedMessageLite getDefaultInstanceForType() {
    return MultiFieldMessage.getDefaultInstance();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
    // A message of another type fails the cast with ClassCastException.
    return mergeFrom((MultiFieldMessage) other);
  }

  @Override
  public final MultiFieldMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    return parseFields(input, extensionRegistry);
  }
}
