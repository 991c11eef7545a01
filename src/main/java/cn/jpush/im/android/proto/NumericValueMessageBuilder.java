/*
 * Mutable builder for NumericValueMessage that sets its int and long fields from a stream or from
 * another message. Bits 1 and 2 of builderBits track which fields were set and become the
 * message's bitField0_ in buildMessage. Later values overwrite earlier ones, and only clear unsets
 * a field.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class NumericValueMessageBuilder extends GeneratedMessageLite.Builder implements NumericValueMessageOrBuilder {
    /**
     * Bit 1: intValue set; bit 2: longValue set.
     */
    private int builderBits;
    private int intValue;
    private long longValue;

    NumericValueMessageBuilder() {
    }

    private NumericValueMessageBuilder clearFields() {
        super.clear();
        this.intValue = 0;
        // -2 clears bit 1 and -3 clears bit 2, so neither field is reported as present afterwards.
        this.builderBits &= -2;
        this.longValue = 0;
        this.builderBits &= -3;
        return this;
    }

    private NumericValueMessageBuilder copy() {
        // Snapshot via buildMessage, merged into a fresh builder.
        return new NumericValueMessageBuilder().mergeMessage(buildMessage());
    }

    static NumericValueMessageBuilder create() {
        return new NumericValueMessageBuilder();
    }

    /**
     * Tag 8 is field 1 and tag 16 is field 2, both varints (field * 8 + 0). Tag 0 ends the input,
     * and a tag skipField rejects also stops the read. A repeated field overwrites the
     * earlier value.
     */
    private NumericValueMessageBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
        while (true) {
            int readTag = codedInputStream.readTag();
            switch (readTag) {
                case 0:
                    break;
                case 8:
                    // Setting the bit before reading means a decoded 0 still counts as present.
                    this.builderBits |= 1;
                    this.intValue = codedInputStream.readInt32();
                    continue;
                case 16:
                    this.builderBits |= 2;
                    this.longValue = codedInputStream.readInt64();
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

    public final NumericValueMessageBuilder mergeMessage(NumericValueMessage numericValueMessage) {
        // Each field is copied only if set in the source, so unset source fields keep this
        // builder's values.
        if (numericValueMessage != NumericValueMessage.getDefaultInstance()) {
            if (numericValueMessage.hasIntValue()) {
                int intValue = numericValueMessage.getIntValue();
                this.builderBits |= 1;
                this.intValue = intValue;
            }
            if (numericValueMessage.hasLongValue()) {
                long longValue = numericValueMessage.getLongValue();
                this.builderBits |= 2;
                this.longValue = longValue;
            }
        }
        return this;
    }

    /**
     * NumericValueMessage has no required fields, so the exception is not reached.
     */
    public final NumericValueMessage buildChecked() {
        NumericValueMessage buildMessage = buildMessage();
        if (buildMessage.isInitialized()) {
            return buildMessage;
        }
        throw newUninitializedMessageException(buildMessage);
    }

    public final NumericValueMessage buildMessage() {
        NumericValueMessage numericValueMessage = new NumericValueMessage(this, (byte) 0);
        int i2 = (this.builderBits & 1) != 1 ? 0 : 1;
        numericValueMessage.intValue = this.intValue;
        // Example: builderBits 3 gives i2 = 1, and then i = 1 | 2 = 3, so both fields are present.
        int i = (this.builderBits & 2) == 2 ? i2 | 2 : i2;
        numericValueMessage.longValue = this.longValue;
        numericValueMessage.bitField0_ = i;
        return numericValueMessage;
    }

    public final MessageLite build() {
        // Same check as buildChecked, returned as MessageLite.
        return buildChecked();
    }

    public final MessageLite buildPartial() {
        return buildMessage();
    }

    public final NumericValueMessageBuilder clear() {
        return clearFields();
    }

    public final NumericValueMessageBuilder clone() {
        return copy();
    }

    public final GeneratedMessageLite getDefaultInstanceForType() {
        return NumericValueMessage.getDefaultInstance();
    }

    /**
     * No required fields.
     */
    public final boolean isInitialized() {
        return true;
    }

    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
        return mergeMessage((NumericValueMessage) generatedMessageLite);
    }

    public final NumericValueMessageBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
        return mergeFromStream(codedInputStream, extensionRegistryLite);
    }
}
