/*
 * Mutable builder for BytesPayload with one presence bit per field in bitField0_. The setters,
 * mergeMessage and the wire parser mergeFrom fill the fields. build, buildPartial and clone all go
 * through buildInternal, which copies every value and rebuilds the message's presence bits from
 * bitField0_. Unknown tags on the wire are passed to parseUnknownField.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;

import java.io.IOException;

public final class BytesPayloadBuilder
        extends GeneratedMessageLite.Builder implements BytesPayloadOrBuilder {

    BytesPayloadBuilder() {}

    /**
     * Bits are 0x1 seqNo, 0x2 payloadA and 0x4 payloadB; only set bits become present in a built
     * message.
     */
    private int bitField0_;

    private long seqNo_ ;
    /**
     * <pre>
     * optional int64 seq_no = 1;
     * </pre>
     */
    public BytesPayloadBuilder setSeqNo(long value) {
        bitField0_ |= 0x00000001;
        seqNo_ = value;

        return this;
    }

    private ByteString payloadA_ = ByteString.EMPTY;
    /**
     * <pre>
     * optional bytes payload_a = 2;
     * </pre>
     */
    public BytesPayloadBuilder setPayloadA(ByteString value) {
        // Null is rejected before anything changes, so the bit is never set without a value.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        payloadA_ = value;

        return this;
    }

    private ByteString payloadB_ = ByteString.EMPTY;
    /**
     * <pre>
     * optional bytes payload_b = 3;
     * </pre>
     */
    public BytesPayloadBuilder setPayloadB(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        payloadB_ = value;

        return this;
    }

    @Override
    public BytesPayload getDefaultInstanceForType() {
        return BytesPayload.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public BytesPayload build() {
        return buildChecked();
    }
    /**
     * Throws an UninitializedMessageException if not initialized.
     */
    public BytesPayload buildChecked() {
        BytesPayload result = buildInternal();
        // BytesPayload.isInitialized has no required fields to check, so build returns the same
        // message buildPartial would.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }

        return result;
    }

    @Override
    public BytesPayload buildPartial() {
        return buildInternal();
    }

    public BytesPayload buildInternal() {
        // Values are copied unconditionally. An unset payload carries ByteString.EMPTY and an
        // unset seqNo carries 0, but neither is marked present.
        BytesPayload result = new BytesPayload(this);

        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;

        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        result.seqNo = seqNo_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        result.payloadA = payloadA_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
        }
        result.payloadB = payloadB_;
        // presenceBits is assembled fresh, so setting or clearing builder bits afterwards does not
        // alter this message.
        result.presenceBits = to_bitField0_;

        return result;
    }

    @Override
    public BytesPayloadBuilder clone() {
        // A partial build takes a snapshot of the state, then mergeMessage copies its present
        // fields into a new builder.
        return new BytesPayloadBuilder().mergeMessage(buildPartial());
    }

    public BytesPayloadBuilder mergeMessage(BytesPayload other) {
        // The default instance has no presence bits, so merging it would change nothing and is
        // skipped.
        if (other == BytesPayload.getDefaultInstance()) return this;
        if (other.hasSeqNo()) {
            setSeqNo(other.getSeqNo());
        }
        if (other.hasPayloadA()) {
            setPayloadA(other.getPayloadA());
        }
        if (other.hasPayloadB()) {
            setPayloadB(other.getPayloadB());
        }

        return this;
    }

    @Override
    public BytesPayloadBuilder mergeFrom(GeneratedMessageLite other) {
        return mergeMessage((BytesPayload) other);
    }

    @Override
    public BytesPayloadBuilder clear() {
        return resetFields();
    }

    private BytesPayloadBuilder resetFields() {
        // After the superclass clear, each value returns to its default and its bit is cleared.
        super.clear();
        seqNo_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        payloadA_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        payloadB_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000004);

        return this;
    }

    @Override
    public BytesPayloadBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        // A tag is the field number times eight plus the wire type. Tag 8 is field 1 as a varint,
        // and tags 18 and 26 are fields 2 and 3 as length-delimited bytes.
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0: return this;
                default: {
                    // parseUnknownField handles any other tag, and parsing of this message stops
                    // when it returns false. The default label's position does not change which
                    // case a tag matches.
                    if (!parseUnknownField(input, extensionRegistry, tag)) { return this; } break;
                }
                case 8: bitField0_ |= 0x00000001; seqNo_ = input.readInt64(); break;
                case 18: bitField0_ |= 0x00000002; payloadA_ = input.readBytes(); break;
                case 26: bitField0_ |= 0x00000004; payloadB_ = input.readBytes(); break;
            }
        }
    }

}
