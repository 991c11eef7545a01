/*
 * Builds TimeRange messages from parsed wire data, from another TimeRange, or through
 * setStartTime. Every write stores the value and its presence bit together. buildUnchecked copies
 * the values and bits into a new TimeRange, and build, buildPartial and clone all pass through it.
 * Later input for a field overwrites earlier input.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class TimeRangeBuilder extends GeneratedMessageLite.Builder implements TimeRangeOrBuilder
  {
    // presence bits: 0x1 startTime, 0x2 endTime
    private int bitField0;
    private long startTime;
    private long endTime;

    TimeRangeBuilder() {
    }

    // reads fields until the end of input or a tag that cannot be skipped
    private TimeRangeBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      boolean done = false;
      while (!done) {
        // Tag 8 is field 1 and tag 16 is field 2, both varints. Tag 0 ends the input, and any tag
        // that skipField cannot skip also stops the loop.
        int tag = input.readTag();
        switch (tag)
        {
        default:
          if (input.skipField(tag)) {
            continue;
          }
          done = true;
          break;
        case 0:
          done = true;
          break;
        case 8:
          this.bitField0 |= 1;
          // If field 1 appears more than once on the wire, the last value is kept.
          this.startTime = input.readInt64();
          break;
        case 16:
          this.bitField0 |= 2;
          this.endTime = input.readInt64();
        }
      }

      return this;
    }

    static TimeRangeBuilder create() {
      return new TimeRangeBuilder();
    }

    /**
     * Zeroes each value and clears its bit (-2 clears 0x1, -3 clears 0x2), so a build afterwards
     * has zero values and no presence bits.
     */
    private TimeRangeBuilder reset() {
      super.clear();
      this.startTime = 0L;
      this.bitField0 &= -2;
      this.endTime = 0L;
      this.bitField0 &= -3;
      return this;
    }

    public final TimeRangeBuilder setStartTime(long value) {
      this.bitField0 |= 1;
      this.startTime = value;

      return this;
    }

    /**
     * Copies through a built snapshot, so only fields with presence bits carry over.
     */
    private TimeRangeBuilder cloneBuilder() {
      return new TimeRangeBuilder().mergeTimeRange(buildUnchecked());
    }

    public final TimeRangeBuilder mergeTimeRange(TimeRange other)
    {
      // The default instance is skipped, checked by identity; otherwise only present fields
      // overwrite. endTime has no setter here, so it is assigned directly.
      if (other != TimeRange.getDefaultInstance()) {
        if (other.hasStartTime()) {
          setStartTime(other.getStartTime());
        }
        if (other.hasEndTime()) {
          long value = other.getEndTime();
          this.bitField0 |= 2;
          this.endTime = value;
        }
      }
      return this;
    }

    /**
     * TimeRange.isInitialized always returns true, so this never throws.
     */
    public final TimeRange buildChecked() {
      TimeRange result = buildUnchecked();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    public final TimeRange buildUnchecked()
    {
      TimeRange result = new TimeRange(this, (byte) 0);
      int i = this.bitField0;
      int j = 0;
      // Values are copied even when unset, in which case they are 0; only the bits say which
      // fields are present. Example: after setStartTime(7), result.bitField0 is 0x1 and
      // result.endTime is 0.
      if ((i & 0x1) == 1) {
        j = 0x0 | 0x1;
      }
      result.startTime = this.startTime;
      if ((i & 0x2) == 2) {
        j |= 2;
      }
      result.endTime = this.endTime;
      result.bitField0 = j;
      return result;
    }

    @Override
    public final MessageLite build() {
      return buildChecked();
    }

    @Override
    public final MessageLite buildPartial() {
      return buildUnchecked();
    }

    @Override
    public final TimeRangeBuilder clear() {
      return reset();
    }

    @Override
    public final TimeRangeBuilder clone() {
      return cloneBuilder();
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType()
    {
      return TimeRange.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() { return true; }

    @Override
    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
      return mergeTimeRange((TimeRange) message);
    }

    @Override
    public final TimeRangeBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return mergeFromStream(input, extensionRegistry);
    }
  }
