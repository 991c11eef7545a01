/*
 * MixedNumbers is a protobuf lite message with three optional fields: a 64-bit integer as field 1
 * and two 32-bit integers as fields 2 and 3, each tracked by its own bit in bitField. Values
 * arrive only through MixedNumbersBuilder via the package-private constructor, or stay zero in the
 * shared default instance. getSerializedSize counts only the present fields and caches the result.
 * writeTo writes the same present fields in ascending field order, keeping the declared size and
 * the written bytes in step.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class MixedNumbers extends GeneratedMessageLite
  implements MixedNumbersOrBuilder
{
  private static final MixedNumbers DEFAULT_INSTANCE = new MixedNumbers();
  /**
   * Presence bits: 0x1 for firstValue, 0x2 for secondValue and 0x4 for thirdValue.
   */
  int bitField;
  long firstValue;
  int secondValue;
  int thirdValue;
  /**
   * -1 means not yet checked and 1 means initialized.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means no size has been computed yet; otherwise it holds the cached byte count.
   */
  private int memoizedSerializedSize = -1;

  static
  {
    // These match the Java defaults and are what the getters return when a field is absent.
    DEFAULT_INSTANCE.firstValue = 0L;
    DEFAULT_INSTANCE.secondValue = 0;
    DEFAULT_INSTANCE.thirdValue = 0;
  }

  private MixedNumbers()
  {
  }

  private MixedNumbers(MixedNumbersBuilder builder)
  {
    super(builder);
  }

  MixedNumbers(MixedNumbersBuilder builder, byte unused)
  {
    this(builder);
  }

  public static MixedNumbersBuilder newBuilderFrom(MixedNumbers message)
  {
    return newBuilder().mergeFromMessage(message);
  }

  public static MixedNumbers defaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static MixedNumbersBuilder newBuilder()
  {
    return new MixedNumbersBuilder();
  }

  public final boolean hasFirstValue()
  {
    return (this.bitField & 0x1) == 1;
  }

  public final long getFirstValue()
  {
    return this.firstValue;
  }

  public final boolean hasSecondValue()
  {
    return (this.bitField & 0x2) == 2;
  }

  public final int getSecondValue()
  {
    return this.secondValue;
  }

  public final boolean hasThirdValue()
  {
    return (this.bitField & 0x4) == 4;
  }

  public final int getThirdValue()
  {
    return this.thirdValue;
  }

  @Override
  public final MessageLite getDefaultInstanceForType()
  {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final int getSerializedSize()
  {
    // Example: secondValue = 5 and thirdValue = -1 set gives 1 + 1 bytes for field 2, plus 1 tag
    // byte + 10 varint bytes for field 3, because a negative int32 is sign-extended, for a total
    // of 13.
    int i = this.memoizedSerializedSize;
    if (i == -1)
    {
      i = 0;
      if ((this.bitField & 0x1) == 1)
        i += CodedOutputStream.computeInt64Size(1, this.firstValue);
      if ((this.bitField & 0x2) == 2)
        i += CodedOutputStream.computeInt32Size(2, this.secondValue);
      if ((this.bitField & 0x4) == 4)
        i += CodedOutputStream.computeInt32Size(3, this.thirdValue);
      this.memoizedSerializedSize = i;
    }
    return i;
  }

  @Override
  public final boolean isInitialized()
  {
    boolean bool = true;
    byte b = this.memoizedIsInitialized;
    // Only 1 is ever stored here, so the result is true on every call.
    if (b == -1)
      this.memoizedIsInitialized = 1;
    else if (b != 1)
      bool = false;
    return bool;
  }

  @Override
  public final MessageLite.Builder newBuilderForType()
  {
    return newBuilder();
  }

  @Override
  public final MessageLite.Builder toBuilder()
  {
    return newBuilder().mergeFromMessage(this);
  }

  @Override
  protected final Object writeReplace() throws java.io.ObjectStreamException
  {
    return super.writeReplace();
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException
  {
    // Called to fill the size cache before writing; the result itself is not needed.
    getSerializedSize();
    if ((this.bitField & 0x1) == 1)
      output.writeInt64(1, this.firstValue);
    if ((this.bitField & 0x2) == 2)
      output.writeInt32(2, this.secondValue);
    if ((this.bitField & 0x4) == 4)
      output.writeInt32(3, this.thirdValue);
  }
}
