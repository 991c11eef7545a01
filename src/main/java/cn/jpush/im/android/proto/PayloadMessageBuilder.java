/*
 * Collects field values for a PayloadMessage from setters, from another message through
 * mergeFromMessage, or from wire bytes through mergeFromStream. Each write sets both the value and
 * its presence bit. buildMessage copies all six values, but only the set bits, into a new message.
 * On merge, scalars and payload are replaced, while the attachment list is combined with any list
 * already held. clear resets values and bits together, so a cleared builder yields a message with
 * no fields set.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

/**
 * Builder for PayloadMessage with six optional fields: type (1), count (2), timestamp (3),
 * payload (4), attachment (5) and flags (6).
 * Bit n−1 of bitField0_ marks field n as set.
 */
public final class PayloadMessageBuilder extends GeneratedMessageLite.Builder implements PayloadMessageOrBuilder {
    private int bitField0_;
    private IntList attachment = IntList.getDefaultInstance();
    private int type;
    private int flags;
    /**
     * Starts as ByteString.EMPTY, and setPayload rejects null, so this field never holds null.
     */
    private ByteString payload = ByteString.EMPTY;
    private int count;
    private long timestamp;

    PayloadMessageBuilder() {
    }

    /**
     * Each negative mask is the complement of one bit: -2 is ~1 and clears bit 0, and -9 is ~8 and
     * clears bit 3, so every value returns to its default together with its presence bit.
     */
    private PayloadMessageBuilder clearFields() {
        super.clear();
        this.type = 0;
        this.bitField0_ &= -2;
        this.count = 0;
        this.bitField0_ &= -3;
        this.timestamp = 0;
        this.bitField0_ &= -5;
        this.payload = ByteString.EMPTY;
        this.bitField0_ &= -9;
        this.attachment = IntList.getDefaultInstance();
        this.bitField0_ &= -17;
        this.flags = 0;
        this.bitField0_ &= -33;
        return this;
    }

    private PayloadMessageBuilder cloneBuilder() {
        // Takes a snapshot of the current state as a message, then merges it into a new builder.
        // Only fields with a set bit carry over, and the attachment reference is taken as is
        // because the new builder holds none yet.
        return new PayloadMessageBuilder().mergeFromMessage(buildMessage());
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return PayloadMessage.getDefaultInstance();
    }

    public final PayloadMessage buildMessage() {
        // Values are copied whether or not their bit is set; only the bits decide which fields the
        // result reports and serializes.
        PayloadMessage result = new PayloadMessage(this, (byte) 0);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ = 0 | 1;
        }
        result.type = this.type;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }
        result.count = this.count;
        if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 4;
        }
        result.timestamp = this.timestamp;
        if ((from_bitField0_ & 8) == 8) {
            to_bitField0_ |= 8;
        }
        result.payload = this.payload;
        if ((from_bitField0_ & 16) == 16) {
            to_bitField0_ |= 16;
        }
        // The result holds the same IntList object as this builder.
        result.attachment = this.attachment;
        if ((from_bitField0_ & 32) == 32) {
            to_bitField0_ |= 32;
        }
        result.flags = this.flags;
        result.bitField = to_bitField0_;
        return result;
    }

    /**
     * Unlike buildPartial, throws the library's uninitialized-message exception when the result's
     * isInitialized is false.
     */
    public final PayloadMessage buildChecked() {
        PayloadMessage result = buildMessage();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public final PayloadMessageBuilder mergeFromMessage(PayloadMessage other) {
        // A reference check against the shared default lets a merge from it return at once.
        if (other == PayloadMessage.getDefaultInstance()) {
            return this;
        }
        if (other.hasType()) {
            setType(other.getType());
        }
        if (other.hasCount()) {
            setCount(other.getCount());
        }
        if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
        }
        if (other.hasPayload()) {
            setPayload(other.getPayload());
        }
        if (other.hasAttachment()) {
            IntList otherAttachment = other.getAttachment();
            // With no attachment set yet, or only the default list, other's list is taken as is.
            // Otherwise both lists are combined through an IntList builder, so two merges that
            // each carry field 5 accumulate instead of replacing.
            if ((this.bitField0_ & 16) != 16 || this.attachment == IntList.getDefaultInstance()) {
                this.attachment = otherAttachment;
            } else {
                this.attachment = IntList.newBuilder(this.attachment).mergeValues(otherAttachment).buildIntList();
            }
            this.bitField0_ |= 16;
        }
        if (other.hasFlags()) {
            setFlags(other.getFlags());
        }
        return this;
    }

    /**
     * No field is checked, so this builder always reports itself complete.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Each tag is (field number << 3) | wire type. 8, 16, 24 and 48 are fields 1, 2, 3 and 6 as
     * varints, while 34 and 42 are fields 4 and 5 as length-delimited values ((4<<3)|2 = 34).
     * readTag returns 0 at the end of input, which ends the loop.
     */
    private PayloadMessageBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        int tag;
        while (true) {
            tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // The bit is set before the read, so a read that throws leaves the bit set
                    // with the earlier value in place.
                    this.bitField0_ |= 1;
                    this.type = input.readInt32();
                    continue;
                case 16:
                    this.bitField0_ |= 2;
                    this.count = input.readInt32();
                    continue;
                case 24:
                    this.bitField0_ |= 4;
                    this.timestamp = input.readInt64();
                    continue;
                case 34:
                    this.bitField0_ |= 8;
                    this.payload = input.readBytes();
                    continue;
                case 42:
                    // A field 5 that appears again is merged into the list already held rather
                    // than replacing it, matching mergeFromMessage.
                    IntListBuilder subBuilder = IntList.newBuilder();
                    if ((this.bitField0_ & 16) == 16) {
                        subBuilder.mergeValues(this.attachment);
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    this.attachment = subBuilder.buildIntList();
                    this.bitField0_ |= 16;
                    continue;
                case 48:
                    this.bitField0_ |= 32;
                    this.flags = input.readInt32();
                    continue;
                default:
                    // Unknown tags are skipped and not kept; skipField returns false on an
                    // end-group tag, which also ends parsing.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    @Override
    public final PayloadMessageBuilder clone() {
        return cloneBuilder();
    }

    /**
     * Each setter marks its bit, stores the value and returns this for chaining.
     */
    public final PayloadMessageBuilder setType(int value) {
        this.bitField0_ |= 1;
        this.type = value;
        return this;
    }

    public final PayloadMessageBuilder setCount(int value) {
        this.bitField0_ |= 2;
        this.count = value;
        return this;
    }

    public final PayloadMessageBuilder setTimestamp(long value) {
        this.bitField0_ |= 4;
        this.timestamp = value;
        return this;
    }

    public final PayloadMessageBuilder setPayload(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 8;
        this.payload = value;
        return this;
    }

    public final PayloadMessageBuilder setFlags(int value) {
        this.bitField0_ |= 32;
        this.flags = value;
        return this;
    }

    @Override
    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        // A message of another type fails the cast with ClassCastException.
        return mergeFromMessage((PayloadMessage) other);
    }

    /**
     * build, buildPartial, clear, clone and both mergeFrom methods route to the private methods
     * above.
     */
    @Override
    public final MessageLite build() {
        return buildChecked();
    }

    @Override
    public final PayloadMessageBuilder clear() {
        return clearFields();
    }

    @Override
    public final PayloadMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final MessageLite buildPartial() {
        // Skips the isInitialized check that build applies.
        return buildMessage();
    }
}
