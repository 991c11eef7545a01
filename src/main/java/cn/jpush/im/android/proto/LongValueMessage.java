/*
 * Immutable protobuf-lite message holding one optional int64 field 1. Bit 1 of bitField0_ records
 * whether the field was set. LongValueMessageBuilder fills value and bitField0_ directly.
 * getSerializedSize caches the encoded size, and writeTo emits the field only when its bit is set.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class LongValueMessage extends GeneratedMessageLite implements LongValueMessageOrBuilder {
    /**
     * Shared empty message that builders skip by identity when merging.
     */
    private static final LongValueMessage DEFAULT_INSTANCE;
    int bitField0_;
    private byte memoizedIsInitialized = (byte) -1;
    /**
     * -1 means not yet computed; the first result is reused on every later call.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Meaningful only when bit 1 is set; an explicitly set 0 is still written, while an unset
     * value is not.
     */
    long value;

    static {
        LongValueMessage longValueMessage = new LongValueMessage();
        DEFAULT_INSTANCE = longValueMessage;
        longValueMessage.value = 0;
    }

    private LongValueMessage(LongValueMessageBuilder builder) {
        super(builder);
    }

    private LongValueMessage() {
    }

    public final boolean hasValue() {
        return (this.bitField0_ & 1) == 1;
    }

    public final long getValue() {
        return this.value;
    }

    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static LongValueMessageBuilder newBuilder(LongValueMessage longValueMessage) {
        return LongValueMessageBuilder.create().mergeMessage(longValueMessage);
    }

    public static LongValueMessageBuilder newBuilder() {
        return LongValueMessageBuilder.create();
    }

    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if ((this.bitField0_ & 1) == 1) {
            // Example: value 1 takes 1 tag byte plus 1 varint byte, so 2 bytes. A negative value
            // takes a 10-byte varint as int64.
            i = 0 + CodedOutputStream.computeInt64Size(1, this.value);
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    public final boolean isInitialized() {
        // No required fields, so this stores 1 on first use and returns true.
        byte b = this.memoizedIsInitialized;
        if (b != (byte) -1) {
            return b == (byte) 1;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    public final MessageLite.Builder newBuilderForType() {
        return LongValueMessageBuilder.create();
    }

    public final MessageLite.Builder toBuilder() {
        return LongValueMessageBuilder.create().mergeMessage(this);
    }

    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Ensures the size is cached before writing.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeInt64(1, this.value);
        }
    }

    public static LongValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The byte argument is ignored; it only gives the builder a package-visible constructor.
     */
    LongValueMessage(LongValueMessageBuilder builder, byte b) {
        this(builder);
    }
}
