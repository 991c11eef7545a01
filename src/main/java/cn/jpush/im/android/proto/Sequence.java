/*
 * Immutable protobuf-lite message with one optional uint64 sequenceNumber (field 1) and its
 * presence bit. SequenceBuilder fills both. The size is computed once and cached, and writeTo
 * writes the number only when the bit is set.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class Sequence extends GeneratedMessageLite implements SequenceOrBuilder {
    private static final Sequence defaultInstance = new Sequence();
    /**
     * Bit 1 marks sequenceNumber as set, including a set 0.
     */
    int bits;
    long sequenceNumber;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    public static Sequence getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    public boolean hasSequenceNumber() {
        return (this.bits & 1) == 1;
    }

    public long getSequenceNumber() {
        return this.sequenceNumber;
    }

    private Sequence() {
    }

    private Sequence(SequenceBuilder builder) {
        super(builder);
    }

    // Used by the builder; the byte argument only tells this constructor apart.
    Sequence(SequenceBuilder builder, byte unused) {
        this(builder);
    }

    public static SequenceBuilder newBuilder() {
        return SequenceBuilder.create();
    }

    /**
     * Returns a builder seeded from prototype; toBuilder uses it.
     */
    public static SequenceBuilder newBuilderFrom(Sequence prototype) {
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
            // Tag byte plus varint: 127 costs 1 + 1 = 2 bytes, 128 costs 3, and a negative long,
            // read as unsigned, costs 1 + 10 = 11.
            size = 0 + CodedOutputStream.computeUInt64Size(1, this.sequenceNumber);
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
        // There are no required fields, and only 1 is ever stored here, so every call returns
        // true.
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
        // Caches the size before writing, as the other messages here do.
        getSerializedSize();
        if ((this.bits & 1) == 1) {
            output.writeUInt64(1, this.sequenceNumber);
        }
    }

    static {
        // Zero with bits 0, so on the default getSequenceNumber is 0 and hasSequenceNumber is
        // false.
        defaultInstance.sequenceNumber = 0;
    }
}
