/*
 * Immutable protobuf-lite message with the same layout as SeqWithIds: an optional int64 sequence
 * number, an optional int32 count and repeated int64 ids in fields 1 to 3. SeqWithIdsV2Builder
 * writes the package-private fields seqNo, count, ids and presenceBits. The list has no presence
 * bit, so only its length controls output. Ids are written unpacked, one tag per element, and the
 * serialized size is cached after first use.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

public final class SeqWithIdsV2 extends GeneratedMessageLite
        implements SeqWithIdsV2OrBuilder {

    // Use SeqWithIdsV2.newBuilder() to construct.
    SeqWithIdsV2(SeqWithIdsV2Builder builder) {
        super(builder);
    }
    private SeqWithIdsV2() {}

    private static final SeqWithIdsV2 defaultInstance = new SeqWithIdsV2();

    public static SeqWithIdsV2 getDefaultInstance() {
        return defaultInstance;
    }

    public SeqWithIdsV2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Bit 0x1 marks seqNo present and 0x2 marks count; no other bits are used.
     */
    int presenceBits;
    long seqNo;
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
        return seqNo;
    }

    int count;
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
        // An unset count reads as 0; use hasCount to tell the two apart.
        return count;
    }

    /**
     * Read directly by SeqWithIdsV2Builder.mergeMessage, since there is no accessor here. It holds
     * the list handed over by the builder or, on the default instance, an empty list.
     */
    List<Long> ids;

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        // -1 means unknown and 1 means initialized. With nothing required, the first call stores 1
        // and returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    private int memoizedSerializedSize = -1;
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Caches the size first; the value is discarded.
        getSerializedSize();
        if (((presenceBits & 0x00000001) == 0x00000001)) {
            output.writeInt64(1, seqNo);
        }
        if (((presenceBits & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, count);
        }
        // Emits tag 24 (field 3, varint) before every id; an empty list writes nothing.
        for (int i = 0; i < ids.size(); i++) {
            output.writeInt64(3, ids.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((presenceBits & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream.computeInt64Size(1, seqNo);
        }
        if (((presenceBits & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeInt32Size(2, count);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < ids.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt64SizeNoTag(ids.get(i));
            }
            size += dataSize;
            // Adds one tag byte per id, since tag 24 encodes in one byte. Example: ids -1 and 7
            // take 10 and 1 value bytes plus 2 tag bytes, 13 in total.
            size += 1 * ids.size();
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Return a new builder instance.
     */
    public static SeqWithIdsV2Builder newBuilder() {
        return new SeqWithIdsV2Builder();
    }

    /**
     * Return a new builder initialized from the specified {@code SeqWithIdsV2}.
     */
    public static SeqWithIdsV2Builder newBuilderFrom(SeqWithIdsV2 type) {
        return newBuilder().mergeMessage(type);
    }

    @Override
    public SeqWithIdsV2Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public SeqWithIdsV2Builder toBuilder() {
        return newBuilder().mergeMessage(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    static {
        // Keeps ids non-null for the size and write loops on the default instance.
        defaultInstance.ids = Collections.emptyList();
        defaultInstance.seqNo = 0l;
        defaultInstance.count = 0;
    }
}
