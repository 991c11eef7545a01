/*
 * LongPairBuilder is a mutable builder for LongPair that gathers the two 64-bit fields and their
 * presence bits from a protobuf stream, from another LongPair, or from setFirstValue.
 * buildUnchecked copies the values into a new message and carries over only the bits that are set.
 * build goes through buildChecked, which also asks the new message whether it is initialized.
 * clear resets both fields and bits, and clone snapshots the current state through buildUnchecked
 * and merges it into a fresh builder.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class LongPairBuilder extends GeneratedMessageLite.Builder
  implements LongPairOrBuilder
{
  /**
   * Uses the same bit layout as LongPair: 0x1 for firstValue and 0x2 for secondValue.
   */
  private int bitField;
  private long firstValue;
  private long secondValue;

  LongPairBuilder()
  {
  }

  // Reads fields until the end of input or an unknown field that cannot be parsed.
  private LongPairBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException
  {
    while (true)
    {
      // A tag packs the field number and wire type as (field << 3) | type, so 8 is field 1 and 16
      // is field 2, both varints; 0 comes back at end of input. A repeated field overwrites the
      // earlier value.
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
        this.secondValue = input.readInt64();
        break;
      default:
        // Unknown fields are read past and discarded, so they never reach the built message.
        if (!input.skipField(i))
          return this;
        break;
      }
    }
  }

  private LongPairBuilder clearFields()
  {
    super.clear();
    this.firstValue = 0L;
    // -2 is every bit but 0x1 and -3 is every bit but 0x2, so each mask clears exactly one
    // presence bit.
    this.bitField &= -2;
    this.secondValue = 0L;
    this.bitField &= -3;
    return this;
  }

  private LongPairBuilder cloneBuilder()
  {
    // Going through a built message means only fields whose bits are set are copied into the new
    // builder.
    return new LongPairBuilder().mergeFromMessage(buildUnchecked());
  }

  public final LongPairBuilder setFirstValue(long value)
  {
    this.bitField |= 1;
    this.firstValue = value;
    return this;
  }

  public final LongPairBuilder mergeFromMessage(LongPair other)
  {
    // The default instance has no bits set, so merging it would change nothing. Only fields
    // present in other overwrite this builder; absent ones keep their current values.
    if (other != LongPair.defaultInstance())
    {
      if (other.hasFirstValue())
        setFirstValue(other.getFirstValue());
      if (other.hasSecondValue())
      {
        long l = other.getSecondValue();
        this.bitField |= 2;
        this.secondValue = l;
      }
    }
    return this;
  }

  @Override
  public final boolean isInitialized()
  {
    return true;
  }

  public final LongPair buildChecked()
  {
    LongPair localLongPair = buildUnchecked();
    if (!localLongPair.isInitialized())
      throw newUninitializedMessageException(localLongPair);
    return localLongPair;
  }

  public final LongPair buildUnchecked()
  {
    LongPair localLongPair = new LongPair(this, (byte)0);
    int k = this.bitField;
    // The message's bits are rebuilt from scratch, so only the two known bits carry over. Values
    // are copied even when unset, and they are 0 after construction or clear.
    int i = 0;
    if ((k & 0x1) == 1)
      i |= 0x1;
    localLongPair.firstValue = this.firstValue;
    if ((k & 0x2) == 2)
      i |= 0x2;
    localLongPair.secondValue = this.secondValue;
    localLongPair.bitField = i;
    return localLongPair;
  }

  @Override
  public final MessageLite build()
  {
    return buildChecked();
  }

  @Override
  public final MessageLite buildPartial()
  {
    return buildUnchecked();
  }

  @Override
  public final LongPairBuilder clear()
  {
    return clearFields();
  }

  @Override
  public final LongPairBuilder clone()
  {
    return cloneBuilder();
  }

  @Override
  public final GeneratedMessageLite getDefaultInstanceForType()
  {
    return LongPair.defaultInstance();
  }

  @Override
  public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message)
  {
    // A message of any other type fails this cast with a ClassCastException.
    return mergeFromMessage((LongPair) message);
  }

  @Override
  public final LongPairBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException
  {
    return mergeFromStream(input, extensionRegistry);
  }
}
