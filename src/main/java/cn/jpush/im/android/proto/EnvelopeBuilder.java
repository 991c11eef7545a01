/*
 * Mutable builder for Envelope that reads the wire format and merges messages field by field.
 * parseFromStream loops over tags and builds each nested field through that type's builder. It
 * merges into any value already held, so a field that appears twice on the wire is combined rather
 * than replaced. bitField tracks which fields were set. buildPartialEnvelope copies both fields
 * and those bits into a new Envelope, and buildParsed or buildEnvelope add the initialization
 * check on top.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public final class EnvelopeBuilder extends GeneratedMessageLite.Builder implements EnvelopeOrBuilder {
    /**
     * Bit 0 marks first as set and bit 1 marks second; while a field is unset it holds its default
     * instance.
     */
    private int bitField;
    private PayloadMessage first = PayloadMessage.getDefaultInstance();
    private ImMessage second = ImMessage.defaultInstance();

    EnvelopeBuilder() {
    }

    private EnvelopeBuilder parseFromStream(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws java.io.IOException {
        while (true) {
            // A tag combines field number and wire type as (number << 3) | type. Here 10 is field
            // 1 and 18 is field 2, both length-delimited, and 0 means end of input.
            int i = paramCodedInputStream.readTag();
            PayloadMessageBuilder localPayloadMessageBuilder;
            PayloadMessage localPayloadMessage;
            ChatMessageBuilder localChatMessageBuilder;
            ImMessage localImMessage;
            switch (i) {
                default:
                    // Unknown fields are skipped and dropped. skipField returns false on an
                    // end-group tag, which ends this message.
                    if (!paramCodedInputStream.skipField(i))
                        return this;
                    break;
                case 0:
                    return this;
                case 10:
                    localPayloadMessageBuilder = PayloadMessage.newBuilder();
                    // When field 1 is already set, its current value is loaded first so the
                    // incoming bytes merge into it instead of replacing it.
                    if ((0x1 & this.bitField) == 1) {
                        localPayloadMessage = this.first;
                        localPayloadMessageBuilder.mergeFromMessage(localPayloadMessage);
                    }
                    paramCodedInputStream.readMessage(localPayloadMessageBuilder, paramExtensionRegistryLite);
                    setFirst(localPayloadMessageBuilder.buildMessage());
                    break;
                case 18:

                    localChatMessageBuilder = ImMessage.newBuilderInstance();
                    if ((0x2 & this.bitField) == 2) {
                        localImMessage = this.second;
                        localChatMessageBuilder.mergeFromMessage(localImMessage);
                    }
                    paramCodedInputStream.readMessage(localChatMessageBuilder, paramExtensionRegistryLite);
                    setSecond(localChatMessageBuilder.buildUnchecked());
                    break;
            }
        }
    }

    static Envelope buildParsed(EnvelopeBuilder paramBuilder) throws InvalidProtocolBufferException {
        // Used by Envelope.parseFrom. Unlike buildEnvelope, it reports a failed check as
        // InvalidProtocolBufferException, so byte parsing throws one exception type.
        Envelope localEnvelope = paramBuilder.buildPartialEnvelope();
        if (!localEnvelope.isInitialized())
            throw newUninitializedMessageException(localEnvelope).asInvalidProtocolBufferException();
        return localEnvelope;
    }

    private EnvelopeBuilder resetBuilder() {
        super.clear();
        this.first = PayloadMessage.getDefaultInstance();
        // The masks 0xFFFFFFFE and 0xFFFFFFFD clear bit 0 and bit 1, marking both fields unset
        // again.
        this.bitField = (0xFFFFFFFE & this.bitField);
        this.second = ImMessage.defaultInstance();
        this.bitField = (0xFFFFFFFD & this.bitField);
        return this;
    }

    private EnvelopeBuilder cloneBuilder() {
        // Builds a snapshot and merges it into a fresh builder. Because that builder is empty, the
        // nested messages are assigned as they are, not rebuilt.
        return new EnvelopeBuilder().mergeEnvelope(buildPartialEnvelope());
    }



    final Envelope buildPartialEnvelope() {
        Envelope localEnvelope = new Envelope(this, (byte) 0);
        int i = this.bitField;
        int j = 0;
        // Both fields are copied even when unset, so an unset field carries its default instance
        // and only the bits tell presence.
        if ((i & 0x1) == 1)
            j = 0x0 | 0x1;
        localEnvelope.first = this.first;
        if ((i & 0x2) == 2)
            j |= 2;
        localEnvelope.second = this.second;
        localEnvelope.bitField = j;
        return localEnvelope;
    }

    public final EnvelopeBuilder mergeEnvelope(Envelope paramEnvelope) {
        // Merging the shared default instance changes nothing.
        if (paramEnvelope != Envelope.getDefaultInstance()) {
            if (paramEnvelope.hasFirst()) {
                PayloadMessage localPayloadMessage3 = paramEnvelope.getFirst();
                // Merges into the existing value only when it is set and not the default;
                // otherwise the incoming value replaces it. Example: with first unset, merging an
                // Envelope whose first is P leaves first == P and sets bit 0.
                if (((0x1 & this.bitField) == 1) && (this.first != PayloadMessage.getDefaultInstance())) {
                    PayloadMessageBuilder localPayloadMessage1 = PayloadMessage.builderFrom(this.first);
                    PayloadMessageBuilder localPayloadMessage2 = localPayloadMessage1.mergeFromMessage(localPayloadMessage3);
                    this.first = localPayloadMessage2.buildMessage();
                } else {
                    this.first = localPayloadMessage3;
                }
                this.bitField = (0x1 | this.bitField);
            }
            if (paramEnvelope.hasSecond()) {
                ImMessage localImMessage3 = paramEnvelope.getSecond();
                if (((0x2 & this.bitField) == 2) && (this.second != ImMessage.defaultInstance())) {
                    ChatMessageBuilder localImMessage1 = ImMessage.newBuilder(this.second);
                    ChatMessageBuilder localImMessage2 = localImMessage1.mergeFromMessage(localImMessage3);
                    this.second = localImMessage2.buildUnchecked();
                } else {
                    this.second = localImMessage3;
                }
                this.bitField = (0x2 | this.bitField);
            }
        }
        return this;
    }

    public final EnvelopeBuilder setSecond(ImMessage paramImMessage) {
        // Null throws NullPointerException. Setting always marks the field present, so it is
        // written even when the value equals the default.
        if (paramImMessage != null) {
            this.second = paramImMessage;
            this.bitField = (0x2 | this.bitField);
        } else
            throw new NullPointerException();
        return this;
    }

    public final EnvelopeBuilder setFirst(PayloadMessage paramPayloadMessage) {
        if (paramPayloadMessage != null) {
            this.first = paramPayloadMessage;
            this.bitField = (0x1 | this.bitField);
        } else
            throw new NullPointerException();
        return this;
    }


    public final Envelope buildEnvelope() {
        Envelope localEnvelope = buildPartialEnvelope();
        // A failed check throws the library's UninitializedMessageException.
        if (!localEnvelope.isInitialized())
            throw newUninitializedMessageException(localEnvelope);
        return localEnvelope;
    }

    @Override
    public final MessageLite build() {
        return buildEnvelope();
    }

    @Override
    public final MessageLite buildPartial() {
        return buildPartialEnvelope();
    }

    @Override
    public final EnvelopeBuilder clear() {
        return resetBuilder();
    }

    @Override
    public final EnvelopeBuilder clone() {
        return cloneBuilder();
    }


    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return Envelope.getDefaultInstance();
    }

    /**
     * No required fields, so a builder is always ready to build.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite paramGeneratedMessageLite) {
        // The cast throws ClassCastException for any message that is not an Envelope.
        return mergeEnvelope((Envelope) paramGeneratedMessageLite);
    }

    @Override
    public final EnvelopeBuilder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws java.io.IOException {
        return parseFromStream(paramCodedInputStream, paramExtensionRegistryLite);
    }
}
