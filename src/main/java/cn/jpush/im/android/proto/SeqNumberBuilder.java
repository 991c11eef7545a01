/*
 * Mutable builder for SeqNumber. setSeqNo, mergeMessage and the wire parser each store a value and
 * set bit 0x1. buildInternal copies the value into a new message with a matching presence bit.
 * clear drops both value and bit, and clone round-trips through buildPartial and mergeMessage.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class SeqNumberBuilder
        extends GeneratedMessageLite.Builder implements SeqNumberOrBuilder {

    SeqNumberBuilder() {}

    /**
     * Bit 0x1 records that seqNo_ was set; without it the built message reports hasSeqNo as false.
     */
    private int bitField0_;

    private long seqNo_ ;
    /**
     * <pre>
     * optional int64 seq_no = 1;
     * </pre>
     */
    public SeqNumberBuilder setSeqNo(long value) {
        bitField0_ |= 0x00000001;
        seqNo_ = value;

        return this;
    }

    @Override
    public SeqNumber getDefaultInstanceForType() {
        return SeqNumber.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public SeqNumber build() {
        return buildChecked();
    }
    /**
     * Throws an UninitializedMessageException if not initialized.
     */
    public SeqNumber buildChecked() {
        SeqNumber result = buildInternal();
        // SeqNumber has no required fields and its isInitialized returns true, so build gives the
        // same result as buildPartial.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }

        return result;
    }

    @Override
    public SeqNumber buildPartial() {
        return buildInternal();
    }

    public SeqNumber buildInternal() {
        SeqNumber result = new SeqNumber(this);

        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;

        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        // The value is copied even when unset, so an unset field arrives as 0 with no presence
        // bit.
        result.seqNo_ = seqNo_;
        result.presenceBits = to_bitField0_;

        return result;
    }

    @Override
    public SeqNumberBuilder clone() {
        return new SeqNumberBuilder().mergeMessage(buildPartial());
    }

    public SeqNumberBuilder mergeMessage(SeqNumber other) {
        // Merging the default instance changes nothing, so it is skipped by an identity check.
        if (other == SeqNumber.getDefaultInstance()) return this;
        if (other.hasSeqNo()) {
            setSeqNo(other.getSeqNo());
        }

        return this;
    }

    @Override
    public SeqNumberBuilder mergeFrom(GeneratedMessageLite other) {
        return mergeMessage((SeqNumber) other);
    }

    @Override
    public SeqNumberBuilder clear() {
        return resetFields();
    }

    private SeqNumberBuilder resetFields() {
        super.clear();
        seqNo_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);

        return this;
    }

    @Override
    public SeqNumberBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
            // Tag 8 is field 1 with the varint wire type, and 0 marks the end of input. Other tags
            // are skipped, and a false return from skipField (an end-group tag) ends the loop.
            final int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                default: {
                    if (!input.skipField(tag)) { return this; } break;
                }
                // Repeated occurrences overwrite each other, so the last seq_no in the stream
                // wins.
                case 8: bitField0_ |= 0x00000001; seqNo_ = input.readInt64(); break;
            }
        }
    }

}
