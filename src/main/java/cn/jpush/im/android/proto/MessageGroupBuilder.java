/*
 * Mutable builder for MessageGroup that sets count and appends MessageBatch entries, then freezes
 * the list into a built message. Entries come from merging another group or from reading wire
 * input. bitField bit 1 records that count was set, and bit 2 records that items is a private
 * ArrayList this builder may append to. Building, or adopting a foreign list, clears bit 2, so the
 * next append copies first.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageGroupBuilder extends GeneratedMessageLite.Builder implements MessageGroupOrBuilder {
    private int bitField;
    private int count;
    private List<MessageBatch> items;

    MessageGroupBuilder() {
        this.count = 0;
        this.items = Collections.emptyList();
    }

    static MessageGroupBuilder create() {
        return new MessageGroupBuilder();
    }

    private MessageGroupBuilder reset() {
        // Calls the parent's clear, not this class's override, so there is no recursion.
        super.clear();
        this.count = 0;
        // -2 clears bit 1 and -3 clears bit 2, leaving the other bits as they were.
        this.bitField &= -2;
        this.items = Collections.emptyList();
        this.bitField &= -3;
        return this;
    }

    private MessageGroupBuilder copy() {
        // Building wraps an owned list and drops ownership, so the clone and this builder share it
        // until either one appends.
        return new MessageGroupBuilder().mergeMessage(buildPartialMessage());
    }

    @Override
    public MessageGroupBuilder clear() {
        return reset();
    }

    @Override
    public MessageGroupBuilder clone() {
        return copy();
    }

    @Override
    public GeneratedMessageLite getDefaultInstanceForType() {
        return MessageGroup.getDefaultInstance();
    }

    @Override
    public MessageLite build() {
        MessageGroup result = buildPartialMessage();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    @Override
    public MessageLite buildPartial() {
        return buildPartialMessage();
    }

    public MessageGroup buildPartialMessage() {
        MessageGroup result = new MessageGroup(this, (byte) 0);
        int from_bitField = this.bitField;
        int to_bitField = 0;
        if ((from_bitField & 1) == 1) {
            to_bitField = 0 | 1;
        }
        result.count = this.count;
        // Wraps the list as unmodifiable and drops ownership, so the built message keeps its
        // contents when this builder later appends.
        if ((this.bitField & 2) == 2) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -3;
        }
        result.items = this.items;
        result.bits = to_bitField;
        return result;
    }

    public MessageGroupBuilder mergeMessage(MessageGroup other) {
        if (other == MessageGroup.getDefaultInstance()) {
            return this;
        }
        // A set count overwrites this one even if it is 0; an unset count leaves this one alone.
        if (other.hasCount()) {
            this.bitField |= 1;
            this.count = other.getCount();
        }
        if (!other.items.isEmpty()) {
            // An empty target adopts the other list as is, unowned; otherwise the lists
            // concatenate in order.
            if (this.items.isEmpty()) {
                this.items = other.items;
                this.bitField &= -3;
            } else {
                ensureItemsIsMutable();
                this.items.addAll(other.items);
            }
        }
        return this;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    // Reads fields until the end of input or a tag that cannot be skipped.
    private MessageGroupBuilder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as varint; tag 18 is field 2 length-delimited, one MessageBatch
                // per occurrence, appended in arrival order.
                case 8:
                    this.bitField |= 1;
                    this.count = input.readInt32();
                    break;
                case 18:
                    MessageBatchBuilder subBuilder = MessageBatch.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    // A partial build, so a nested batch is accepted without an initialization
                    // check.
                    MessageBatch item = subBuilder.buildPartialMessage();
                    ensureItemsIsMutable();
                    this.items.add(item);
                    break;
                default:
                    // false comes back for an end-group tag, which ends parsing here; other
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
        // The cast fails with ClassCastException for any other message type.
        return mergeMessage((MessageGroup) other);
    }

    @Override
    public MessageGroupBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return mergeFromInput(input, extensionRegistry);
    }

    private void ensureItemsIsMutable() {
        if ((this.bitField & 2) != 2) {
            this.items = new ArrayList(this.items);
            this.bitField |= 2;
        }
    }
}
