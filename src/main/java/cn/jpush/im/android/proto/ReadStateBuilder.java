package cn.jpush.im.android.proto;

import com.google.protobuf.jpush.AbstractMessageLite$Builder;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.GeneratedMessageLite$Builder;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.MessageLite$Builder;

/**
 * Mutable builder for ReadState. Bits 1 and 2 of bitField mark messageId and unreadCount as set.
 */
public final class ReadStateBuilder extends GeneratedMessageLite$Builder implements ReadStateOrBuilder {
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
        // Calls the parent's clear_2, not this class's override, so there is no recursion.
        super.clear_2();
        this.messageId = 0;
        this.bitField &= -2;
        this.unreadCount = 0;
        this.bitField &= -3;
        return this;
    }

    /**
     * Both fields are primitives, so the copy is independent of this builder.
     */
    private ReadStateBuilder copy() {
        return new ReadStateBuilder().mergeMessage(buildPartialMessage());
    }

    @Override
    public GeneratedMessageLite$Builder clear_2() {
        return reset();
    }

    @Override
    public MessageLite$Builder clear() {
        return reset();
    }

    @Override
    public AbstractMessageLite$Builder clone_3() {
        return copy();
    }

    @Override
    public GeneratedMessageLite$Builder clone_4() {
        return copy();
    }

    @Override
    public MessageLite$Builder clone_2() {
        return copy();
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public GeneratedMessageLite getDefaultInstanceForType_2() {
        return ReadState.getDefaultInstance();
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return ReadState.getDefaultInstance();
    }

    public ReadState buildMessage() {
        ReadState result = buildPartialMessage();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    /**
     * Both values are copied, but only the bits that are set. A value explicitly set to 0 stays
     * marked as set.
     */
    public ReadState buildPartialMessage() {
        ReadState result = new ReadState(this, (byte) 0);
        int from_bitField = this.bitField;
        int to_bitField = 0;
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

    /**
     * Uses the setters, so each field set in other overwrites the value here and is marked set.
     * Fields unset in other leave this builder unchanged.
     */
    public ReadStateBuilder mergeMessage(ReadState other) {
        if (other == ReadState.getDefaultInstance()) {
            return this;
        }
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
    private ReadStateBuilder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        while (true) {
            // 8 is field 1 and 16 is field 2, both varints. A repeated field keeps its last value,
            // and 0 means end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.bitField |= 1;
                    this.messageId = input.readUInt64();
                    break;
                case 16:
                    this.bitField |= 2;
                    this.unreadCount = input.readInt32();
                    break;
                default:
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public AbstractMessageLite$Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromInput(input, extensionRegistry);
    }

    @Override
    public GeneratedMessageLite$Builder mergeFrom(GeneratedMessageLite other) {
        return mergeMessage((ReadState) other);
    }

    @Override
    public MessageLite$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromInput(input, extensionRegistry);
    }

    /**
     * Any long is accepted; a negative value is written as an unsigned 64-bit varint.
     */
    public ReadStateBuilder setMessageId(long value) {
        this.bitField |= 1;
        this.messageId = value;
        return this;
    }

    /**
     * A negative count is accepted and costs 10 varint bytes on the wire.
     */
    public ReadStateBuilder setUnreadCount(int value) {
        this.bitField |= 2;
        this.unreadCount = value;
        return this;
    }
}
