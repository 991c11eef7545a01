/*
 * Mutable builder for AckMessage: code and value are set by mergeFromMessage or by parsing a
 * CodedInputStream, and bitField0 records which were set. buildUnchecked copies the fields and
 * presence bits into a new AckMessage and leaves the builder unchanged, so it can build again.
 * clear resets both fields and their bits. clone builds a snapshot and merges it into a fresh
 * builder.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class AckMessageBuilder extends GeneratedMessageLite.Builder
    implements AckMessageOrBuilder {
  private int bitField0;
  private int code;
  private long value;

  AckMessageBuilder() {
  }

  private AckMessageBuilder clearFields() {
    super.clear();
    code = 0;
    // Clearing the bit, not just zeroing the value, makes hasCode false on the next built message.
    bitField0 = (bitField0 & ~0x00000001);
    value = 0L;
    bitField0 = (bitField0 & ~0x00000002);
    return this;
  }
  private AckMessageBuilder cloneInternal() {
    return new AckMessageBuilder().mergeFromMessage(buildUnchecked());
  }

  @Override
  public final GeneratedMessageLite getDefaultInstanceForType() {
    return cn.jpush.im.android.proto.AckMessage.getDefaultInstance();
  }

  @Override
  public final AckMessage build() {
    AckMessage result = buildUnchecked();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final MessageLite buildPartial() {
    return buildUnchecked();
  }

  public final AckMessage buildUnchecked() {
    // Each call returns a new instance, never the shared default, so clone's mergeFromMessage
    // always copies rather than taking the default-instance shortcut.
    AckMessage result = new AckMessage(this, (byte) 0);
    int from_bitField0 = bitField0;
    // Presence bits are rebuilt one by one; fields are copied even when unset, carrying their zero
    // defaults.
    int to_bitField0 = 0;
    if (((from_bitField0 & 0x00000001) == 0x00000001)) {
      to_bitField0 |= 0x00000001;
    }
    result.code = code;
    if (((from_bitField0 & 0x00000002) == 0x00000002)) {
      to_bitField0 |= 0x00000002;
    }
    result.value = value;
    result.bitField0 = to_bitField0;
    return result;
  }

  @Override
  public final AckMessageBuilder clear() {
    return clearFields();
  }

  @Override
  public final AckMessageBuilder clone() {
    return cloneInternal();
  }

  /**
   * Tag 8 = (1 << 3) | 0 is code and tag 16 = (2 << 3) | 0 is value, both varints. A tag of 0, or
   * a false result from skipField, ends the loop. When a tag repeats, the last value wins.
   */
  private AckMessageBuilder mergeFromStream(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          // readTag returns 0 at end of input, so an empty stream leaves the builder untouched.
          return this;
        default: {
          if (!input.skipField(tag)) {
            return this;
          }
          break;
        }
        case 8: {
          bitField0 |= 0x00000001;
          code = input.readInt32();
          break;
        }
        case 16: {
          bitField0 |= 0x00000002;
          value = input.readInt64();
          break;
        }
      }
    }
  }

  @Override
  public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
    // Passing any other message type fails the cast with ClassCastException.
    return mergeFromMessage((AckMessage) other);
  }

  @Override
  public final AckMessageBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  public final AckMessageBuilder mergeFromMessage(AckMessage other) {
    // The default instance has no bits set, so skipping it changes nothing; for other messages
    // only present fields overwrite, so merging {code 3} into {code 1, value 9} gives {code 3,
    // value 9}.
    if (other == cn.jpush.im.android.proto.AckMessage.getDefaultInstance()) return this;
    if (other.hasCode()) {
      bitField0 |= 0x00000001;
      code = other.getCode();
    }
    if (other.hasValue()) {
      bitField0 |= 0x00000002;
      value = other.getValue();
    }
    return this;
  }
}
