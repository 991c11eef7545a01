/*
 * Mutable builder for PingMessage: setFirst, mergeFromMessage and stream parsing set first and
 * second along with their presence bits in bitField0. buildUnchecked copies values and bits into a
 * new PingMessage without resetting the builder. build adds an initialization check that passes
 * here, since PingMessage.isInitialized returns true. clone builds a snapshot and merges it into a
 * fresh builder.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class PingMessageBuilder extends GeneratedMessageLite.Builder
    implements PingMessageOrBuilder {
  private int bitField0;
  private long first;
  private long second;

  PingMessageBuilder() {
  }

  private PingMessageBuilder clearFields() {
    super.clear();
    first = 0L;
    // The bit is cleared so hasFirst reports false after the reset.
    bitField0 = (bitField0 & ~0x00000001);
    second = 0L;
    bitField0 = (bitField0 & ~0x00000002);
    return this;
  }
  private PingMessageBuilder cloneInternal() {
    return new PingMessageBuilder().mergeFromMessage(buildUnchecked());
  }

  @Override
  public final GeneratedMessageLite getDefaultInstanceForType() {
    return cn.jpush.im.android.proto.PingMessage.getDefaultInstance();
  }

  @Override
  public final PingMessage build() {
    PingMessage result = buildUnchecked();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final MessageLite buildPartial() {
    return buildUnchecked();
  }

  public final PingMessage buildUnchecked() {
    // A fresh instance each call, so later changes to this builder do not affect messages already
    // built.
    PingMessage result = new PingMessage(this, (byte) 0);
    int from_bitField0 = bitField0;
    int to_bitField0 = 0;
    if (((from_bitField0 & 0x00000001) == 0x00000001)) {
      to_bitField0 |= 0x00000001;
    }
    result.first = first;
    if (((from_bitField0 & 0x00000002) == 0x00000002)) {
      to_bitField0 |= 0x00000002;
    }
    result.second = second;
    result.bitField0 = to_bitField0;
    return result;
  }

  @Override
  public final PingMessageBuilder clear() {
    return clearFields();
  }

  @Override
  public final PingMessageBuilder clone() {
    return cloneInternal();
  }

  /**
   * Tag 8 is first and tag 16 is second, both varints. A tag of 0, or a false result from
   * skipField, ends the loop. When a tag repeats, the last value wins.
   */
  private PingMessageBuilder mergeFromStream(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped, not kept, so they are lost when the message is written
          // again.
          if (!input.skipField(tag)) {
            return this;
          }
          break;
        }
        case 8: {
          bitField0 |= 0x00000001;
          first = input.readInt64();
          break;
        }
        case 16: {
          bitField0 |= 0x00000002;
          second = input.readInt64();
          break;
        }
      }
    }
  }

  @Override
  public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
    // Any other message type fails the cast with ClassCastException.
    return mergeFromMessage((PingMessage) other);
  }

  @Override
  public final PingMessageBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  public final PingMessageBuilder setFirst(long value) {
    // Sets the bit with the value, so an explicit 0 still makes hasFirst true on the built
    // message.
    bitField0 |= 0x00000001;
    first = value;
    return this;
  }

  public final PingMessageBuilder mergeFromMessage(PingMessage other) {
    // Only fields present in other overwrite this builder; merging {first 5} into {first 1, second
    // 7} gives {first 5, second 7}. The default instance has no bits set, so returning early skips
    // nothing.
    if (other == cn.jpush.im.android.proto.PingMessage.getDefaultInstance()) return this;
    if (other.hasFirst()) {
      setFirst(other.getFirst());
    }
    if (other.hasSecond()) {
      bitField0 |= 0x00000002;
      second = other.getSecond();
    }
    return this;
  }
}
