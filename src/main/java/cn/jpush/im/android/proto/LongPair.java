/*
 * LongPair is a protobuf lite message holding two optional 64-bit integers, field numbers 1 and 2,
 * whose presence is tracked in bitField. Instances come from LongPairBuilder, which copies its
 * values and set bits in through the package-private constructor, or from the shared default
 * instance, which has nothing set. getSerializedSize adds up only the present fields and caches
 * the total. writeTo emits those same fields in field-number order, so the size it reports matches
 * the bytes written.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class LongPair extends GeneratedMessageLite
  implements LongPairOrBuilder
{
  private static final LongPair DEFAULT_INSTANCE = new LongPair();
  /**
   * Presence bits: 0x1 marks firstValue as set and 0x2 marks secondValue; a value whose bit is
   * clear is neither counted nor written.
   */
  int bitField;
  long firstValue;
  long secondValue;
  /**
   * -1 means not yet checked and 1 means initialized.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means the size has not been computed yet; any other value is the cached byte count.
   */
  private int memoizedSerializedSize = -1;

  static
  {
    // Java already zeroes these fields, so this only restates the defaults that the getters return
    // for an empty message.
    DEFAULT_INSTANCE.firstValue = 0L;
    DEFAULT_INSTANCE.secondValue = 0L;
  }

  private LongPair()
  {
  }

  private LongPair(LongPairBuilder builder)
  {
    super(builder);
  }

  LongPair(LongPairBuilder builder, byte unused)
  {
    this(builder);
  }

  public static LongPairBuilder newBuilderFrom(LongPair message)
  {
    return newBuilder().mergeFromMessage(message);
  }

  public static LongPair defaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static LongPairBuilder newBuilder()
  {
    return new LongPairBuilder();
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

  public final long getSecondValue()
  {
    return this.secondValue;
  }

  @Override
  public final MessageLite getDefaultInstanceForType()
  {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final int getSerializedSize()
  {
    // Example: with only firstValue = 300 set, the tag takes 1 byte and the varint 300 takes 2, so
    // the cached size is 3; a negative value takes 10 varint bytes, giving 11.
    int i = this.memoizedSerializedSize;
    if (i == -1)
    {
      i = 0;
      if ((this.bitField & 0x1) == 1)
        i += CodedOutputStream.computeInt64Size(1, this.firstValue);
      if ((this.bitField & 0x2) == 2)
        i += CodedOutputStream.computeInt64Size(2, this.secondValue);
      this.memoizedSerializedSize = i;
    }
    return i;
  }

  @Override
  public final boolean isInitialized()
  {
    boolean bool = true;
    byte b = this.memoizedIsInitialized;
    // No code here stores anything but 1, so the first call records 1 and every call returns true.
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
    // Called only to fill memoizedSerializedSize before writing; the returned size is not used.
    getSerializedSize();
    if ((this.bitField & 0x1) == 1)
      output.writeInt64(1, this.firstValue);
    if ((this.bitField & 0x2) == 2)
      output.writeInt64(2, this.secondValue);
  }
}
