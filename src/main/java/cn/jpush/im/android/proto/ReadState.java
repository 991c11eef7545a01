/*
 * Immutable protobuf-lite message with an optional uint64 messageId (field 1) and an optional
 * int32 unreadCount (field 2), each tracked by a presence bit. ReadStateBuilder builds it, and
 * ReadStateHolder nests it. Its size is computed once and cached, and writeTo writes only the
 * fields whose bits are set.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class ReadState extends GeneratedMessageLite implements ReadStateOrBuilder {
    private static final ReadState defaultInstance = new ReadState();
    /**
     * Presence mask: 1 is messageId and 2 is unreadCount.
     */
    int bits;
    long messageId;
    int unreadCount;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    public static ReadState getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    public boolean hasMessageId() {
        return (this.bits & 1) == 1;
    }

    public long getMessageId() {
        return this.messageId;
    }

    public boolean hasUnreadCount() {
        return (this.bits & 2) == 2;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    private ReadState() {
    }

    private ReadState(ReadStateBuilder builder) {
        super(builder);
    }

    // Used by the builder; the byte argument only tells this constructor apart.
    ReadState(ReadStateBuilder builder, byte unused) {
        this(builder);
    }

    public static ReadStateBuilder newBuilder() {
        return ReadStateBuilder.create();
    }

    /**
     * Returns a builder seeded with every set field of prototype; toBuilder goes through it.
     */
    public static ReadStateBuilder newBuilderFrom(ReadState prototype) {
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
            // messageId is a varint after a 1-byte tag, so 1 takes 2 bytes and 128 takes 3.
            size = 0 + CodedOutputStream.computeUInt64Size(1, this.messageId);
        }
        if ((this.bits & 2) == 2) {
            // int32 sign-extends negatives, so unreadCount = -1 costs 1 + 10 = 11 bytes and
            // unreadCount = 5 costs 2.
            size += CodedOutputStream.computeInt32Size(2, this.unreadCount);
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
        // Caches the size first; a holder writing this as a nested message reads the same cached
        // value for its length prefix.
        getSerializedSize();
        if ((this.bits & 1) == 1) {
            output.writeUInt64(1, this.messageId);
        }
        if ((this.bits & 2) == 2) {
            output.writeInt32(2, this.unreadCount);
        }
    }

    static {
        // Zero defaults with bits 0, so on the default the getters return 0 and the has methods
        // return false.
        defaultInstance.messageId = 0;
        defaultInstance.unreadCount = 0;
    }
}
