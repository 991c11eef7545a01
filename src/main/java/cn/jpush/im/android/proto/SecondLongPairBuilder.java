/*
 * SecondLongPairBuilder is a mutable builder for SecondLongPair holding two 64-bit values and
 * their presence bits. They can be filled from a protobuf stream, from another SecondLongPair, or
 * through setFirstValue. buildUnchecked produces a message carrying the values and only the set
 * bits. build routes through buildChecked, which checks the new message's initialization. clear
 * zeroes everything, and clone copies the set fields into a fresh builder by way of a built
 * snapshot.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class SecondLongPairBuilder extends GeneratedMessageLite.Builder
  implements SecondLongPairOrBuilder
{
  /**
   * Bit 0x1 stands for firstValue and bit 0x2 for secondValue, matching SecondLongPair.
   */
  private int bitField;
  private long firstValue;
  private long secondValue;

  SecondLongPairBuilder()
  {
  }

  // Reads fields until the end of input or an unknown field that cannot be parsed.
  private SecondLongPairBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException
  {
    while (true)
    {
      // Tag 8 is field 1 and tag 16 is field 2, each a varint ((field << 3) | 0); a 0 tag means
      // the input is exhausted. Later occurrences overwrite earlier ones.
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
        // Fields with other tags are skipped and not retained.
        if (!input.skipField(i))
          return this;
        break;
      }
    }
  }

  private SecondLongPairBuilder clearFields()
  {
    super.clear();
    this.firstValue = 0L;
    // -2 clears bit 0x1 and -3 clears bit 0x2 while leaving the others untouched.
    this.bitField &= -2;
    this.secondValue = 0L;
    this.bitField &= -3;
    return this;
  }

  private SecondLongPairBuilder cloneBuilder()
  {
    // Only fields whose bits are set survive this round trip through a built message.
    return new SecondLongPairBuilder().mergeFromMessage(buildUnchecked());
  }

  public final SecondLongPairBuilder setFirstValue(long value)
  {
    this.bitField |= 1;
    this.firstValue = value;
    return this;
  }

  public final SecondLongPairBuilder mergeFromMessage(SecondLongPair other)
  {
    // Skipped for the default instance since it has no bits to copy. Present fields replace this
    // builder's values and set their bits; absent fields leave the builder unchanged.
    if (other != SecondLongPair.defaultInstance())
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

  public final SecondLongPair buildChecked()
  {
    SecondLongPair localSecondLongPair = buildUnchecked();
    if (!localSecondLongPair.isInitialized())
      throw newUninitializedMessageException(localSecondLongPair);
    return localSecondLongPair;
  }

  public final SecondLongPair buildUnchecked()
  {
    SecondLongPair localSecondLongPair = new SecondLongPair(this, (byte)0);
    int k = this.bitField;
    // The bits are built from 0, so only 0x1 and 0x2 can carry over. Values are copied whether or
    // not they are set, and unset ones are 0 after construction or clear.
    int i = 0;
    if ((k & 0x1) == 1)
      i |= 0x1;
    localSecondLongPair.firstValue = this.firstValue;
    if ((k & 0x2) == 2)
      i |= 0x2;
    localSecondLongPair.secondValue = this.secondValue;
    localSecondLongPair.bitField = i;
    return localSecondLongPair;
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
  public final SecondLongPairBuilder clear()
  {
    return clearFields();
  }

  @Override
  public final SecondLongPairBuilder clone()
  {
    return cloneBuilder();
  }

  @Override
  public final GeneratedMessageLite getDefaultInstanceForType()
  {
    return SecondLongPair.defaultInstance();
  }

  @Override
  public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message)
  {
    // The cast throws a ClassCastException for any message that is not a SecondLongPair.
    return mergeFromMessage((SecondLongPair) message);
  }

  @Override
  public final SecondLongPairBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException
  {
    return mergeFromStream(input, extensionRegistry);
  }
}
