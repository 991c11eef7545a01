/*
 * Mutable builder for ReadState that records messageId and unreadCount with a presence bit each.
 * Values are set by the two setters, by merging another ReadState or by reading wire input.
 * buildMessage and buildPartialMessage copy values and bits into a new ReadState. build and
 * buildPartial are the MessageLite-typed forms of those same two calls.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class ReadStateBuilder extends GeneratedMessageLite.Builder implements ReadStateOrBuilder {
    /**
     * Bit 1 is messageId and bit 2 is unreadCount.
     */
    private int bitField;
    private long messageId;
    private int unreadCount;

    ReadStateBuilder() {
        this.messageId = 0;
        this.unreadCount = 0;
    }

    static ReadStateBuilder create() {
        return new ReadStateBuilder();
    }

    private ReadStateBuilder reset() {
        // Calls the parent's clear, not this class's override, so there is no recursion.
        super.clear();
        this.messageId = 0;
        // -2 clears bit 1 and -3 clears bit 2.
        this.bitField &= -2;
        this.unreadCount = 0;
        this.bitField &= -3;
        return this;
    }

    private ReadStateBuilder copy() {
        // Takes a snapshot, then merges it into a fresh builder; the clone holds only primitive
        // copies.
        return new ReadStateBuilder().mergeMessage(buildPartialMessage());
    }

    @Override
    public ReadStateBuilder clear() {
        return reset();
    }

    @Override
    public ReadStateBuilder clone() {
        return copy();
    }

    @Override
    public GeneratedMessageLite getDefaultInstanceForType() {
        return ReadState.getDefaultInstance();
    }

    public ReadState buildMessage() {
        // ReadState.isInitialized returns true in every shown path, so these messages do not reach
        // the exception.
        ReadState result = buildPartialMessage();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    public ReadState buildPartialMessage() {
        ReadState result = new ReadState(this, (byte) 0);
        int from_bitField = this.bitField;
        int to_bitField = 0;
        // Bits pass one to one, so bitField 2 (only unreadCount) gives result.bits 2.
        if ((from_bitField & 1) == 1) {
            to_bitField = 0 | 1;
        }
        result.messageId = this.messageId;
        if ((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }
        result.unreadCount = this.unreadCount;
        result.bits = to_bitField;
        return result;
    }

    @Override
    public MessageLite build() {
        return buildMessage();
    }

    @Override
    public MessageLite buildPartial() {
        return buildPartialMessage();
    }

    public ReadStateBuilder mergeMessage(ReadState other) {
        // The default has no bits set, so there is nothing to copy.
        if (other == ReadState.getDefaultInstance()) {
            return this;
        }
        // Goes through the setters, so each copied value also marks its bit; unset fields in other
        // leave this builder's values alone.
        if (other.hasMessageId()) {
            setMessageId(other.getMessageId());
        }
        if (other.hasUnreadCount()) {
            setUnreadCount(other.getUnreadCount());
        }
        return this;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    // Reads fields until the end of input or a tag that cannot be skipped.
    private ReadStateBuilder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 and tag 16 is field 2, both varint; unreadCount is read as
                // int32, so a 10-byte negative varint gives a negative count.
                case 8:
                    this.bitField |= 1;
                    this.messageId = input.readUInt64();
                    break;
                case 16:
                    this.bitField |= 2;
                    this.unreadCount = input.readInt32();
                    break;
                default:
                    // Stops at an end-group tag; any other unknown field is skipped and not kept.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        // Throws ClassCastException if other is not a ReadState.
        return mergeMessage((ReadState) other);
    }

    @Override
    public ReadStateBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return mergeFromInput(input, extensionRegistry);
    }

    /**
     * Marks the field as set even for 0, so ReadState still writes a set zero.
     */
    public ReadStateBuilder setMessageId(long value) {
        this.bitField |= 1;
        this.messageId = value;
        return this;
    }

    public ReadStateBuilder setUnreadCount(int value) {
        this.bitField |= 2;
        this.unreadCount = value;
        return this;
    }
}
