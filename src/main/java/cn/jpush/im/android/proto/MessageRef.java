/*
 * Immutable protobuf-lite message of three optional uint64 fields, fromId, toId and timestamp
 * (fields 1 to 3), each with its own presence bit. MessageRefBuilder fills the fields and bits.
 * getSerializedSize sums the present fields once and caches the sum, and writeTo writes them in
 * field order. The default instance has all three fields at 0 and no bits set.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class MessageRef extends GeneratedMessageLite implements MessageRefOrBuilder {
    private static final MessageRef defaultInstance = new MessageRef();
    /**
     * Presence mask: 1 is fromId, 2 is toId and 4 is timestamp; a field at 0 with its bit set is
     * still written.
     */
    int bits;
    long fromId;
    long toId;
    long timestamp;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    public static MessageRef getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    public boolean hasFromId() {
        return (this.bits & 1) == 1;
    }

    public long getFromId() {
        return this.fromId;
    }

    public boolean hasToId() {
        return (this.bits & 2) == 2;
    }

    public long getToId() {
        return this.toId;
    }

    public boolean hasTimestamp() {
        return (this.bits & 4) == 4;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    private MessageRef() {
    }

    private MessageRef(MessageRefBuilder builder) {
        super(builder);
    }

    // Used by the builder; the byte argument only tells this constructor apart.
    MessageRef(MessageRefBuilder builder, byte unused) {
        this(builder);
    }

    public static MessageRefBuilder newBuilder() {
        return MessageRefBuilder.create();
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each present field is its tag byte plus a varint, so fromId = 300 needs 2 bytes and 3 in
        // total; a negative long, read as unsigned, takes 10.
        if ((this.bits & 1) == 1) {
            size = 0 + CodedOutputStream.computeUInt64Size(1, this.fromId);
        }
        if ((this.bits & 2) == 2) {
            size += CodedOutputStream.computeUInt64Size(2, this.toId);
        }
        if ((this.bits & 4) == 4) {
            size += CodedOutputStream.computeUInt64Size(3, this.timestamp);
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
        return MessageRefBuilder.create().mergeMessage(this);
    }

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Makes sure the size is cached before any bytes are written, since a parent writing this
        // as a nested message also reads it.
        getSerializedSize();
        if ((this.bits & 1) == 1) {
            output.writeUInt64(1, this.fromId);
        }
        if ((this.bits & 2) == 2) {
            output.writeUInt64(2, this.toId);
        }
        if ((this.bits & 4) == 4) {
            output.writeUInt64(3, this.timestamp);
        }
    }

    static {
        // Explicit zero defaults; bits stays 0, so every has method returns false on the default.
        defaultInstance.fromId = 0;
        defaultInstance.toId = 0;
        defaultInstance.timestamp = 0;
    }
}
