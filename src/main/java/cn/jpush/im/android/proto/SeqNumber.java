/*
 * Immutable protobuf-lite message holding one optional int64 sequence number as field 1.
 * SeqNumberBuilder sets seqNo_ and presenceBits directly. writeTo emits the field only when bit
 * 0x1 is set, and getSerializedSize caches its result.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class SeqNumber extends GeneratedMessageLite
        implements SeqNumberOrBuilder {

    // Use SeqNumber.newBuilder() to construct.
    SeqNumber(SeqNumberBuilder builder) {
        super(builder);
    }
    private SeqNumber() {}

    private static final SeqNumber defaultInstance = new SeqNumber();

    public static SeqNumber getDefaultInstance() {
        return defaultInstance;
    }

    public SeqNumber getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Only bit 0x1 is used, marking seqNo_ as present.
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
        // An unset value reads as 0, so hasSeqNo is the only way to tell absence from an explicit
        // zero.
        return seqNo_;
    }

    /**
     * -1 means unknown and 1 means initialized. With no required field, the first call stores 1
     * and returns true.
     */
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
        // Makes sure the size is cached before output; the returned value is ignored.
        getSerializedSize();
        if (((presenceBits & 0x00000001) == 0x00000001)) {
            output.writeInt64(1, seqNo_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Any value other than -1 is a cached total and is returned as is.
        if (size != -1) return size;

        size = 0;
        if (((presenceBits & 0x00000001) == 0x00000001)) {
            // Example: seqNo 150 costs 1 tag byte plus a 2-byte varint, 3 bytes in all; an unset
            // field costs 0.
            size += CodedOutputStream.computeInt64Size(1, seqNo_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Return a new builder instance.
     */
    public static SeqNumberBuilder newBuilder() {
        return new SeqNumberBuilder();
    }

    /**
     * Return a new builder initialized from the specified {@code SeqNumber}.
     */
    public static SeqNumberBuilder newBuilderFrom(SeqNumber type) {
        return newBuilder().mergeMessage(type);
    }

    @Override
    public SeqNumberBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public SeqNumberBuilder toBuilder() {
        return newBuilder().mergeMessage(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    static {
        // presenceBits stays 0 on the default instance, so hasSeqNo is false there.
        defaultInstance.seqNo_ = 0l;
    }
}
