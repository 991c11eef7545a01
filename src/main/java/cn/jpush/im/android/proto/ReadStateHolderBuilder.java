/*
 * Mutable builder for ReadStateHolder that keeps one ReadState and a presence bit. A ReadState
 * coming from another holder, or from repeated occurrences of field 1 on the wire, is merged field
 * by field into the one already held. That merge goes through a ReadStateBuilder instead of
 * replacing the held value. setReadState builds a ReadState from a given builder and marks it set.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class ReadStateHolderBuilder extends GeneratedMessageLite.Builder implements ReadStateHolderOrBuilder {
    private int bitField;
    private ReadState readState;

    ReadStateHolderBuilder() {
        // Starts at ReadState's default instance instead of null.
        this.readState = ReadState.getDefaultInstance();
    }

    static ReadStateHolderBuilder create() {
        return new ReadStateHolderBuilder();
    }

    private ReadStateHolderBuilder reset() {
        // Calls the parent's clear, not this class's override, so there is no recursion.
        super.clear();
        this.readState = ReadState.getDefaultInstance();
        // -2 clears the presence bit.
        this.bitField &= -2;
        return this;
    }

    private ReadStateHolderBuilder copy() {
        // Takes a snapshot, then merges it; the clone shares the same immutable ReadState object.
        return new ReadStateHolderBuilder().mergeMessage(buildPartialMessage());
    }

    @Override
    public ReadStateHolderBuilder clear() {
        return reset();
    }

    @Override
    public ReadStateHolderBuilder clone() {
        return copy();
    }

    @Override
    public GeneratedMessageLite getDefaultInstanceForType() {
        return ReadStateHolder.getDefaultInstance();
    }

    public ReadStateHolder buildMessage() {
        ReadStateHolder result = buildPartialMessage();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    public ReadStateHolder buildPartialMessage() {
        ReadStateHolder result = new ReadStateHolder(this, (byte) 0);
        int from_bitField = this.bitField;
        int to_bitField = 0;
        if ((from_bitField & 1) == 1) {
            to_bitField = 0 | 1;
        }
        result.readState = this.readState;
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

    public ReadStateHolderBuilder mergeMessage(ReadStateHolder other) {
        if (other == ReadStateHolder.getDefaultInstance()) {
            return this;
        }
        if (other.hasReadState()) {
            // Merges into the held value only when one is set and not the default, so this
            // {messageId 5, unreadCount 2} with other {unreadCount 7} gives {5, 7}; otherwise
            // other's ReadState is taken as is.
            if ((this.bitField & 1) == 1 && this.readState != ReadState.getDefaultInstance()) {
                this.readState = ReadState.newBuilderFrom(this.readState).mergeMessage(other.getReadState()).buildPartialMessage();
            } else {
                this.readState = other.getReadState();
            }
            this.bitField |= 1;
        }
        return this;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    // Reads fields until the end of input or a tag that cannot be skipped.
    private ReadStateHolderBuilder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    ReadStateBuilder subBuilder = ReadState.newBuilder();
                    // Seeding from the held value makes a second field-1 record on the wire merge
                    // into the first, so {messageId 5} followed by {unreadCount 3} yields both.
                    if ((this.bitField & 1) == 1) {
                        subBuilder.mergeMessage(this.readState);
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    this.readState = subBuilder.buildPartialMessage();
                    this.bitField |= 1;
                    break;
                default:
                    // An end-group tag ends reading; other unknown fields are skipped and dropped.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        // Throws ClassCastException if other is not a ReadStateHolder.
        return mergeMessage((ReadStateHolder) other);
    }

    @Override
    public ReadStateHolderBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return mergeFromInput(input, extensionRegistry);
    }

    public ReadStateHolderBuilder setReadState(ReadStateBuilder builderForValue) {
        // Builds a new ReadState now, so later changes to builderForValue do not reach this
        // holder.
        this.readState = builderForValue.buildMessage();
        this.bitField |= 1;
        return this;
    }
}
