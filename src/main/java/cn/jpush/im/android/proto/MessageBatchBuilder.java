/*
 * Mutable builder for MessageBatch that collects a payload and two MessageRef lists and then
 * freezes them into a message. The data comes either from merging another MessageBatch or from
 * parsing protobuf wire input. bitField mixes one presence bit (1, payload) with two ownership
 * bits (2 for items, 4 for extras), which say whether the builder holds a private ArrayList it may
 * append to. Lists are shared copy-on-write: building, or adopting another message's list, clears
 * the ownership bit, so the next append copies first and a built message keeps its contents.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBatchBuilder extends GeneratedMessageLite.Builder implements MessageBatchOrBuilder {
    private int bitField;
    private List<MessageRef> extras;
    private List<MessageRef> items;
    private ByteString payload;

    MessageBatchBuilder() {
        this.payload = ByteString.EMPTY;
        this.items = Collections.emptyList();
        this.extras = Collections.emptyList();
    }

    static MessageBatchBuilder create() {
        return new MessageBatchBuilder();
    }

    private MessageBatchBuilder reset() {
        // Calls the parent's clear, not this class's override, so there is no recursion.
        super.clear();
        this.payload = ByteString.EMPTY;
        // -2 is ~1, -3 is ~2 and -5 is ~4, so each AND clears just that one bit.
        this.bitField &= -2;
        this.items = Collections.emptyList();
        this.bitField &= -3;
        this.extras = Collections.emptyList();
        this.bitField &= -5;
        return this;
    }

    private MessageBatchBuilder copy() {
        // Building first wraps any owned lists and clears their ownership bits, so the clone and
        // this builder share the unmodifiable lists and each copies before its next append.
        return new MessageBatchBuilder().mergeMessage(buildPartialMessage());
    }

    @Override
    public MessageBatchBuilder clear() {
        return reset();
    }

    @Override
    public MessageBatchBuilder clone() {
        return copy();
    }

    @Override
    public GeneratedMessageLite getDefaultInstanceForType() {
        return MessageBatch.getDefaultInstance();
    }

    @Override
    public MessageLite build() {
        MessageBatch result = buildPartialMessage();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    @Override
    public MessageLite buildPartial() {
        return buildPartialMessage();
    }

    public MessageBatch buildPartialMessage() {
        MessageBatch result = new MessageBatch(this, (byte) 0);
        int from_bitField = this.bitField;
        int to_bitField = 0;
        // Only the payload bit is carried over; result.bits never gets bits 2 or 4, because lists
        // need no presence flag.
        if ((from_bitField & 1) == 1) {
            to_bitField = 0 | 1;
        }
        result.payload = this.payload;
        if ((this.bitField & 2) == 2) {
            // Freezes the owned list and gives up ownership, so a later add in this builder copies
            // to a new ArrayList and the returned message's list stays as it is.
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -3;
        }
        result.items = this.items;
        if ((this.bitField & 4) == 4) {
            this.extras = Collections.unmodifiableList(this.extras);
            this.bitField &= -5;
        }
        result.extras = this.extras;
        result.bits = to_bitField;
        return result;
    }

    public MessageBatchBuilder mergeMessage(MessageBatch other) {
        // The default has no set fields and empty lists, so merging it would change nothing.
        if (other == MessageBatch.getDefaultInstance()) {
            return this;
        }
        if (other.hasPayload()) {
            ByteString value = other.getPayload();
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField |= 1;
            this.payload = value;
        }
        // Lists append, so this [a] merged with other [b, c] gives [a, b, c]; when this list is
        // empty, the other's list is adopted without copying and marked not owned.
        if (!other.items.isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = other.items;
                this.bitField &= -3;
            } else {
                ensureItemsIsMutable();
                this.items.addAll(other.items);
            }
        }
        if (!other.extras.isEmpty()) {
            if (this.extras.isEmpty()) {
                this.extras = other.extras;
                this.bitField &= -5;
            } else {
                ensureExtrasIsMutable();
                this.extras.addAll(other.extras);
            }
        }
        return this;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    // Reads fields until the end of input or a tag that cannot be skipped.
    private MessageBatchBuilder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // Tags are (field << 3) | wire type: 10 is field 1 length-delimited, 18 and 26 are
            // fields 2 and 3 as embedded messages, and 0 means end of input.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.bitField |= 1;
                    this.payload = input.readBytes();
                    break;
                case 18:
                    MessageRefBuilder subBuilder = MessageRef.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    MessageRef item = subBuilder.buildPartialMessage();
                    ensureItemsIsMutable();
                    this.items.add(item);
                    break;
                case 26:
                    MessageRefBuilder subBuilder2 = MessageRef.newBuilder();
                    input.readMessage(subBuilder2, extensionRegistry);
                    MessageRef extra = subBuilder2.buildPartialMessage();
                    ensureExtrasIsMutable();
                    this.extras.add(extra);
                    break;
                default:
                    // skipField returns false for an end-group tag, which ends this message's
                    // fields.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        // Throws ClassCastException when other is not a MessageBatch.
        return mergeMessage((MessageBatch) other);
    }

    @Override
    public MessageBatchBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return mergeFromInput(input, extensionRegistry);
    }

    private void ensureItemsIsMutable() {
        // Copies the current list, whether empty, shared or frozen, into an ArrayList once, then
        // marks it owned so later calls append in place.
        if ((this.bitField & 2) != 2) {
            this.items = new ArrayList(this.items);
            this.bitField |= 2;
        }
    }

    private void ensureExtrasIsMutable() {
        if ((this.bitField & 4) != 4) {
            this.extras = new ArrayList(this.extras);
            this.bitField |= 4;
        }
    }
}
