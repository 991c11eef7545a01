package cn.jpush.im.android.proto;

import com.google.protobuf.jpush.AbstractMessageLite$Builder;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.GeneratedMessageLite$Builder;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.MessageLite$Builder;

/**
 * Mutable builder for MixedNumbers, keeping presence in its own bitField with the same bit layout.
 */
public final class MixedNumbersBuilder extends GeneratedMessageLite$Builder
  implements MixedNumbersOrBuilder
{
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
    // The check never throws, since MixedNumbers.isInitialized always returns true.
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
  private MixedNumbersBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    while (true)
    {
      // A tag is the field number shifted left 3, ORed with the wire type: 8, 16 and 24 are fields
      // 1, 2 and 3 as varints; 0 means end of input.
      int i = input.readTag();
      switch (i)
      {
      case 0:
        return this;
      case 8:
        // A repeated occurrence overwrites, so the last value read wins.
        this.bitField |= 1;
        this.firstValue = input.readInt64();
        break;
      case 16:
        this.bitField |= 2;
        // Read as int32, so a value that does not fit 32 bits keeps only its low 32 bits.
        this.secondValue = input.readInt32();
        break;
      case 24:
        this.bitField |= 4;
        this.thirdValue = input.readInt32();
        break;
      default:
        // Unknown fields are skipped; a false return stops reading without error.
        if (!parseUnknownField(input, extensionRegistry, i))
          return this;
        break;
      }
    }
  }

  private MixedNumbersBuilder clearFields()
  {
    super.clear_2();
    this.firstValue = 0L;
    // -2, -3 and -5 are ~0x1, ~0x2 and ~0x4, clearing only the matching presence bit.
    this.bitField &= -2;
    this.secondValue = 0;
    this.bitField &= -3;
    this.thirdValue = 0;
    this.bitField &= -5;
    return this;
  }

  private MixedNumbersBuilder cloneBuilder()
  {
    // Goes through a built message, so only fields with a set bit carry over; unset ones come back
    // as zero.
    return new MixedNumbersBuilder().mergeFromMessage(buildUnchecked());
  }

  public final MixedNumbersBuilder mergeFromMessage(MixedNumbers other)
  {
    // Merging the shared default changes nothing, so it is skipped; only fields present in other
    // overwrite this builder's values.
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
    int j = 0;
    if ((i & 0x1) == 1)
      j = 0 | 0x1;
    // Values are copied even when absent; the cleared bit makes the has-methods false and writeTo
    // skip them.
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
  public final GeneratedMessageLite$Builder clear_2()
  {
    return clearFields();
  }

  @Override
  public final MessageLite$Builder clear()
  {
    return clearFields();
  }

  @Override
  public final AbstractMessageLite$Builder clone_3()
  {
    return cloneBuilder();
  }

  @Override
  public final GeneratedMessageLite$Builder clone_4()
  {
    return cloneBuilder();
  }

  @Override
  public final MessageLite$Builder clone_2()
  {
    return cloneBuilder();
  }

  @Override
  public final Object clone()
  {
    return cloneBuilder();
  }

  @Override
  public final GeneratedMessageLite getDefaultInstanceForType_2()
  {
    return MixedNumbers.defaultInstance();
  }

  @Override
  public final MessageLite getDefaultInstanceForType()
  {
    return MixedNumbers.defaultInstance();
  }

  @Override
  public final AbstractMessageLite$Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public final GeneratedMessageLite$Builder mergeFrom(GeneratedMessageLite message)
  {
    return mergeFromMessage((MixedNumbers) message);
  }

  @Override
  public final MessageLite$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return mergeFromStream(input, extensionRegistry);
  }
}
