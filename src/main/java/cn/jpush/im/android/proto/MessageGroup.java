/*
 * Immutable protobuf-lite message with an optional int32 count (field 1) and a repeated list of
 * MessageBatch (field 2), produced by MessageGroupBuilder. Its size is computed once and cached.
 * writeTo then emits the count if present and each batch in list order. The default instance has
 * count 0 and an empty list, and merging it changes nothing.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class MessageGroup extends GeneratedMessageLite implements MessageGroupOrBuilder {
    private static final MessageGroup defaultInstance = new MessageGroup();
    /**
     * Bit 1 marks count as set; a count of 0 with the bit set is still written.
     */
    int bits;
    int count;
    List<MessageBatch> items;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    public static MessageGroup getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    public boolean hasCount() {
        return (this.bits & 1) == 1;
    }

    public int getCount() {
        return this.count;
    }

    public List<MessageBatch> getItemsList() {
        return this.items;
    }

    private MessageGroup() {
    }

    private MessageGroup(MessageGroupBuilder builder) {
        super(builder);
    }

    // Used by the builder; the byte argument only tells this constructor apart.
    MessageGroup(MessageGroupBuilder builder, byte unused) {
        this(builder);
    }

    public static MessageGroupBuilder newBuilder() {
        return MessageGroupBuilder.create();
    }

    public static MessageGroupBuilder newBuilderFrom(MessageGroup prototype) {
        return newBuilder().mergeMessage(prototype);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bits & 1) == 1) {
            // int32 is written as a varint, and a negative count sign-extends to 10 bytes, so
            // count = -1 costs 1 + 10 = 11 bytes while count = 3 costs 2.
            size = 0 + CodedOutputStream.computeInt32Size(1, this.count);
        }
        for (int i = 0; i < this.items.size(); i++) {
            // Each batch adds tag, length prefix and its own cached size, so an empty MessageBatch
            // still costs 1 + 1 + 0 = 2 bytes.
            size += CodedOutputStream.computeMessageSize(2, (MessageLite) this.items.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            if (isInitialized != (byte) 1) {
                return false;
            }
            return true;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public MessageLite.Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public MessageLite.Builder toBuilder() {
        return newBuilderFrom(this);
    }

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Caches sizes before writing, so the nested length prefixes are read from the cache.
        getSerializedSize();
        if ((this.bits & 1) == 1) {
            output.writeInt32(1, this.count);
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(2, (MessageLite) this.items.get(i));
        }
    }

    static {
        defaultInstance.count = 0;
        defaultInstance.items = Collections.emptyList();
    }
}
