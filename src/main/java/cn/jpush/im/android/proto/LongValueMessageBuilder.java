/*
 * Mutable builder for LongValueMessage that reads field 1 from a stream or copies it from another
 * message. builderBits bit 1 tracks whether the value was set, and buildMessage copies that bit
 * into the message's bitField0_. Parsing and merging only overwrite the value; they never clear
 * it. Only clear resets it.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class LongValueMessageBuilder extends GeneratedMessageLite.Builder implements LongValueMessageOrBuilder {
    /**
     * Only bit 1 is used: set means value holds an explicit field 1.
     */
    private int builderBits;
    private long value;

    LongValueMessageBuilder() {
    }

    private LongValueMessageBuilder clearFields() {
        super.clear();
        this.value = 0;
        // Clears bit 1, so a built message no longer reports the value as present.
        this.builderBits &= -2;
        return this;
    }

    private LongValueMessageBuilder copy() {
        // Snapshot via buildMessage, merged into a fresh builder.
        return new LongValueMessageBuilder().mergeMessage(buildMessage());
    }

    static LongValueMessageBuilder create() {
        return new LongValueMessageBuilder();
    }

    /**
     * Tag 8 is field 1 as a varint (1 * 8 + 0). Tag 0 means end of input, and a tag
     * skipField rejects also ends the read. A later field 1 overwrites an earlier one.
     */
    private LongValueMessageBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
        while (true) {
            int readTag = codedInputStream.readTag();
            switch (readTag) {
                case 0:
                    break;
                case 8:
                    // The bit is set before the read, so a decoded 0 still counts as present.
                    this.builderBits |= 1;
                    this.value = codedInputStream.readInt64();
                    continue;
                default:
                    if (!codedInputStream.skipField(readTag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    public final LongValueMessageBuilder mergeMessage(LongValueMessage longValueMessage) {
        // An unset or default source leaves this builder's value unchanged; a set source
        // overwrites it.
        if (longValueMessage != LongValueMessage.getDefaultInstance() && longValueMessage.hasValue()) {
            long value = longValueMessage.getValue();
            this.builderBits |= 1;
            this.value = value;
        }
        return this;
    }

    public final LongValueMessage buildMessage() {
        LongValueMessage longValueMessage = new LongValueMessage(this, (byte) 0);
        // Presence bit 1 maps straight onto the message's bit 1.
        int i = 1;
        if ((this.builderBits & 1) != 1) {
            i = 0;
        }
        longValueMessage.value = this.value;
        longValueMessage.bitField0_ = i;
        return longValueMessage;
    }

    public final MessageLite build() {
        MessageLite buildMessage = buildMessage();
        // LongValueMessage has no required fields, so this always returns the message.
        if (buildMessage.isInitialized()) {
            return buildMessage;
        }
        throw newUninitializedMessageException(buildMessage);
    }

    public final MessageLite buildPartial() {
        return buildMessage();
    }

    public final LongValueMessageBuilder clear() {
        return clearFields();
    }

    public final LongValueMessageBuilder clone() {
        return copy();
    }

    public final GeneratedMessageLite getDefaultInstanceForType() {
        return LongValueMessage.getDefaultInstance();
    }

    /**
     * No required fields.
     */
    public final boolean isInitialized() {
        return true;
    }

    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
        return mergeMessage((LongValueMessage) generatedMessageLite);
    }

    public final LongValueMessageBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
        return mergeFromStream(codedInputStream, extensionRegistryLite);
    }
}
