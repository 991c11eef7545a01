/*
 * Immutable protobuf-lite message with an int64 sequence number and two byte-string payloads. It
 * imports its protobuf classes from a different package than the other messages here.
 * BytesPayloadBuilder fills its package-private fields and presenceBits. writeTo and
 * getSerializedSize handle only the fields whose bit is set, in field order 1 to 3, and the
 * computed size is cached. The static block gives the shared default instance a zero sequence
 * number and empty payloads.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class BytesPayload extends GeneratedMessageLite
        implements BytesPayloadOrBuilder {

    // Use BytesPayload.newBuilder() to construct.
    BytesPayload(BytesPayloadBuilder builder) {
        super(builder);
    }
    private BytesPayload() {}

    private static final BytesPayload defaultInstance = new BytesPayload();

    public static BytesPayload getDefaultInstance() {
        return defaultInstance;
    }

    public BytesPayload getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Bits are 0x1 seqNo, 0x2 payloadA and 0x4 payloadB.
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
        // Returns 0 for the default instance and for a field that was never set, so use hasSeqNo
        // to tell an explicit 0 from absence.
        return seqNo;
    }

    ByteString payloadA;
    /**
     * <pre>
     * optional bytes payload_a = 2;
     * </pre>
     */
    public boolean hasPayloadA() {
        return ((presenceBits & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     * optional bytes payload_a = 2;
     * </pre>
     */
    public ByteString getPayloadA() {
        return payloadA;
    }

    ByteString payloadB;
    /**
     * <pre>
     * optional bytes payload_b = 3;
     * </pre>
     */
    public boolean hasPayloadB() {
        return ((presenceBits & 0x00000004) == 0x00000004);
    }
    /**
     * <pre>
     * optional bytes payload_b = 3;
     * </pre>
     */
    public ByteString getPayloadB() {
        return payloadB;
    }

    /**
     * Nothing is required in this message, so the first call stores 1 and returns true.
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
        // Computes and caches the size before writing; the result itself is not used here.
        getSerializedSize();
        if (((presenceBits & 0x00000001) == 0x00000001)) {
            // int64 is written as a varint, so a negative seqNo takes ten bytes.
            output.writeInt64(1, seqNo);
        }
        if (((presenceBits & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, payloadA);
        }
        if (((presenceBits & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, payloadB);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; later calls return the stored total.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((presenceBits & 0x00000001) == 0x00000001)) {
            // Example: seqNo 1 with a 4-byte payloadA and no payloadB gives 2 bytes for field 1,
            // plus 1 tag, 1 length and 4 data bytes for field 2, 8 bytes in total.
            size += CodedOutputStream.computeInt64Size(1, seqNo);
        }
        if (((presenceBits & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, payloadA);
        }
        if (((presenceBits & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, payloadB);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Return a new builder instance.
     */
    public static BytesPayloadBuilder newBuilder() {
        return new BytesPayloadBuilder();
    }

    /**
     * Return a new builder initialized from the specified {@code BytesPayload}.
     */
    public static BytesPayloadBuilder newBuilderFrom(BytesPayload type) {
        return newBuilder().mergeMessage(type);
    }

    @Override
    public BytesPayloadBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public BytesPayloadBuilder toBuilder() {
        // Present fields are copied into a new builder, and absent ones keep the builder defaults.
        return newBuilder().mergeMessage(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    static {
        // Without these assignments the default instance's fields would be 0 and null.
        // presenceBits stays 0, so every has* call returns false.
        defaultInstance.seqNo = 0l;
        defaultInstance.payloadA = ByteString.EMPTY;
        defaultInstance.payloadB = ByteString.EMPTY;
    }
}
