/*
 * A protobuf message with two optional signed 64-bit fields, start time and end time, numbered 1
 * and 2. TimeRangeBuilder fills the package-visible fields and presence bits. hasStartTime and
 * hasEndTime read the bits, while the getters return the stored value, which is 0 when the field
 * is unset. Serialization writes only the fields whose bit is set, after computing and caching the
 * size.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class TimeRange extends GeneratedMessageLite
  implements TimeRangeOrBuilder
{
  // presence bits: 0x1 startTime, 0x2 endTime
  int bitField0;
  long startTime;
  long endTime;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  private static final TimeRange DEFAULT_INSTANCE;

  public final boolean hasEndTime() {
    return (this.bitField0 & 0x2) == 2;
  }

  public final long getEndTime() {
    return this.endTime;
  }

  private TimeRange(TimeRangeBuilder builder) {
    super(builder);
  }

  private TimeRange() {
  }

  public static TimeRangeBuilder newBuilderFrom(TimeRange other) {
    return TimeRangeBuilder.create().mergeTimeRange(other);
  }

  public static TimeRange getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static TimeRangeBuilder newBuilder() {
    return TimeRangeBuilder.create();
  }

  public final boolean hasStartTime()
  {
    return (this.bitField0 & 0x1) == 1;
  }

  public final long getStartTime() {
    return this.startTime;
  }

  @Override
  public final MessageLite getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final int getSerializedSize() {
    // The size is computed once, and -1 means not computed yet. Example: with only startTime = 5
    // set, the size is 1 tag byte plus 1 varint byte, so 2. A negative value takes 10 varint
    // bytes, giving 11.
    int size = this.memoizedSerializedSize;
    if (size == -1) {
      size = 0;
      if ((this.bitField0 & 0x1) == 1) {
        size += CodedOutputStream.computeInt64Size(1, this.startTime);
      }
      if ((this.bitField0 & 0x2) == 2) {
        size += CodedOutputStream.computeInt64Size(2, this.endTime);
      }
      this.memoizedSerializedSize = size;
    }
    return size;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    // No required fields, so this always returns true.
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final MessageLite.Builder newBuilderForType() {
    return TimeRangeBuilder.create();
  }

  @Override
  public final MessageLite.Builder toBuilder() {
    return TimeRangeBuilder.create().mergeTimeRange(this);
  }

  @Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fills the size cache before writing, using the same presence bits that getSerializedSize
    // uses.
    getSerializedSize();
    if ((this.bitField0 & 0x1) == 1) {
      output.writeInt64(1, this.startTime);
    }
    if ((this.bitField0 & 0x2) == 2) {
      output.writeInt64(2, this.endTime);
    }
  }

  /**
   * Package-visible entry point used by TimeRangeBuilder; the byte argument is ignored.
   */
  TimeRange(TimeRangeBuilder builder, byte unused)
  {
    this(builder);
  }

  static
  {
    // The default instance has no presence bits set, so it serializes to zero bytes.
    DEFAULT_INSTANCE = new TimeRange();
    DEFAULT_INSTANCE.startTime = 0L;
    DEFAULT_INSTANCE.endTime = 0L;
  }
}
