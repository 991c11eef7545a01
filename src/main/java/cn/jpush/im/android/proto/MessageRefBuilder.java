/*
 * Mutable builder for MessageRef that keeps the three uint64 fields and a presence mask, and
 * copies both into a new message on build. The fields are filled by merging another MessageRef or
 * by reading wire input. Each assignment to a field also sets its bit, and buildPartialMessage
 * transfers the same bits, so presence survives the round trip.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class MessageRefBuilder extends GeneratedMessageLite.Builder implements MessageRefOrBuilder {
    /**
     * Bit 1 is fromId, bit 2 is toId and bit 4 is timestamp, matching MessageRef's mask.
     */
    private int bitField;
    private long fromId;
    private long timestamp;
    private long toId;

    MessageRefBuilder() {
        this.fromId = 0;
        this.toId = 0;
        this.timestamp = 0;
    }

    static MessageRefBuilder create() {
        return new MessageRefBuilder();
    }

    private MessageRefBuilder reset() {
        // Calls the parent's clear, not this class's override, so there is no recursion.
        super.clear();
        this.fromId = 0;
        // -2, -3 and -5 are ~1, ~2 and ~4, each clearing one presence bit.
        this.bitField &= -2;
        this.toId = 0;
        this.bitField &= -3;
        this.timestamp = 0;
        this.bitField &= -5;
        return this;
    }

    private MessageRefBuilder copy() {
        // Builds a snapshot and merges it into a fresh builder; with only primitive fields, the
        // two builders share nothing.
        return new MessageRefBuilder().mergeMessage(buildPartialMessage());
    }

    @Override
    public MessageRefBuilder clear() {
        return reset();
    }

    @Override
    public MessageRefBuilder clone() {
        return copy();
    }

    @Override
    public GeneratedMessageLite getDefaultInstanceForType() {
        return MessageRef.getDefaultInstance();
    }

    @Override
    public MessageLite build() {
        MessageRef result = buildPartialMessage();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    @Override
    public MessageLite buildPartial() {
        return buildPartialMessage();
    }

    public MessageRef buildPartialMessage() {
        MessageRef result = new MessageRef(this, (byte) 0);
        // Copies each bit one to one, e.g. bitField 5 (fromId and timestamp) gives result.bits 5;
        // values are copied whether they are set or not.
        int from_bitField = this.bitField;
        int to_bitField = 0;
        if ((from_bitField & 1) == 1) {
            to_bitField = 0 | 1;
        }
        result.fromId = this.fromId;
        if ((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }
        result.toId = this.toId;
        if ((from_bitField & 4) == 4) {
            to_bitField |= 4;
        }
        result.timestamp = this.timestamp;
        result.bits = to_bitField;
        return result;
    }

    public MessageRefBuilder mergeMessage(MessageRef other) {
        // The default sets no bits, so merging it does nothing.
        if (other == MessageRef.getDefaultInstance()) {
            return this;
        }
        // Only set fields overwrite, so this {fromId 1, toId 2} merged with other {toId 9} gives
        // {fromId 1, toId 9}.
        if (other.hasFromId()) {
            this.bitField |= 1;
            this.fromId = other.getFromId();
        }
        if (other.hasToId()) {
            this.bitField |= 2;
            this.toId = other.getToId();
        }
        if (other.hasTimestamp()) {
            this.bitField |= 4;
            this.timestamp = other.getTimestamp();
        }
        return this;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    // Reads fields until the end of input or a tag that cannot be skipped.
    private MessageRefBuilder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type ((field << 3) | 0); a
            // repeated tag overwrites the earlier value.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.bitField |= 1;
                    this.fromId = input.readUInt64();
                    break;
                case 16:
                    this.bitField |= 2;
                    this.toId = input.readUInt64();
                    break;
                case 24:
                    this.bitField |= 4;
                    this.timestamp = input.readUInt64();
                    break;
                default:
                    // An end-group tag makes skipField return false and stops reading; other
                    // unknown fields are skipped and dropped.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        // Throws ClassCastException for any type other than MessageRef.
        return mergeMessage((MessageRef) other);
    }

    @Override
    public MessageRefBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return mergeFromInput(input, extensionRegistry);
    }
}
