/*
 * Immutable protobuf-lite message with an optional uint64 startId (field 1), an optional int32
 * limit (field 2) and an optional embedded MessageGroup (field 3), each with a presence bit.
 * SyncRequestBuilder fills fields and bits. getSerializedSize sums the present fields once and
 * caches the total. writeTo writes them in field order, giving the group a length prefix taken
 * from its own cached size.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class SyncRequest extends GeneratedMessageLite implements SyncRequestOrBuilder {
    private static final SyncRequest defaultInstance = new SyncRequest();
    /**
     * Presence mask: 1 is startId, 2 is limit and 4 is group.
     */
    int bits;
    long startId;
    int limit;
    MessageGroup group;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    public static SyncRequest getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    public boolean hasStartId() {
        return (this.bits & 1) == 1;
    }

    public long getStartId() {
        return this.startId;
    }

    public boolean hasLimit() {
        return (this.bits & 2) == 2;
    }

    public int getLimit() {
        return this.limit;
    }

    public boolean hasGroup() {
        return (this.bits & 4) == 4;
    }

    public MessageGroup getGroup() {
        return this.group;
    }

    private SyncRequest() {
    }

    private SyncRequest(SyncRequestBuilder builder) {
        super(builder);
    }

    // Used by the builder; the byte argument only tells this constructor apart.
    SyncRequest(SyncRequestBuilder builder, byte unused) {
        this(builder);
    }

    public static SyncRequestBuilder newBuilder() {
        return SyncRequestBuilder.create();
    }

    /**
     * Returns a builder seeded with prototype's set fields; toBuilder uses it.
     */
    public static SyncRequestBuilder newBuilderFrom(SyncRequest prototype) {
        return newBuilder().mergeMessage(prototype);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bits & 1) == 1) {
            // For example, startId = 300 costs 1 + 2 = 3 bytes, limit = 20 costs 2, and a negative
            // limit costs 11 because int32 sign-extends.
            size = 0 + CodedOutputStream.computeUInt64Size(1, this.startId);
        }
        if ((this.bits & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.limit);
        }
        if ((this.bits & 4) == 4) {
            // An empty group that is set still costs 2 bytes (tag and zero length), so setting it
            // differs from leaving it unset.
            size += CodedOutputStream.computeMessageSize(3, this.group);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            if (isInitialized != (byte) 1) {
                return false;
            }
            return true;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public MessageLite.Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public MessageLite.Builder toBuilder() {
        return newBuilderFrom(this);
    }

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Caches this size and the group's size before writing.
        getSerializedSize();
        if ((this.bits & 1) == 1) {
            output.writeUInt64(1, this.startId);
        }
        if ((this.bits & 2) == 2) {
            output.writeInt32(2, this.limit);
        }
        if ((this.bits & 4) == 4) {
            output.writeMessage(3, this.group);
        }
    }

    static {
        defaultInstance.startId = 0;
        defaultInstance.limit = 0;
        // The default group is MessageGroup's default instance, so getGroup is not null on the
        // default.
        defaultInstance.group = MessageGroup.getDefaultInstance();
    }
}
