package cn.jpush.im.android.proto;

import com.google.protobuf.jpush.AbstractMessageLite$Builder;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.GeneratedMessageLite$Builder;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.MessageLite$Builder;

/**
 * Mutable builder for ReadStateHolder. Bit 1 of bitField marks readState as set.
 */
public final class ReadStateHolderBuilder extends GeneratedMessageLite$Builder implements ReadStateHolderOrBuilder {
    private int bitField;
    private ReadState readState;

    ReadStateHolderBuilder() {
        this.readState = ReadState.getDefaultInstance();
    }

    static ReadStateHolderBuilder create() {
        return new ReadStateHolderBuilder();
    }

    private ReadStateHolderBuilder reset() {
        // Calls the parent's clear_2, not this class's override, so there is no recursion.
        super.clear_2();
        this.readState = ReadState.getDefaultInstance();
        this.bitField &= -2;
        return this;
    }

    /**
     * The copy holds the same ReadState object as this builder.
     */
    private ReadStateHolderBuilder copy() {
        return new ReadStateHolderBuilder().mergeMessage(buildPartialMessage());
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
        return ReadStateHolder.getDefaultInstance();
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return ReadStateHolder.getDefaultInstance();
    }

    /**
     * Same check as build, but returns the ReadStateHolder type.
     */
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

    /**
     * When both sides have a ReadState, they are merged field by field. For example, {messageId =
     * 5, unreadCount = 2} merged with other {unreadCount = 0} gives {messageId = 5, unreadCount =
     * 0}. Otherwise other's ReadState is taken as is.
     */
    public ReadStateHolderBuilder mergeMessage(ReadStateHolder other) {
        if (other == ReadStateHolder.getDefaultInstance()) {
            return this;
        }
        if (other.hasReadState()) {
            // The default instance holds nothing, so taking other's value gives the same fields
            // without building a new object.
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
    private ReadStateHolderBuilder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        while (true) {
            // 10 is field 1, length-delimited, and 0 means end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    ReadStateBuilder subBuilder = ReadState.newBuilder();
                    // A second occurrence of field 1 is merged into the first rather than
                    // replacing it.
                    if ((this.bitField & 1) == 1) {
                        subBuilder.mergeMessage(this.readState);
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    this.readState = subBuilder.buildPartialMessage();
                    this.bitField |= 1;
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
        return mergeMessage((ReadStateHolder) other);
    }

    @Override
    public MessageLite$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromInput(input, extensionRegistry);
    }

    /**
     * Builds a snapshot now, so later changes to builderForValue do not reach this builder.
     */
    public ReadStateHolderBuilder setReadState(ReadStateBuilder builderForValue) {
        this.readState = builderForValue.buildMessage();
        this.bitField |= 1;
        return this;
    }
}
