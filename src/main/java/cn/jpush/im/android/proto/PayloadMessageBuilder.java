package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

/**
 * Builder for PayloadMessage with six optional fields. Names map as follows: index is type (1),
 * sequence is count (2), timestamp (3), payload (4), detail is attachment (5), level is flags (6).
 * Bit n−1 of bitField0_ marks field n as set.
 */
public final class PayloadMessageBuilder extends GeneratedMessageLite.Builder implements PayloadMessageOrBuilder {
    private int bitField0_;
    private IntList detail = IntList.getDefaultInstance();
    private int index;
    private int level;
    private ByteString payload = ByteString.EMPTY;
    private int sequence;
    private long timestamp;

    PayloadMessageBuilder() {
    }

    /**
     * Each reset is paired with clearing its bit. The masks -2, -3, -5, -9, -17 and -33 are ~1,
     * ~2, ~4, ~8, ~16 and ~32.
     */
    private PayloadMessageBuilder clearFields() {
        super.clear();
        this.index = 0;
        this.bitField0_ &= -2;
        this.sequence = 0;
        this.bitField0_ &= -3;
        this.timestamp = 0;
        this.bitField0_ &= -5;
        this.payload = ByteString.EMPTY;
        this.bitField0_ &= -9;
        this.detail = IntList.getDefaultInstance();
        this.bitField0_ &= -17;
        this.level = 0;
        this.bitField0_ &= -33;
        return this;
    }

    private PayloadMessageBuilder cloneBuilder() {
        return new PayloadMessageBuilder().mergeFromMessage(buildMessage());
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return PayloadMessage.getDefaultInstance();
    }

    /**
     * Values are copied whether or not their bit is set. Only the bits set here make has* true on
     * the result, so unset fields keep their zero or default values. No initialization check is
     * made here.
     */
    public final PayloadMessage buildMessage() {
        PayloadMessage result = new PayloadMessage(this, (byte) 0);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ = 0 | 1;
        }
        result.type = this.index;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }
        result.count = this.sequence;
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
        result.attachment = this.detail;
        if ((from_bitField0_ & 32) == 32) {
            to_bitField0_ |= 32;
        }
        result.flags = this.level;
        result.bitField = to_bitField0_;
        return result;
    }

    /**
     * Throws if the built message reports itself uninitialized.
     */
    public final PayloadMessage buildChecked() {
        PayloadMessage result = buildMessage();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Present scalar and bytes fields overwrite this builder's values. Attachment is merged into
     * the existing value if one is set and is not the default instance, and replaced otherwise.
     * Passing the default instance, checked by identity, changes nothing.
     */
    public final PayloadMessageBuilder mergeFromMessage(PayloadMessage other) {
        if (other == PayloadMessage.getDefaultInstance()) {
            return this;
        }
        if (other.hasType()) {
            setIndex(other.getType());
        }
        if (other.hasCount()) {
            setSequence(other.getCount());
        }
        if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
        }
        if (other.hasPayload()) {
            setPayload(other.getPayload());
        }
        if (other.hasAttachment()) {
            IntList other2 = other.getAttachment();
            if ((this.bitField0_ & 16) != 16 || this.detail == IntList.getDefaultInstance()) {
                this.detail = other2;
            } else {
                this.detail = IntList.newBuilder(this.detail).mergeValues(other2).buildIntList();
            }
            this.bitField0_ |= 16;
        }
        if (other.hasFlags()) {
            setLevel(other.getFlags());
        }
        return this;
    }

    /**
     * No field is required, so the builder is always initialized.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Reads until tag 0 or an end-group tag. Each tag is (field << 3) | wire type. 8, 16, 24 and
     * 48 are varints for fields 1, 2, 3 and 6, while 34 and 42 are length-delimited fields 4 and
     * 5. A repeated scalar keeps its last value, and a repeated field 5 is merged into the current
     * one.
     */
    private PayloadMessageBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        int tag;
        while (true) {
            tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.bitField0_ |= 1;
                    this.index = input.readInt32();
                    continue;
                case 16:
                    this.bitField0_ |= 2;
                    this.sequence = input.readInt32();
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
                    IntListBuilder subBuilder = IntList.newBuilder();
                    if ((this.bitField0_ & 16) == 16) {
                        subBuilder.mergeValues(this.detail);
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    this.detail = subBuilder.buildIntList();
                    this.bitField0_ |= 16;
                    continue;
                case 48:
                    this.bitField0_ |= 32;
                    this.level = input.readInt32();
                    continue;
                default:
                    // Unknown fields are skipped. A false result means an end-group tag was read,
                    // which ends this message.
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

    public final PayloadMessageBuilder setIndex(int value) {
        this.bitField0_ |= 1;
        this.index = value;
        return this;
    }

    public final PayloadMessageBuilder setSequence(int value) {
        this.bitField0_ |= 2;
        this.sequence = value;
        return this;
    }

    public final PayloadMessageBuilder setTimestamp(long value) {
        this.bitField0_ |= 4;
        this.timestamp = value;
        return this;
    }

    /**
     * Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
     */
    public final PayloadMessageBuilder setPayload(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 8;
        this.payload = value;
        return this;
    }

    public final PayloadMessageBuilder setLevel(int value) {
        this.bitField0_ |= 32;
        this.level = value;
        return this;
    }

    @Override
    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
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
        return buildMessage();
    }
}
