/*
 * Mutable builder for SyncRequest that keeps startId, limit and an embedded MessageGroup, with one
 * presence bit each. Values arrive by merging another SyncRequest or by parsing wire input.
 * Scalars from the source replace this builder's values. A group is merged into the held group
 * through a MessageGroupBuilder, so their batch lists concatenate. Building copies values and bits
 * into a new SyncRequest.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class SyncRequestBuilder extends GeneratedMessageLite.Builder implements SyncRequestOrBuilder {
    /**
     * Bit 1 is startId, bit 2 is limit and bit 4 is group.
     */
    private int bitField;
    private MessageGroup group;
    private int limit;
    private long startId;

    SyncRequestBuilder() {
        this.startId = 0;
        this.limit = 0;
        this.group = MessageGroup.getDefaultInstance();
    }

    static SyncRequestBuilder create() {
        return new SyncRequestBuilder();
    }

    private SyncRequestBuilder reset() {
        // Calls the parent's clear, not this class's override, so there is no recursion.
        super.clear();
        this.startId = 0;
        // -2, -3 and -5 clear bits 1, 2 and 4 in turn.
        this.bitField &= -2;
        this.limit = 0;
        this.bitField &= -3;
        this.group = MessageGroup.getDefaultInstance();
        this.bitField &= -5;
        return this;
    }

    private SyncRequestBuilder copy() {
        // Takes a snapshot, then merges it; the clone shares the same immutable MessageGroup.
        return new SyncRequestBuilder().mergeMessage(buildPartialMessage());
    }

    @Override
    public SyncRequestBuilder clear() {
        return reset();
    }

    @Override
    public SyncRequestBuilder clone() {
        return copy();
    }

    @Override
    public GeneratedMessageLite getDefaultInstanceForType() {
        return SyncRequest.getDefaultInstance();
    }

    @Override
    public MessageLite build() {
        SyncRequest result = buildPartialMessage();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    @Override
    public MessageLite buildPartial() {
        return buildPartialMessage();
    }

    public SyncRequest buildPartialMessage() {
        SyncRequest result = new SyncRequest(this, (byte) 0);
        int from_bitField = this.bitField;
        int to_bitField = 0;
        // Bits map one to one, so bitField 6 (limit and group) gives result.bits 6.
        if ((from_bitField & 1) == 1) {
            to_bitField = 0 | 1;
        }
        result.startId = this.startId;
        if ((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }
        result.limit = this.limit;
        if ((from_bitField & 4) == 4) {
            to_bitField |= 4;
        }
        result.group = this.group;
        result.bits = to_bitField;
        return result;
    }

    public SyncRequestBuilder mergeMessage(SyncRequest other) {
        // The default sets no bits, so merging it is skipped.
        if (other == SyncRequest.getDefaultInstance()) {
            return this;
        }
        // Set scalars in other replace this builder's; unset ones leave them alone.
        if (other.hasStartId()) {
            this.bitField |= 1;
            this.startId = other.getStartId();
        }
        if (other.hasLimit()) {
            this.bitField |= 2;
            this.limit = other.getLimit();
        }
        if (other.hasGroup()) {
            // Merges only when a non-default group is held, so held {count 1, [b1]} with other
            // {count 4, [b2]} gives {count 4, [b1, b2]}; otherwise other's group is adopted as is.
            if ((this.bitField & 4) == 4 && this.group != MessageGroup.getDefaultInstance()) {
                this.group = MessageGroup.newBuilderFrom(this.group).mergeMessage(other.getGroup()).buildPartialMessage();
            } else {
                this.group = other.getGroup();
            }
            this.bitField |= 4;
        }
        return this;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    // Reads fields until the end of input or a tag that cannot be skipped.
    private SyncRequestBuilder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 8 and 16 are fields 1 and 2 as varints; 26 is field 3, length-delimited.
                case 8:
                    this.bitField |= 1;
                    this.startId = input.readUInt64();
                    break;
                case 16:
                    this.bitField |= 2;
                    this.limit = input.readInt32();
                    break;
                case 26:
                    MessageGroupBuilder subBuilder = MessageGroup.newBuilder();
                    // A held group seeds the sub-builder, so a second field-3 record merges into
                    // it instead of replacing it.
                    if ((this.bitField & 4) == 4) {
                        subBuilder.mergeMessage(this.group);
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    this.group = subBuilder.buildPartialMessage();
                    this.bitField |= 4;
                    break;
                default:
                    // Stops on an end-group tag; other unknown fields are skipped and not kept.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        // Throws ClassCastException if other is not a SyncRequest.
        return mergeMessage((SyncRequest) other);
    }

    @Override
    public SyncRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return mergeFromInput(input, extensionRegistry);
    }
}
