/*
 * Mutable builder for SeqWithIds. seqNo_ and count_ each pair a value with a presence bit, while
 * ids_ is copy-on-write. Bit 0x4 means the builder owns a private ArrayList it may modify. Without
 * that bit, ids_ may be the empty list or a shared unmodifiable one, and it must be copied before
 * any add. buildInternal freezes the list and gives up ownership, so the built message and later
 * builder edits never share a modifiable list. Ids arrive through addAllIds, mergeMessage or the
 * parser, which accepts both unpacked and packed ids.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SeqWithIdsBuilder
        extends GeneratedMessageLite.Builder implements SeqWithIdsOrBuilder {

    SeqWithIdsBuilder() {}

    /**
     * Bits 0x1 and 0x2 mark seqNo_ and count_ as set. Bit 0x4 marks ids_ as a modifiable list
     * owned by this builder and is never copied to the message.
     */
    private int bitField0_;

    private long seqNo_ ;
    /**
     * <pre>
     * optional int64 seq_no = 1;
     * </pre>
     */
    public SeqWithIdsBuilder setSeqNo(long value) {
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
    public SeqWithIdsBuilder setCount(int value) {
        bitField0_ |= 0x00000002;
        count_ = value;

        return this;
    }

    private List<Long> ids_ = Collections.emptyList();
    /**
     * <code>repeated int64 ids = 3;</code>
     */
    public SeqWithIdsBuilder addAllIds(
            Iterable<? extends Long> values) {
        // The list is made modifiable first, since ids_ may still be the immutable empty list or
        // one shared with a message.
        ensureIdsMutable();
        GeneratedMessageLite.Builder.addAll(
                values, ids_);

        return this;
    }
    private void ensureIdsMutable() {
        // Copies whatever list is held into a new ArrayList once; later calls see the bit and
        // reuse that list.
        if ((bitField0_ & 0x00000004) != 0x00000004) {
            ids_ = new ArrayList<Long>(ids_);
            bitField0_ |= 0x00000004;
        }
    }

    @Override
    public SeqWithIds getDefaultInstanceForType() {
        return SeqWithIds.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public SeqWithIds build() {
        return buildChecked();
    }
    /**
     * Throws an UninitializedMessageException if not initialized.
     */
    public SeqWithIds buildChecked() {
        SeqWithIds result = buildInternal();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }

        return result;
    }

    @Override
    public SeqWithIds buildPartial() {
        return buildInternal();
    }

    public SeqWithIds buildInternal() {
        SeqWithIds result = new SeqWithIds(this);

        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;

        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        result.seqNo_ = seqNo_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        result.count_ = count_;
        // An owned list is wrapped as unmodifiable and ownership is released, so the next add
        // copies it instead of changing the built message.
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            ids_ = Collections.unmodifiableList(ids_);
            bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.ids_ = ids_;
        // Bit 0x4 is left out, because the message tracks only the two scalars.
        result.presenceBits = to_bitField0_;

        return result;
    }

    @Override
    public SeqWithIdsBuilder clone() {
        return new SeqWithIdsBuilder().mergeMessage(buildPartial());
    }

    public SeqWithIdsBuilder mergeMessage(SeqWithIds other) {
        if (other == SeqWithIds.getDefaultInstance()) return this;
        if (other.hasSeqNo()) {
            setSeqNo(other.getSeqNo());
        }
        if (other.hasCount()) {
            setCount(other.getCount());
        }
        // An empty incoming list changes nothing. If the local list is empty, the other message's
        // list is shared as is and marked not owned. Otherwise the local list is made modifiable
        // if needed and the ids are appended.
        if (!other.ids_.isEmpty()) {
            if (ids_.isEmpty()) {
                ids_ = other.ids_;
                bitField0_ = (bitField0_ & ~0x00000004);
            } else {
                ensureIdsMutable();
                ids_.addAll(other.ids_);
            }

        }

        return this;
    }

    @Override
    public SeqWithIdsBuilder mergeFrom(GeneratedMessageLite other) {
        return mergeMessage((SeqWithIds) other);
    }

    @Override
    public SeqWithIdsBuilder clear() {
        return resetFields();
    }

    private SeqWithIdsBuilder resetFields() {
        super.clear();
        seqNo_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        count_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        // Resets to the shared empty list and clears ownership, so the next add allocates a new
        // list.
        ids_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);

        return this;
    }

    @Override
    public SeqWithIdsBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                default: {
                    if (!input.skipField(tag)) { return this; } break;
                }
                case 8: bitField0_ |= 0x00000001; seqNo_ = input.readInt64(); break;
                case 16: bitField0_ |= 0x00000002; count_ = input.readInt32(); break;
                // Tag 24 is a single unpacked id: field 3 with the varint wire type.
                case 24:
                    ensureIdsMutable();
                    ids_.add(input.readInt64()); break;
                // Tag 26 is field 3, length-delimited: a byte count followed by varints, read
                // until the pushed limit is reached, then the limit is popped. Example: bytes 26,
                // 3, 5, 172, 2 add ids 5 and 300.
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
