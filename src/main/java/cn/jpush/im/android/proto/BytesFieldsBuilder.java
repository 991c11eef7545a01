/*
 * Mutable builder for BytesFields. Fields are filled from another message through mergeFrom, from
 * a wire stream, or for field 1 through setFirst, and each store sets the matching presence bit.
 * buildPartial hands the same ByteString references and the presence bits to a new message;
 * ByteString is immutable, so sharing them leaves the built message unaffected by later builder
 * changes. build adds an initialization check that always passes.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class BytesFieldsBuilder extends
    GeneratedMessageLite.Builder<BytesFields, BytesFieldsBuilder>
    implements BytesFieldsOrBuilder {

  // bit 0: first set, bit 1: second set, bit 2: third set
  private int bitField;
  /**
   * Starts empty, not null, so buildPartial never copies null into a message.
   */
  private ByteString first_ = ByteString.EMPTY;
  private ByteString second_ = ByteString.EMPTY;
  private ByteString third_ = ByteString.EMPTY;

  // Construct using cn.jpush.im.android.proto.BytesFields.newBuilder()
  BytesFieldsBuilder() {}

  static BytesFieldsBuilder create() {
    return new BytesFieldsBuilder();
  }

  @Override
  public BytesFieldsBuilder clear() {
    super.clear();
    // Each value returns to empty and its bit is cleared, matching the default instance.
    first_ = ByteString.EMPTY;
    bitField &= ~1;
    second_ = ByteString.EMPTY;
    bitField &= ~2;
    third_ = ByteString.EMPTY;
    bitField &= ~4;
    return this;
  }
  @Override
  public BytesFieldsBuilder clone() {
    return new BytesFieldsBuilder().mergeFrom(buildPartial());
  }
  @Override
  public BytesFields getDefaultInstanceForType() {
    return BytesFields.getDefaultInstance();
  }
  @Override
  public BytesFields build() {
    BytesFields result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
  @Override
  public BytesFields buildPartial() {
    BytesFields result = new BytesFields(this);
    int fromBits = bitField;
    int toBits = 0;
    if ((fromBits & 1) == 1) {
      toBits |= 1;
    }
    // References are copied even for absent fields; the presence bits decide what gets serialized.
    result.first_ = first_;
    if ((fromBits & 2) == 2) {
      toBits |= 2;
    }
    result.second_ = second_;
    if ((fromBits & 4) == 4) {
      toBits |= 4;
    }
    result.third_ = third_;
    result.bitField = toBits;
    return result;
  }
  @Override
  public BytesFieldsBuilder mergeFrom(BytesFields other) {
    // Merging the shared default is a no-op; otherwise only present fields overwrite, and absent
    // ones keep the builder's current values.
    if (other == BytesFields.getDefaultInstance()) return this;
    if (other.hasFirst()) {
      // Field 1 goes through setFirst, while fields 2 and 3 repeat the same null check and bit set
      // inline.
      setFirst(other.getFirst());
    }
    if (other.hasSecond()) {
      ByteString value = other.getSecond();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField |= 2;
      second_ = value;
    }
    if (other.hasThird()) {
      ByteString value = other.getThird();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField |= 4;
      third_ = value;
    }
    return this;
  }
  @Override
  public boolean isInitialized() {
    return true;
  }
  @Override
  public BytesFieldsBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 is end of input, and a false skipField means an end-group tag; unknown fields are
        // dropped.
        case 0:
          return this;
        default: {
          if (!input.skipField(tag)) {
            return this;
          }
          break;
        }
        // Tags are (field << 3) | 2 for length-delimited data, giving 10, 18 and 26; a later
        // occurrence of a field replaces the earlier one.
        case 10: {
          bitField |= 1;
          first_ = input.readBytes();
          break;
        }
        case 18: {
          bitField |= 2;
          second_ = input.readBytes();
          break;
        }
        case 26: {
          bitField |= 4;
          third_ = input.readBytes();
          break;
        }
      }
    }
  }

  // bytes field 1
  public BytesFieldsBuilder setFirst(ByteString value) {
    // Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 1;
    first_ = value;
    return this;
  }
}
