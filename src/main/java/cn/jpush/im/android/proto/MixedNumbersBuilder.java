/*
 * MixedNumbersBuilder is a mutable builder for MixedNumbers that collects one 64-bit and two
 * 32-bit fields with their presence bits. The fields come from a protobuf stream or from another
 * MixedNumbers, since this builder has no per-field setters. buildUnchecked copies all three
 * values and only the set bits into a new message. build adds an initialization check on that
 * message. clear zeroes the values and bits, and clone rebuilds a fresh builder from a snapshot
 * produced by buildUnchecked.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class MixedNumbersBuilder extends GeneratedMessageLite.Builder
  implements MixedNumbersOrBuilder
{
  /**
   * Bits 0x1, 0x2 and 0x4 mark firstValue, secondValue and thirdValue as present.
   */
  private int bitField;
  private long firstValue;
  private int secondValue;
  private int thirdValue;

  MixedNumbersBuilder()
  {
  }

  @Override
  public final MessageLite build()
  {
    // Builds first and then asks the new message, not the builder, whether it is initialized,
    // throwing the uninitialized-message exception if not.
    MixedNumbers localMixedNumbers = buildUnchecked();
    if (!localMixedNumbers.isInitialized())
      throw newUninitializedMessageException(localMixedNumbers);
    return localMixedNumbers;
  }

  @Override
  public final boolean isInitialized()
  {
    return true;
  }

  // Reads fields until the end of input or an unknown field that cannot be parsed.
  private MixedNumbersBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException
  {
    while (true)
    {
      // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type; 0 is returned when input
      // ends. A field seen twice keeps the later value.
      int i = input.readTag();
      switch (i)
      {
      case 0:
        return this;
      case 8:
        this.bitField |= 1;
        this.firstValue = input.readInt64();
        break;
      case 16:
        this.bitField |= 2;
        this.secondValue = input.readInt32();
        break;
      case 24:
        this.bitField |= 4;
        this.thirdValue = input.readInt32();
        break;
      default:
        // Unrecognized fields are skipped and not kept, so they are absent from anything built
        // afterwards.
        if (!input.skipField(i))
          return this;
        break;
      }
    }
  }

  private MixedNumbersBuilder clearFields()
  {
    super.clear();
    this.firstValue = 0L;
    // The masks -2, -3 and -5 each keep every bit except 0x1, 0x2 or 0x4 respectively.
    this.bitField &= -2;
    this.secondValue = 0;
    this.bitField &= -3;
    this.thirdValue = 0;
    this.bitField &= -5;
    return this;
  }

  private MixedNumbersBuilder cloneBuilder()
  {
    return new MixedNumbersBuilder().mergeFromMessage(buildUnchecked());
  }

  public final MixedNumbersBuilder mergeFromMessage(MixedNumbers other)
  {
    // Merging the default instance is skipped because it has no bits set. Each present field in
    // other overwrites this builder's value and sets its bit; absent fields are left as they are.
    if (other != MixedNumbers.defaultInstance())
    {
      if (other.hasFirstValue())
      {
        long l = other.getFirstValue();
        this.bitField |= 1;
        this.firstValue = l;
      }
      if (other.hasSecondValue())
      {
        int j = other.getSecondValue();
        this.bitField |= 2;
        this.secondValue = j;
      }
      if (other.hasThirdValue())
      {
        int i = other.getThirdValue();
        this.bitField |= 4;
        this.thirdValue = i;
      }
    }
    return this;
  }

  public final MixedNumbers buildUnchecked()
  {
    MixedNumbers localMixedNumbers = new MixedNumbers(this, (byte)0);
    int i = this.bitField;
    // The message's bits start at 0 and gain only the set bits; 0 | 0x1 is simply 1.
    int j = 0;
    if ((i & 0x1) == 1)
      j = 0 | 0x1;
    localMixedNumbers.firstValue = this.firstValue;
    if ((i & 0x2) == 2)
      j |= 2;
    localMixedNumbers.secondValue = this.secondValue;
    if ((i & 0x4) == 4)
      j |= 4;
    localMixedNumbers.thirdValue = this.thirdValue;
    localMixedNumbers.bitField = j;
    return localMixedNumbers;
  }

  @Override
  public final MessageLite buildPartial()
  {
    return buildUnchecked();
  }

  @Override
  public final MixedNumbersBuilder clear()
  {
    return clearFields();
  }

  @Override
  public final MixedNumbersBuilder clone()
  {
    return cloneBuilder();
  }

  @Override
  public final GeneratedMessageLite getDefaultInstanceForType()
  {
    return MixedNumbers.defaultInstance();
  }

  @Override
  public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message)
  {
    // Passing any other message type throws a ClassCastException at this cast.
    return mergeFromMessage((MixedNumbers) message);
  }

  @Override
  public final MixedNumbersBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException
  {
    return mergeFromStream(input, extensionRegistry);
  }
}
