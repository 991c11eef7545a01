/*
 * Immutable protobuf-lite message with an optional int64 sequence number, an optional int32 count
 * and a repeated int64 id list. SeqWithIdsBuilder assigns the fields directly. The scalar fields
 * carry presence bits, but ids_ has none, and only its size decides what is written. writeTo emits
 * each id as its own tagged varint rather than packed. getSerializedSize sums the same pieces and
 * caches the total.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

public final class SeqWithIds extends GeneratedMessageLite
        implements SeqWithIdsOrBuilder {

    // Use SeqWithIds.newBuilder() to construct.
    SeqWithIds(SeqWithIdsBuilder builder) {
        super(builder);
    }
    private SeqWithIds() {}

    private static final SeqWithIds defaultInstance = new SeqWithIds();

    public static SeqWithIds getDefaultInstance() {
        return defaultInstance;
    }

    public SeqWithIds getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Bit 0x1 marks seqNo_ and 0x2 marks count_; the id list is not tracked here.
     */
    int presenceBits;
    long seqNo_;
    /**
     * <pre>
     * optional int64 seq_no = 1;
     * </pre>
     */
    public boolean hasSeqNo() {
        return ((presenceBits & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     * optional int64 seq_no = 1;
     * </pre>
     */
    public long getSeqNo() {
        return seqNo_;
    }

    int count_;
    /**
     * <pre>
     * optional int32 count = 2
     * </pre>
     */
    public boolean hasCount() {
        return ((presenceBits & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     * optional int32 count = 2
     * </pre>
     */
    public int getCount() {
        return count_;
    }

    /**
     * This class has no getter for the list; the builder reads ids_ directly in mergeMessage. On
     * the shown paths it holds either the builder's unmodifiable list or, on the default instance,
     * an empty list.
     */
    List<Long> ids_;

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    private int memoizedSerializedSize = -1;
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Caches the size before writing; the result is not used.
        getSerializedSize();
        if (((presenceBits & 0x00000001) == 0x00000001)) {
            output.writeInt64(1, seqNo_);
        }
        if (((presenceBits & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, count_);
        }
        // Each id is written unpacked with tag 24 (field 3, varint), one record per element.
        for (int i = 0; i < ids_.size(); i++) {
            output.writeInt64(3, ids_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((presenceBits & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream.computeInt64Size(1, seqNo_);
        }
        if (((presenceBits & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeInt32Size(2, count_);
        }
        {
            // Sums the value bytes of all ids, without their tags.
            int dataSize = 0;
            for (int i = 0; i < ids_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt64SizeNoTag(ids_.get(i));
            }
            size += dataSize;
            // Adds one byte per id for tag 24, which fits in a single varint byte. Example: ids 5
            // and 300 take 1 and 2 value bytes plus 2 tag bytes, 5 in total.
            size += 1 * ids_.size();
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Return a new builder instance.
     */
    public static SeqWithIdsBuilder newBuilder() {
        return new SeqWithIdsBuilder();
    }

    /**
     * Return a new builder initialized from the specified {@code SeqWithIds}.
     */
    public static SeqWithIdsBuilder newBuilderFrom(SeqWithIds type) {
        return newBuilder().mergeMessage(type);
    }

    @Override
    public SeqWithIdsBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public SeqWithIdsBuilder toBuilder() {
        return newBuilder().mergeMessage(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    static {
        // The empty list keeps the size and write loops from dereferencing null on the default
        // instance, and presenceBits stays 0.
        defaultInstance.ids_ = Collections.emptyList();
        defaultInstance.seqNo_ = 0l;
        defaultInstance.count_ = 0;
    }
}
