/*
 * Collects field 1 and its presence bit, either from parsed wire data or by merging another
 * message, then copies both into a new message on build. clone and clear reuse the merge and reset
 * paths, so only fields marked present carry over to a copy.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class Int64MessageBuilder extends GeneratedMessageLite.Builder
    implements ExtraOrBuilder {
  /**
   * Bit 0 records whether field 1 was set, and it is the only bit copied into the built message.
   */
  private int bitField0;
  private long int64Field1;
  
  Int64MessageBuilder() {
  }

  // Reads fields until the end tag or a field that cannot be skipped.
  private Int64MessageBuilder parseFields(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 means the input has ended; the break leaves the switch, and the loop then reaches
        // return this.
        case 0:
          break;
        // Tag 8 is field 1 with varint wire type (1 << 3 | 0); a later occurrence overwrites an
        // earlier one.
        case 8:
          bitField0 |= 0x1;
          int64Field1 = input.readInt64();
          continue;
        default:
          // Unknown fields are skipped and not kept; skipField returns false on an end-group tag,
          // which also stops parsing.
          if (!input.skipField(tag)) {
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
  
  private Int64MessageBuilder resetBuilder() {
    super.clear();
    int64Field1 = 0L;
    bitField0 &= (~0x1);
    return this;
  }

  private Int64MessageBuilder cloneBuilder() {
    // Builds a message from the current state and merges it into a fresh builder, so the copy
    // holds no shared builder fields.
    return new Int64MessageBuilder().mergeFrom(buildPartialMessage());
  }

  public final Int64MessageBuilder mergeFrom(Int64Message other) {
    // Merging the shared default instance changes nothing; a null argument fails with
    // NullPointerException at the has call.
    if (other != Int64Message.getDefaultInstance() && other.hasInt64Field1()) {
      long value = other.getInt64Field1();
      bitField0 |= 0x1;
      int64Field1 = value;
    }
    return this;
  }
  
  public final Int64Message buildPartialMessage() {
    Int64Message result = new Int64Message(this, (byte) 0);
    // Keeps only bit 0, mapping the builder's presence bit onto the message's bit.
    int to_bitField0_ = (bitField0 & 0x1) != 1 ? 0 : 1;
    result.int64Field1 = int64Field1;
    result.bitField = to_bitField0_;
    return result;
  }

  @Override
  public final MessageLite build() {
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
  public final Int64MessageBuilder clear() {
    return resetBuilder();
  }

  @Override
  public final Int64MessageBuilder clone() {
    return cloneBuilder();
  }

  @Override
  public final GeneratedMessageLite getDefaultInstanceForType() {
    return Int64Message.getDefaultInstance();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
    // A message of any other type fails the cast with ClassCastException.
    return mergeFrom((Int64Message) other);
  }

  @Override
  public final Int64MessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    return parseFields(input, extensionRegistry);
  }
}
