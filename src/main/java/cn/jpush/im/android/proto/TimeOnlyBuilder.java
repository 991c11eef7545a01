/*
 * Mutable builder for TimeOnly with one value and one presence bit. setTimestamp, mergeMessage and
 * mergeFrom set both, buildInternal copies both into a new message, and clear resets them. clone
 * goes through buildPartial and mergeMessage.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class TimeOnlyBuilder
        extends GeneratedMessageLite.Builder implements TimeOnlyOrBuilder {

    TimeOnlyBuilder() {}

    /**
     * 0x1 records that timestamp_ was given; only then does the built message report hasTimestamp.
     */
    private int bitField0_;

    private long timestamp_ ;
    /**
     * <pre>
     * optional int64 timestamp = 1;
     * </pre>
     */
    public TimeOnlyBuilder setTimestamp(long value) {
        bitField0_ |= 0x00000001;
        timestamp_ = value;

        return this;
    }

    @Override
    public TimeOnly getDefaultInstanceForType() {
        return TimeOnly.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public TimeOnly build() {
        return buildChecked();
    }
    /**
     * Throws an UninitializedMessageException if not initialized.
     */
    public TimeOnly buildChecked() {
        TimeOnly result = buildInternal();
        // TimeOnly has no required fields and its isInitialized returns true, so build returns
        // what buildPartial would.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }

        return result;
    }

    @Override
    public TimeOnly buildPartial() {
        return buildInternal();
    }

    public TimeOnly buildInternal() {
        TimeOnly result = new TimeOnly(this);

        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;

        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        // The value is copied even if unset, arriving as 0 with no presence bit.
        result.timestamp = timestamp_;
        result.presenceBits = to_bitField0_;

        return result;
    }

    @Override
    public TimeOnlyBuilder clone() {
        return new TimeOnlyBuilder().mergeMessage(buildPartial());
    }

    public TimeOnlyBuilder mergeMessage(TimeOnly other) {
        // The default instance has nothing present, so merging it is skipped.
        if (other == TimeOnly.getDefaultInstance()) return this;
        if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
        }

        return this;
    }

    @Override
    public TimeOnlyBuilder mergeFrom(GeneratedMessageLite other) {
        return mergeMessage((TimeOnly) other);
    }

    @Override
    public TimeOnlyBuilder clear() {
        return resetFields();
    }

    private TimeOnlyBuilder resetFields() {
        // The superclass clear runs first, then the value and bit are reset so a reused builder
        // starts empty.
        super.clear();
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);

        return this;
    }

    @Override
    public TimeOnlyBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
            // Loops over tags until tag 0 ends the input. Tag 8 is field 1 as a varint; other tags
            // are skipped, and a false skipField result (an end-group tag) stops the loop.
            final int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                default: {
                    if (!input.skipField(tag)) { return this; } break;
                }
                // The last timestamp in the stream wins.
                case 8: bitField0_ |= 0x00000001; timestamp_ = input.readInt64(); break;
            }
        }
    }

}
