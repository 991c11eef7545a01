/*
 * Immutable protobuf-lite message with an optional int32 field 1 and an optional int64 field 2.
 * Bits 1 and 2 of bitField0_ record which fields were set. NumericValueMessageBuilder assigns the
 * fields directly. getSerializedSize caches the size, and writeTo emits only the set fields, field
 * 1 first.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class NumericValueMessage extends GeneratedMessageLite implements NumericValueMessageOrBuilder {
    private static final NumericValueMessage DEFAULT_INSTANCE;
    int bitField0_;
    /**
     * Field 1; read only when bit 1 is set.
     */
    int intValue;
    /**
     * Field 2; read only when bit 2 is set.
     */
    long longValue;
    private byte memoizedIsInitialized = (byte) -1;
    /**
     * -1 means not computed; the first result is reused.
     */
    private int memoizedSerializedSize = -1;

    static {
        NumericValueMessage numericValueMessage = new NumericValueMessage();
        DEFAULT_INSTANCE = numericValueMessage;
        numericValueMessage.intValue = 0;
        DEFAULT_INSTANCE.longValue = 0;
    }

    private NumericValueMessage(NumericValueMessageBuilder builder) {
        super(builder);
    }

    private NumericValueMessage() {
    }

    public final boolean hasIntValue() {
        return (this.bitField0_ & 1) == 1;
    }

    public final int getIntValue() {
        return this.intValue;
    }

    public final boolean hasLongValue() {
        return (this.bitField0_ & 2) == 2;
    }

    public final long getLongValue() {
        return this.longValue;
    }

    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static NumericValueMessageBuilder newBuilder(NumericValueMessage numericValueMessage) {
        return NumericValueMessageBuilder.create().mergeMessage(numericValueMessage);
    }

    public static NumericValueMessageBuilder newBuilder() {
        return NumericValueMessageBuilder.create();
    }

    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        // Example: intValue 1 and longValue 300 give 1+1 and 1+2 bytes, 5 in total. A negative
        // int32 is sign-extended to a 10-byte varint.
        if ((this.bitField0_ & 1) == 1) {
            i = 0 + CodedOutputStream.computeInt32Size(1, this.intValue);
        }
        if ((this.bitField0_ & 2) == 2) {
            i += CodedOutputStream.computeInt64Size(2, this.longValue);
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    public final boolean isInitialized() {
        // No required fields, so this stores 1 on the first call and always returns true.
        byte b = this.memoizedIsInitialized;
        if (b != (byte) -1) {
            return b == (byte) 1;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    public final MessageLite.Builder newBuilderForType() {
        return NumericValueMessageBuilder.create();
    }

    public final MessageLite.Builder toBuilder() {
        return NumericValueMessageBuilder.create().mergeMessage(this);
    }

    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fills the size cache before any bytes are written.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeInt32(1, this.intValue);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeInt64(2, this.longValue);
        }
    }

    public static NumericValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The byte argument is ignored; it only gives the builder a package-visible constructor.
     */
    NumericValueMessage(NumericValueMessageBuilder builder, byte b) {
        this(builder);
    }
}
