/*
 * Immutable protobuf-lite message with two optional nested message fields: field 1 holds a
 * PayloadMessage and field 2 holds an ImMessage. Instances come from EnvelopeBuilder, either
 * parsed from bytes through parseFrom or assembled with setFirst and setSecond. bitField records
 * which fields were set, so writeTo and getSerializedSize emit only those fields. The serialized
 * size is computed once and cached, and writeTo fills that cache before it writes anything.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class Envelope extends GeneratedMessageLite implements EnvelopeOrBuilder {
    private static final Envelope defaultInstance;
    /**
     * Presence bits copied from the builder in buildPartialEnvelope: bit 0 (value 1) marks first,
     * and bit 1 (value 2) marks second.
     */
    int bitField;
    PayloadMessage first;
    ImMessage second;
    /**
     * Caches for isInitialized and getSerializedSize; -1 means the value has not been computed
     * yet.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        // The shared empty instance gets the nested default instances, so getFirst and getSecond
        // on it return a message rather than null.
        defaultInstance = new Envelope();
        defaultInstance.first = PayloadMessage.getDefaultInstance();
        defaultInstance.second = ImMessage.defaultInstance();
    }

    private Envelope() {
    }

    private Envelope(EnvelopeBuilder paramBuilder) {
        super(paramBuilder);
    }

    Envelope(EnvelopeBuilder paramBuilder, byte paramByte) {
        this(paramBuilder);
    }

    public static Envelope getDefaultInstance() {
        return defaultInstance;
    }

    public static Envelope parseFrom(byte[] paramArrayOfByte) throws InvalidProtocolBufferException {
        return EnvelopeBuilder.buildParsed((EnvelopeBuilder) new EnvelopeBuilder().mergeFrom(paramArrayOfByte));
    }

    public static EnvelopeBuilder newBuilder() {
        return new EnvelopeBuilder();
    }


    public final boolean hasFirst() {
        return (0x1 & this.bitField) == 1;
    }

    public final PayloadMessage getFirst() {
        return this.first;
    }

    public final boolean hasSecond() {
        return (2 & this.bitField) == 2;
    }

    public final ImMessage getSecond() {
        return this.second;
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final void writeTo(CodedOutputStream paramCodedOutputStream)
            throws IOException {
        // Fills the memoized sizes first, because writeMessage prefixes each nested message with
        // its length.
        getSerializedSize();
        if ((0x1 & this.bitField) == 1)
            paramCodedOutputStream.writeMessage(1, this.first);
        if ((0x2 & this.bitField) == 2)
            paramCodedOutputStream.writeMessage(2, this.second);
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) return i;
        int j = 0;

        // Each present field counts its tag, its length prefix and the nested size. With neither
        // bit set, the size is 0.
        if ((0x1 & this.bitField) == 1)
            j += CodedOutputStream.computeMessageSize(1, this.first);
        if ((0x2 & this.bitField) == 2) {
            int k = CodedOutputStream.computeMessageSize(2, this.second);
            j += k;
        }

        this.memoizedSerializedSize = j;
        return j;
    }

    @Override
    public final boolean isInitialized() {
        int i = this.memoizedIsInitialized;
        if (i != -1) {
            if (i != 1) {
                return false;
            } else
                return true;
        } else {
            // No required fields are declared, so the check always succeeds and caches 1.
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return new EnvelopeBuilder();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        return new EnvelopeBuilder().mergeEnvelope(this);
    }
}
