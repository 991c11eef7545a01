/*
 * Immutable protobuf-lite message with an optional bytes field 1, a repeated MessageInfo field 2
 * and a repeated uint64 field 3. BatchMessageBuilder.buildMessage creates instances and assigns
 * the package-private fields directly. Bit 1 of bitField0_ records whether field 1 was set; the
 * repeated fields count as present when they are non-empty. getSerializedSize computes the wire
 * size once and caches it, and writeTo emits the fields in field-number order.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class BatchMessage extends GeneratedMessageLite implements BatchMessageOrBuilder {
    /**
     * Shared empty message; builders compare against it by identity and skip merging it.
     */
    private static final BatchMessage DEFAULT_INSTANCE;
    ByteString blob;
    int bitField0_;
    List<Long> ids;
    List<MessageInfo> items;
    private byte memoizedIsInitialized = (byte) -1;
    /**
     * -1 means not yet computed; the first computed size is kept, so the fields must not change
     * after that call.
     */
    private int memoizedSerializedSize = -1;

    static {
        // The default instance gets an empty blob and immutable empty lists, so its getters never
        // return null.
        BatchMessage batchMessage = new BatchMessage();
        DEFAULT_INSTANCE = batchMessage;
        batchMessage.blob = ByteString.EMPTY;
        DEFAULT_INSTANCE.items = Collections.emptyList();
        DEFAULT_INSTANCE.ids = Collections.emptyList();
    }

    private BatchMessage(BatchMessageBuilder builder) {
        super(builder);
    }

    private BatchMessage() {
    }

    public final boolean hasBlob() {
        return (this.bitField0_ & 1) == 1;
    }

    public final ByteString getBlob() {
        return this.blob;
    }

    public final List<MessageInfo> getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static BatchMessageBuilder newBuilder() {
        return BatchMessageBuilder.create();
    }

    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i == -1) {
            i = 0;
            // Field 1 is counted only when its presence bit is set, even if the blob itself is
            // empty.
            int computeBytesSize = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeBytesSize(1, this.blob) + 0 : 0;
            for (int i2 = 0; i2 < this.items.size(); i2++) {
                computeBytesSize += CodedOutputStream.computeMessageSize(2, this.items.get(i2));
            }
            int i3 = 0;
            // Reuses i, reset to 0 above, as the index over ids; it is overwritten with the total
            // right after the loop.
            while (i < this.ids.size()) {
                i3 += CodedOutputStream.computeUInt64SizeNoTag(this.ids.get(i).longValue());
                i++;
            }
            // one tag byte per id of field 3
            i = (computeBytesSize + i3) + (this.ids.size() * 1);
            this.memoizedSerializedSize = i;
        }
        return i;
    }

    public final boolean isInitialized() {
        // There are no required fields, so the first check stores 1 and every call returns true.
        byte b = this.memoizedIsInitialized;
        if (b != (byte) -1) {
            return b == (byte) 1;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    public final MessageLite.Builder newBuilderForType() {
        return BatchMessageBuilder.create();
    }

    public final MessageLite.Builder toBuilder() {
        return BatchMessageBuilder.create().mergeMessage(this);
    }

    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fills the size cache before any bytes are written.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeBytes(1, this.blob);
        }
        for (int i = 0; i < this.items.size(); i++) {
            codedOutputStream.writeMessage(2, this.items.get(i));
        }
        // Ids are written unpacked, one tag per value, which matches the one tag byte per id
        // counted in getSerializedSize.
        for (int i2 = 0; i2 < this.ids.size(); i2++) {
            codedOutputStream.writeUInt64(3, this.ids.get(i2).longValue());
        }
    }

    public static BatchMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The byte argument is ignored; this constructor lets the builder in the same package create
     * instances.
     */
    BatchMessage(BatchMessageBuilder builder, byte b) {
        this(builder);
    }
}
