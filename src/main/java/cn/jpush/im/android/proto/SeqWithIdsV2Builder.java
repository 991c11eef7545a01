/*
 * Mutable builder for SeqWithIdsV2 that works like SeqWithIdsBuilder. seqNo_ and count_ each pair
 * with a presence bit, while ids_ is copy-on-write, with bit 0x4 meaning this builder owns a
 * modifiable ArrayList. Every add first goes through ensureIdsMutable. buildInternal gives the
 * message an unmodifiable view and releases ownership, so later edits do not change built
 * messages. The parser accepts ids either one per tag or packed.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SeqWithIdsV2Builder
        extends GeneratedMessageLite.Builder implements SeqWithIdsV2OrBuilder {

    SeqWithIdsV2Builder() {}

    /**
     * 0x1 and 0x2 record that seqNo_ and count_ were set. 0x4 tracks list ownership, not presence,
     * and stays in the builder.
     */
    private int bitField0_;

    private long seqNo_ ;
    /**
     * <pre>
     * optional int64 seq_no = 1;
     * </pre>
     */
    public SeqWithIdsV2Builder setSeqNo(long value) {
        bitField0_ |= 0x00000001;
        seqNo_ = value;

        return this;
    }

    private int count_ ;
    /**
     * <pre>
     * optional int32 count = 2;
     * </pre>
     */
    public SeqWithIdsV2Builder setCount(int value) {
        bitField0_ |= 0x00000002;
        count_ = value;

        return this;
    }

    private List<Long> ids_ = Collections.emptyList();
    /**
     * <code>repeated int64 ids = 3;</code>
     */
    public SeqWithIdsV2Builder addAllIds(
            Iterable<? extends Long> values) {
        // Needed because ids_ may be the immutable empty list or a list shared from a merged
        // message.
        ensureIdsMutable();
        GeneratedMessageLite.Builder.addAll(
                values, ids_);

        return this;
    }
    private void ensureIdsMutable() {
        // Copies the current list once; the bit keeps later calls from copying again.
        if ((bitField0_ & 0x00000004) != 0x00000004) {
            ids_ = new ArrayList<Long>(ids_);
            bitField0_ |= 0x00000004;
        }
    }

    @Override
    public SeqWithIdsV2 getDefaultInstanceForType() {
        return SeqWithIdsV2.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public SeqWithIdsV2 build() {
        return buildChecked();
    }
    /**
     * Throws an UninitializedMessageException if not initialized.
     */
    public SeqWithIdsV2 buildChecked() {
        SeqWithIdsV2 result = buildInternal();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }

        return result;
    }

    @Override
    public SeqWithIdsV2 buildPartial() {
        return buildInternal();
    }

    public SeqWithIdsV2 buildInternal() {
        SeqWithIdsV2 result = new SeqWithIdsV2(this);

        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;

        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        result.seqNo = seqNo_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        result.count = count_;
        // Only an owned list needs freezing; a list taken over in mergeMessage came from another
        // message and is passed through.
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            ids_ = Collections.unmodifiableList(ids_);
            bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.ids = ids_;
        // to_bitField0_ never carries 0x4, since the message has no presence bit for the list.
        result.presenceBits = to_bitField0_;

        return result;
    }

    @Override
    public SeqWithIdsV2Builder clone() {
        // buildPartial freezes this builder's list, and the new builder then shares it; either
        // side copies before adding.
        return new SeqWithIdsV2Builder().mergeMessage(buildPartial());
    }

    public SeqWithIdsV2Builder mergeMessage(SeqWithIdsV2 other) {
        if (other == SeqWithIdsV2.getDefaultInstance()) return this;
        if (other.hasSeqNo()) {
            setSeqNo(other.getSeqNo());
        }
        if (other.hasCount()) {
            setCount(other.getCount());
        }
        // An empty incoming list changes nothing. An empty local list is replaced by the other
        // list without copying and marked not owned. A non-empty local list is made modifiable and
        // extended.
        if (!other.ids.isEmpty()) {
            if (ids_.isEmpty()) {
                ids_ = other.ids;
                bitField0_ = (bitField0_ & ~0x00000004);
            } else {
                ensureIdsMutable();
                ids_.addAll(other.ids);
            }

        }

        return this;
    }

    @Override
    public SeqWithIdsV2Builder mergeFrom(GeneratedMessageLite other) {
        return mergeMessage((SeqWithIdsV2) other);
    }

    @Override
    public SeqWithIdsV2Builder clear() {
        return resetFields();
    }

    private SeqWithIdsV2Builder resetFields() {
        super.clear();
        seqNo_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        count_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        // Returns to the shared empty list and drops ownership.
        ids_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);

        return this;
    }

    @Override
    public SeqWithIdsV2Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                // Tag 0 ends the input. Unknown tags are skipped, and a false skipField return (an
                // end-group tag) ends parsing.
                case 0: return this;
                default: {
                    if (!input.skipField(tag)) { return this; } break;
                }
                case 8: bitField0_ |= 0x00000001; seqNo_ = input.readInt64(); break;
                case 16: bitField0_ |= 0x00000002; count_ = input.readInt32(); break;
                // An unpacked id: tag 24 is field 3 with the varint wire type.
                case 24:
                    ensureIdsMutable();
                    ids_.add(input.readInt64()); break;
                // Packed ids use tag 26. A varint byte length sets a limit, varints are read until
                // it is used up, and then the old limit is restored. For example, bytes 26, 2, 1,
                // 2 add ids 1 and 2.
                case 26: {
                    // packed encoding of the ids
                    int limit = input.pushLimit(input.readRawVarint32());
                    while (input.getBytesUntilLimit() > 0) {
                        long value = input.readInt64();
                        ensureIdsMutable();
                        ids_.add(value);
                    }
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

}
