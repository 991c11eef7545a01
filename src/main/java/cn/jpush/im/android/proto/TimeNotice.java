/*
 * Immutable protobuf-lite message with one optional int64 timestamp as field 1. TimeNoticeBuilder
 * sets timestamp and presenceBits. writeTo emits the field only when bit 0x1 is set, and the size
 * from getSerializedSize is cached.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class TimeNotice extends GeneratedMessageLite
        implements TimeNoticeOrBuilder {

    // Use TimeNotice.newBuilder() to construct.
    TimeNotice(TimeNoticeBuilder builder) {
        super(builder);
    }
    private TimeNotice() {}

    private static final TimeNotice defaultInstance = new TimeNotice();

    public static TimeNotice getDefaultInstance() {
        return defaultInstance;
    }

    public TimeNotice getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Bit 0x1 means a timestamp was set on the builder.
     */
    int presenceBits;
    long timestamp;
    /**
     * <pre>
     * optional int64 timestamp = 1;
     * </pre>
     */
    public boolean hasTimestamp() {
        return ((presenceBits & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     * optional int64 timestamp = 1;
     * </pre>
     */
    public long getTimestamp() {
        // An unset timestamp reads as 0; hasTimestamp tells absence from an explicit zero.
        return timestamp;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        // -1 means unknown and 1 means initialized. There is no required field, so the first call
        // stores 1 and returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    private int memoizedSerializedSize = -1;
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before writing; the return value is ignored.
        getSerializedSize();
        if (((presenceBits & 0x00000001) == 0x00000001)) {
            output.writeInt64(1, timestamp);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // A stored size other than -1 is returned without recomputing.
        if (size != -1) return size;

        size = 0;
        if (((presenceBits & 0x00000001) == 0x00000001)) {
            // Example: timestamp 1 costs 1 tag byte and 1 value byte, 2 in total; a negative value
            // needs 10 value bytes.
            size += CodedOutputStream.computeInt64Size(1, timestamp);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Return a new builder instance.
     */
    public static TimeNoticeBuilder newBuilder() {
        return new TimeNoticeBuilder();
    }

    /**
     * Return a new builder initialized from the specified {@code TimeNotice}.
     */
    public static TimeNoticeBuilder newBuilderFrom(TimeNotice type) {
        return newBuilder().mergeMessage(type);
    }

    @Override
    public TimeNoticeBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public TimeNoticeBuilder toBuilder() {
        return newBuilder().mergeMessage(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    static {
        // The default instance keeps presenceBits at 0, so hasTimestamp is false on it.
        defaultInstance.timestamp = 0l;
    }
}
