/*
 * Immutable protobuf-lite message with an optional byte payload (field 1) and two repeated lists
 * of MessageRef (fields 2 and 3). Only MessageBatchBuilder creates instances, and it fills the
 * package-private fields and the presence mask. getSerializedSize works out the wire size once and
 * caches it. writeTo uses that cached pass, then writes the payload if present and every list
 * entry in field order. The shared default instance has an empty payload and empty lists, and
 * merging it changes nothing.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class MessageBatch extends GeneratedMessageLite implements MessageBatchOrBuilder {
    private static final MessageBatch defaultInstance = new MessageBatch();
    /**
     * Presence mask where bit 1 means the payload was set; the lists carry no bit, because an
     * empty list means absent.
     */
    int bits;
    ByteString payload;
    List<MessageRef> items;
    List<MessageRef> extras;
    /**
     * Cached results, where -1 means not yet computed; fields must not change once the size is
     * cached, or the cached value and the written bytes disagree.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    public static MessageBatch getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    public boolean hasPayload() {
        return (this.bits & 1) == 1;
    }

    public ByteString getPayload() {
        return this.payload;
    }

    public List<MessageRef> getItemsList() {
        return this.items;
    }

    public List<MessageRef> getExtrasList() {
        return this.extras;
    }

    private MessageBatch() {
    }

    private MessageBatch(MessageBatchBuilder builder) {
        super(builder);
    }

    // Used by the builder; the byte argument only tells this constructor apart.
    MessageBatch(MessageBatchBuilder builder, byte unused) {
        this(builder);
    }

    public static MessageBatchBuilder newBuilder() {
        return MessageBatchBuilder.create();
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Payload size is tag (1 byte) plus length varint plus the bytes, e.g. a 5-byte payload
        // gives 1 + 1 + 5 = 7.
        if ((this.bits & 1) == 1) {
            size = 0 + CodedOutputStream.computeBytesSize(1, this.payload);
        }
        for (int i = 0; i < this.items.size(); i++) {
            // Each item adds tag, length prefix and nested size; a MessageRef holding only fromId
            // = 300 is 3 bytes inside, so 1 + 1 + 3 = 5.
            size += CodedOutputStream.computeMessageSize(2, (MessageLite) this.items.get(i));
        }
        for (int i2 = 0; i2 < this.extras.size(); i2++) {
            size += CodedOutputStream.computeMessageSize(3, (MessageLite) this.extras.get(i2));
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
        return MessageBatchBuilder.create().mergeMessage(this);
    }

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Primes the cached sizes before writing, since writeMessage reads each nested message's
        // getSerializedSize for its length prefix.
        getSerializedSize();
        if ((this.bits & 1) == 1) {
            output.writeBytes(1, this.payload);
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(2, (MessageLite) this.items.get(i));
        }
        for (int i2 = 0; i2 < this.extras.size(); i2++) {
            output.writeMessage(3, (MessageLite) this.extras.get(i2));
        }
    }

    static {
        // Static initializers run in textual order, so the default instance already exists with
        // null fields until these lines fill them.
        defaultInstance.payload = ByteString.EMPTY;
        defaultInstance.items = Collections.emptyList();
        defaultInstance.extras = Collections.emptyList();
    }
}
