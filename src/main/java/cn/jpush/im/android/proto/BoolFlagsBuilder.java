/*
 * Mutable builder for BoolFlags. Values arrive through mergeFrom, either from another message or
 * from a wire stream, and each store sets a presence bit alongside the value. buildPartial copies
 * values and bits into a new message. build adds the initialization check, which always passes
 * because there are no required fields. The builder can keep being used after a build because only
 * primitives are copied.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class BoolFlagsBuilder extends
    GeneratedMessageLite.Builder<BoolFlags, BoolFlagsBuilder>
    implements BoolFlagsOrBuilder {

  // bit 0: first flag set, bit 1: second flag set
  private int bitField;
  private boolean firstFlag_;
  private boolean secondFlag_;

  // Construct using cn.jpush.im.android.proto.BoolFlags.newBuilder()
  BoolFlagsBuilder() {}

  static BoolFlagsBuilder create() {
    return new BoolFlagsBuilder();
  }

  @Override
  public BoolFlagsBuilder clear() {
    super.clear();
    firstFlag_ = false;
    // Each value is reset and its presence bit cleared, so a cleared builder builds a message with
    // the same content as the default instance.
    bitField &= ~1;
    secondFlag_ = false;
    bitField &= ~2;
    return this;
  }
  @Override
  public BoolFlagsBuilder clone() {
    // Cloning goes through a built snapshot, so each present field carries its bit into the copy.
    return new BoolFlagsBuilder().mergeFrom(buildPartial());
  }
  @Override
  public BoolFlags getDefaultInstanceForType() {
    return BoolFlags.getDefaultInstance();
  }
  @Override
  public BoolFlags build() {
    BoolFlags result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
  @Override
  public BoolFlags buildPartial() {
    BoolFlags result = new BoolFlags(this);
    int fromBits = bitField;
    int toBits = 0;
    if ((fromBits & 1) == 1) {
      toBits |= 1;
    }
    // The value is copied even when absent; has* decides whether it is serialized, and an absent
    // flag reads as false.
    result.firstFlag_ = firstFlag_;
    if ((fromBits & 2) == 2) {
      toBits |= 2;
    }
    result.secondFlag_ = secondFlag_;
    result.bitField = toBits;
    return result;
  }
  @Override
  public BoolFlagsBuilder mergeFrom(BoolFlags other) {
    // Identity check only; a different message with no bits set also changes nothing, because each
    // field is copied only when it is present.
    if (other == BoolFlags.getDefaultInstance()) return this;
    if (other.hasFirstFlag()) {
      boolean value = other.getFirstFlag();
      bitField |= 1;
      firstFlag_ = value;
    }
    if (other.hasSecondFlag()) {
      boolean value = other.getSecondFlag();
      bitField |= 2;
      secondFlag_ = value;
    }
    return this;
  }
  @Override
  public boolean isInitialized() {
    return true;
  }
  @Override
  public BoolFlagsBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 marks end of input, and skipField returns false on an end-group tag, which also
        // ends this message; unknown fields are skipped and dropped.
        case 0:
          return this;
        default: {
          if (!input.skipField(tag)) {
            return this;
          }
          break;
        }
        // Tag 8 is (1 << 3) | 0, field 1 as a varint, and tag 16 is field 2; if a field repeats in
        // the stream, the last value wins.
        case 8: {
          bitField |= 1;
          firstFlag_ = input.readBool();
          break;
        }
        case 16: {
          bitField |= 2;
          secondFlag_ = input.readBool();
          break;
        }
      }
    }
  }
}
