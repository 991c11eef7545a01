/*
 * Mutable builder for BytesPairMessage that holds two byte strings, two int32 flags and an int64
 * timestamp. Each field is paired with a presence bit in bitField0_. The setters, mergeMessage and
 * the wire parser mergeFrom fill both the values and the bits. build, buildPartial and clone all
 * go through buildInternal, which copies every value into a new message and rebuilds its
 * presenceBits. clear resets values and bits together, so the builder can be reused.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class BytesPairBuilder
        extends GeneratedMessageLite.Builder implements BytesPairOrBuilder {

    BytesPairBuilder() {}

    /**
     * Bits are 0x1 first bytes, 0x2 second bytes, 0x4 flagA, 0x8 flagB and 0x10 timestamp. Only
     * set bits make a field present in the built message.
     */
    private int bitField0_;

    private ByteString firstBytes_ = ByteString.EMPTY;
    /**
     * <pre>
     * optional bytes first_bytes = 1;
     * </pre>
     */
    public BytesPairBuilder setFirstBytes(ByteString value) {
        // Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        firstBytes_ = value;

        return this;
    }

    private ByteString secondBytes_ = ByteString.EMPTY;
    /**
     * <pre>
     * optional bytes second_bytes = 2;
     * </pre>
     */
    public BytesPairBuilder setSecondBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        secondBytes_ = value;

        return this;
    }

    private int flagA_ ;
    /**
     * <pre>
     * optional int32 flag_a = 3;
     * </pre>
     */
    public BytesPairBuilder setFlagA(int value) {
        bitField0_ |= 0x00000004;
        flagA_ = value;

        return this;
    }

    private int flagB_ ;
    /**
     * <pre>
     * optional int32 flag_b = 4;
     * </pre>
     */
    public BytesPairBuilder setFlagB(int value) {
        bitField0_ |= 0x00000008;
        flagB_ = value;

        return this;
    }

    /**
     * This class has no setter for this field. Only mergeMessage and parsing tag 40 fill it and
     * set bit 0x10.
     */
    private long timestamp_ ;

    @Override
    public BytesPairMessage getDefaultInstanceForType() {
        return BytesPairMessage.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public BytesPairMessage build() {
        return buildChecked();
    }
    /**
     * Throws an UninitializedMessageException if not initialized.
     */
    public BytesPairMessage buildChecked() {
        BytesPairMessage result = buildInternal();
        // BytesPairMessage.isInitialized has no required fields to check and returns true, so
        // build gives the same message buildPartial would.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }

        return result;
    }

    @Override
    public BytesPairMessage buildPartial() {
        return buildInternal();
    }

    public BytesPairMessage buildInternal() {
        // Every value is copied whether or not its bit is set. An unset field therefore carries
        // empty bytes or zero into the message without being marked present.
        BytesPairMessage result = new BytesPairMessage(this);

        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;

        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        result.firstBytes = firstBytes_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        result.secondBytes = secondBytes_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
        }
        result.flagA = flagA_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
        }
        result.flagB = flagB_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000010;
        }
        result.timestamp = timestamp_;
        result.presenceBits = to_bitField0_;

        return result;
    }

    @Override
    public BytesPairBuilder clone() {
        // buildPartial takes a snapshot of the state, and mergeMessage copies only its present
        // fields into a fresh builder.
        return new BytesPairBuilder().mergeMessage(buildPartial());
    }

    public BytesPairBuilder mergeMessage(BytesPairMessage other) {
        // The shared default instance has no presence bits, so merging it is skipped by an
        // identity check.
        if (other == BytesPairMessage.getDefaultInstance()) return this;
        if (other.hasFirstBytes()) {
            setFirstBytes(other.getFirstBytes());
        }
        if (other.hasSecondBytes()) {
            setSecondBytes(other.getSecondBytes());
        }
        if (other.hasFlagA()) {
            setFlagA(other.getFlagA());
        }
        if (other.hasFlagB()) {
            setFlagB(other.getFlagB());
        }
        // Assigned directly together with bit 0x10, since there is no setTimestamp to call.
        if (other.hasTimestamp()) {
            long timestamp = other.getTimestamp();
            bitField0_ |= 0x00000010;
            timestamp_ = timestamp;
        }

        return this;
    }

    @Override
    public BytesPairBuilder mergeFrom(GeneratedMessageLite other) {
        return mergeMessage((BytesPairMessage) other);
    }

    @Override
    public BytesPairBuilder clear() {
        return resetFields();
    }

    private BytesPairBuilder resetFields() {
        // After the superclass clear, each value returns to its default and its bit is cleared.
        super.clear();
        firstBytes_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        secondBytes_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        flagA_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        flagB_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000010);

        return this;
    }

    @Override
    public BytesPairBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
            // A tag is the field number times eight plus the wire type. Tags 10 and 18 are fields
            // 1 and 2 as bytes, tags 24, 32 and 40 are fields 3 to 5 as varints, and 0 means the
            // input has ended.
            final int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                default: {
                    // Unknown tags are skipped and dropped, and a false skipField result (an
                    // end-group tag) ends parsing. Where the default label sits in the switch does
                    // not affect which case a tag matches.
                    if (!input.skipField(tag)) { return this; } break;
                }
                // A repeated field number overwrites the earlier value, so the last one in the
                // stream wins.
                case 10: bitField0_ |= 0x00000001; firstBytes_ = input.readBytes(); break;
                case 18: bitField0_ |= 0x00000002; secondBytes_ = input.readBytes(); break;
                case 24: bitField0_ |= 0x00000004; flagA_ = input.readInt32(); break;
                case 32: bitField0_ |= 0x00000008; flagB_ = input.readInt32(); break;
                case 40: bitField0_ |= 0x00000010; timestamp_ = input.readInt64(); break;
            }
        }
    }

}
