/*
 * Mutable builder for TimeNotice. setTimestamp, mergeMessage and the wire parser each store the
 * value and set bit 0x1, and buildInternal copies value and bit into a new message. clear resets
 * both. clone takes a snapshot via buildPartial before merging it into a fresh builder.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class TimeNoticeBuilder
        extends GeneratedMessageLite.Builder implements TimeNoticeOrBuilder {

    TimeNoticeBuilder() {}

    /**
     * Bit 0x1 marks timestamp_ as set; buildInternal maps it to the message's presenceBits.
     */
    private int bitField0_;

    private long timestamp_ ;
    /**
     * <pre>
     * optional int64 timestamp = 1;
     * </pre>
     */
    public TimeNoticeBuilder setTimestamp(long value) {
        bitField0_ |= 0x00000001;
        timestamp_ = value;

        return this;
    }

    @Override
    public TimeNotice getDefaultInstanceForType() {
        return TimeNotice.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public TimeNotice build() {
        return buildChecked();
    }
    /**
     * Throws an UninitializedMessageException if not initialized.
     */
    public TimeNotice buildChecked() {
        TimeNotice result = buildInternal();
        // TimeNotice.isInitialized checks no required fields and answers true, so build gives the
        // same message as buildPartial.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }

        return result;
    }

    @Override
    public TimeNotice buildPartial() {
        return buildInternal();
    }

    public TimeNotice buildInternal() {
        TimeNotice result = new TimeNotice(this);

        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;

        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        // Copied even when unset, in which case the message holds 0 without a presence bit.
        result.timestamp = timestamp_;
        result.presenceBits = to_bitField0_;

        return result;
    }

    @Override
    public TimeNoticeBuilder clone() {
        return new TimeNoticeBuilder().mergeMessage(buildPartial());
    }

    public TimeNoticeBuilder mergeMessage(TimeNotice other) {
        // Skips the default instance by identity, since it has no present fields.
        if (other == TimeNotice.getDefaultInstance()) return this;
        if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
        }

        return this;
    }

    @Override
    public TimeNoticeBuilder mergeFrom(GeneratedMessageLite other) {
        return mergeMessage((TimeNotice) other);
    }

    @Override
    public TimeNoticeBuilder clear() {
        return resetFields();
    }

    private TimeNoticeBuilder resetFields() {
        super.clear();
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);

        return this;
    }

    @Override
    public TimeNoticeBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
            // Tag 8 is field 1 as a varint, and 0 ends the input. Any other tag is skipped, and a
            // false result from skipField (an end-group tag) ends parsing.
            final int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                default: {
                    if (!input.skipField(tag)) { return this; } break;
                }
                // A later occurrence overwrites an earlier one.
                case 8: bitField0_ |= 0x00000001; timestamp_ = input.readInt64(); break;
            }
        }
    }

}
