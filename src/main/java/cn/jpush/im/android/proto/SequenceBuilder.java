/*
 * Mutable builder for Sequence holding one uint64 sequenceNumber and its presence bit. The value
 * is filled by setSequenceNumber, by merging another Sequence or by reading wire input. Building
 * copies the value and bit into a new Sequence. build and buildPartial are the MessageLite-typed
 * forms of buildMessage and buildPartialMessage.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class SequenceBuilder extends GeneratedMessageLite.Builder implements SequenceOrBuilder {
    private int bitField;
    private long sequenceNumber;

    SequenceBuilder() {
        this.sequenceNumber = 0;
    }

    static SequenceBuilder create() {
        return new SequenceBuilder();
    }

    private SequenceBuilder reset() {
        // Calls the parent's clear, not this class's override, so there is no recursion.
        super.clear();
        this.sequenceNumber = 0;
        // -2 clears bit 1, so the number reads as unset again.
        this.bitField &= -2;
        return this;
    }

    private SequenceBuilder copy() {
        // Takes a snapshot, then merges it into a fresh builder; only a primitive is copied.
        return new SequenceBuilder().mergeMessage(buildPartialMessage());
    }

    @Override
    public SequenceBuilder clear() {
        return reset();
    }

    @Override
    public SequenceBuilder clone() {
        return copy();
    }

    @Override
    public GeneratedMessageLite getDefaultInstanceForType() {
        return Sequence.getDefaultInstance();
    }

    public Sequence buildMessage() {
        Sequence result = buildPartialMessage();
        // Sequence.isInitialized returns true in all shown paths, so the result is returned.
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    public Sequence buildPartialMessage() {
        Sequence result = new Sequence(this, (byte) 0);
        int from_bitField = this.bitField;
        int to_bitField = 0;
        // Bit 1 carries over unchanged, so a builder set to 0 yields a message that still writes
        // 0.
        if ((from_bitField & 1) == 1) {
            to_bitField = 0 | 1;
        }
        result.sequenceNumber = this.sequenceNumber;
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

    public SequenceBuilder mergeMessage(Sequence other) {
        // The default has no bit set, so merging it changes nothing.
        if (other == Sequence.getDefaultInstance()) {
            return this;
        }
        // An unset number in other keeps this one; a set one replaces it.
        if (other.hasSequenceNumber()) {
            setSequenceNumber(other.getSequenceNumber());
        }
        return this;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    // Reads fields until the end of input or a tag that cannot be skipped.
    private SequenceBuilder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with varint wire type; a later occurrence replaces the earlier
                // number.
                case 8:
                    this.bitField |= 1;
                    this.sequenceNumber = input.readUInt64();
                    break;
                default:
                    // An end-group tag stops reading; other unknown fields are skipped.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        // Throws ClassCastException for any other message type.
        return mergeMessage((Sequence) other);
    }

    @Override
    public SequenceBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return mergeFromInput(input, extensionRegistry);
    }

    public SequenceBuilder setSequenceNumber(long value) {
        this.bitField |= 1;
        this.sequenceNumber = value;
        return this;
    }
}
