/*
 * Immutable protobuf-lite message carrying only an optional int64 timestamp in field 1, encoded
 * the same way as TimeNotice. TimeOnlyBuilder fills timestamp and presenceBits. Output and size
 * depend on bit 0x1, and the size is cached once computed.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class TimeOnly extends GeneratedMessageLite
        implements TimeOnlyOrBuilder {

    // Use TimeOnly.newBuilder() to construct.
    TimeOnly(TimeOnlyBuilder builder) {
        super(builder);
    }
    private TimeOnly() {}

    private static final TimeOnly defaultInstance = new TimeOnly();

    public static TimeOnly getDefaultInstance() {
        return defaultInstance;
    }

    public TimeOnly getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Only bit 0x1 is used, for timestamp.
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
        // Returns 0 when unset; call hasTimestamp to know whether a value was given.
        return timestamp;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        // Nothing is required. -1 means not yet checked, and the first call stores 1 and returns
        // true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    private int memoizedSerializedSize = -1;
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the size before output; the value is unused.
        getSerializedSize();
        if (((presenceBits & 0x00000001) == 0x00000001)) {
            output.writeInt64(1, timestamp);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means no size is cached yet.
        if (size != -1) return size;

        size = 0;
        if (((presenceBits & 0x00000001) == 0x00000001)) {
            // Example: timestamp 300 takes 1 tag byte and a 2-byte varint, 3 in total; an unset
            // field adds nothing.
            size += CodedOutputStream.computeInt64Size(1, timestamp);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Return a new builder instance.
     */
    public static TimeOnlyBuilder newBuilder() {
        return new TimeOnlyBuilder();
    }

    /**
     * Return a new builder initialized from the specified {@code TimeOnly}.
     */
    public static TimeOnlyBuilder newBuilderFrom(TimeOnly type) {
        return newBuilder().mergeMessage(type);
    }

    @Override
    public TimeOnlyBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public TimeOnlyBuilder toBuilder() {
        return newBuilder().mergeMessage(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    static {
        // presenceBits remains 0 on the default instance, so it serializes to zero bytes.
        defaultInstance.timestamp = 0l;
    }
}
