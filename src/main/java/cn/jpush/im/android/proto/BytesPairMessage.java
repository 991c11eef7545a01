/*
 * Immutable protobuf-lite message with two byte-string fields, two int32 fields and an int64
 * field, each guarded by a bit in presenceBits. Instances come from
 * BytesPairBuilder.buildInternal, which fills the package-private fields directly. The static
 * block gives the shared default instance empty bytes and zeros. writeTo and getSerializedSize
 * walk the same bits in field-number order, and the size is cached after it is first computed.
 * toBuilder and newBuilderFrom hand the present fields back to a new builder.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class BytesPairMessage extends GeneratedMessageLite
        implements BytesPairOrBuilder {

    // Use BytesPairMessage.newBuilder() to construct.
    BytesPairMessage(BytesPairBuilder builder) {
        super(builder);
    }
    private BytesPairMessage() {}

    /**
     * Shared empty instance that mergeMessage compares against by identity. Its field values are
     * assigned in the static block at the end of the class.
     */
    private static final BytesPairMessage defaultInstance = new BytesPairMessage();

    public static BytesPairMessage getDefaultInstance() {
        return defaultInstance;
    }

    public BytesPairMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Bits are 0x1 first bytes, 0x2 second bytes, 0x4 flagA, 0x8 flagB and 0x10 timestamp.
     */
    int presenceBits;
    ByteString firstBytes;
    /**
     * <pre>
     * optional bytes first_bytes = 1;
     * </pre>
     */
    public boolean hasFirstBytes() {
        return ((presenceBits & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     * optional bytes first_bytes = 1;
     * </pre>
     */
    public ByteString getFirstBytes() {
        // Returns the stored value even when hasFirstBytes is false; for a field that was never
        // set this is the empty ByteString.
        return firstBytes;
    }

    ByteString secondBytes;
    /**
     * <pre>
     * optional bytes second_bytes = 2;
     * </pre>
     */
    public boolean hasSecondBytes() {
        return ((presenceBits & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     * optional bytes second_bytes = 2;
     * </pre>
     */
    public ByteString getSecondBytes() {
        return secondBytes;
    }

    int flagA;
    /**
     * <pre>
     * optional int32 flag_a = 3;
     * </pre>
     */
    public boolean hasFlagA() {
        return ((presenceBits & 0x00000004) == 0x00000004);
    }
    /**
     * <pre>
     * optional int32 flag_a = 3;
     * </pre>
     */
    public int getFlagA() {
        return flagA;
    }

    int flagB;
    /**
     * <pre>
     * optional int32 flag_b = 4;
     * </pre>
     */
    public boolean hasFlagB() {
        return ((presenceBits & 0x00000008) == 0x00000008);
    }
    /**
     * <pre>
     * optional int32 flag_b = 4;
     * </pre>
     */
    public int getFlagB() {
        return flagB;
    }

    long timestamp;
    /**
     * <pre>
     * optional int64 timestamp = 5;
     * </pre>
     */
    public boolean hasTimestamp() {
        return ((presenceBits & 0x00000010) == 0x00000010);
    }
    /**
     * <pre>
     * optional int64 timestamp = 5;
     * </pre>
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * -1 means not yet checked and 1 means initialized. There are no required fields, so the check
     * just stores 1 and answers true.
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
        // Forces the size to be computed and cached before any bytes are written. The returned
        // value is not used here.
        getSerializedSize();
        // Only fields with their bit set are written, in ascending field number. A flagA
        // explicitly set to 0 is still emitted, while an unset one is not.
        if (((presenceBits & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, firstBytes);
        }
        if (((presenceBits & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, secondBytes);
        }
        if (((presenceBits & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, flagA);
        }
        if (((presenceBits & 0x00000008) == 0x00000008)) {
            output.writeInt32(4, flagB);
        }
        if (((presenceBits & 0x00000010) == 0x00000010)) {
            output.writeInt64(5, timestamp);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means not yet computed; once a total is stored, it is returned without recomputing.
        if (size != -1) return size;

        size = 0;
        if (((presenceBits & 0x00000001) == 0x00000001)) {
            // Each compute call counts the tag plus the encoded value. For example, a 3-byte
            // first_bytes costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
            size += CodedOutputStream
                    .computeBytesSize(1, firstBytes);
        }
        if (((presenceBits & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, secondBytes);
        }
        if (((presenceBits & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt32Size(3, flagA);
        }
        if (((presenceBits & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeInt32Size(4, flagB);
        }
        if (((presenceBits & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream.computeInt64Size(5, timestamp);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Return a new builder instance.
     */
    public static BytesPairBuilder newBuilder() {
        return new BytesPairBuilder();
    }

    /**
     * Return a new builder initialized from the specified {@code BytesPairMessage}.
     */
    public static BytesPairBuilder newBuilderFrom(BytesPairMessage type) {
        return newBuilder().mergeMessage(type);
    }

    @Override
    public BytesPairBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public BytesPairBuilder toBuilder() {
        // Copies only the present fields, so the new builder's bits match this message's
        // presenceBits.
        return newBuilder().mergeMessage(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    static {
        // The private constructor leaves the ByteString fields null, so they are set here.
        // presenceBits stays 0, so every has* call on the default instance returns false.
        defaultInstance.firstBytes = ByteString.EMPTY;
        defaultInstance.secondBytes = ByteString.EMPTY;
        defaultInstance.flagA = 0;
        defaultInstance.flagB = 0;
        defaultInstance.timestamp = 0l;
    }
}
