/*
 * Mutable builder for BatchMessage that collects field values from a byte stream or from another
 * message, then hands them to a new message in buildMessage. In builderBits, bit 1 marks field 1
 * as set, and bits 2 and 4 mark the items and ids lists as private ArrayLists this builder may
 * change. Lists start out as shared immutable or borrowed lists and are copied on the first write.
 * buildMessage wraps each owned list as unmodifiable and clears its bit, so later writes copy
 * instead of changing a built message.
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

public final class BatchMessageBuilder extends GeneratedMessageLite.Builder implements BatchMessageOrBuilder {
    /**
     * Bit 1 means field 1 is present; bit 2 means items is owned; bit 4 means ids is owned.
     */
    private int builderBits;
    private ByteString bytes = ByteString.EMPTY;
    private List<Long> ids = Collections.emptyList();
    private List<MessageInfo> items = Collections.emptyList();

    BatchMessageBuilder() {
    }

    private BatchMessageBuilder clearFields() {
        super.clear();
        this.bytes = ByteString.EMPTY;
        // The masks -2, -3 and -5 clear bits 1, 2 and 4 in turn. The next append then copies the
        // empty list into a fresh ArrayList.
        this.builderBits &= -2;
        this.items = Collections.emptyList();
        this.builderBits &= -3;
        this.ids = Collections.emptyList();
        this.builderBits &= -5;
        return this;
    }

    private BatchMessageBuilder copy() {
        // Building first freezes any owned lists, so the copy and this builder share only
        // unmodifiable lists.
        return new BatchMessageBuilder().mergeMessage(buildMessage());
    }

    static BatchMessageBuilder create() {
        return new BatchMessageBuilder();
    }

    /**
     * Reads until end of input (tag 0) or until skipField rejects a tag. A tag is field
     * number times 8 plus wire type: 10 is field 1 length-delimited, 18 is field 2, 24 is field 3
     * as a single varint.
     */
    private BatchMessageBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
        while (true) {
            int readTag = codedInputStream.readTag();
            switch (readTag) {
                case 0:
                    break;
                case 10:
                    this.builderBits |= 1;
                    this.bytes = codedInputStream.readBytes();
                    continue;
                case 18:
                    // Each length-delimited entry is parsed into its own MessageInfo builder;
                    // buildUnchecked skips the initialization check.
                    MessageInfoBuilder newBuilder = MessageInfo.newBuilder();
                    codedInputStream.readMessage(newBuilder, extensionRegistryLite);
                    MessageInfo buildUnchecked = newBuilder.buildUnchecked();
                    ensureItemsIsMutable();
                    this.items.add(buildUnchecked);
                    continue;
                case 24:
                    ensureIdsIsMutable();
                    this.ids.add(Long.valueOf(codedInputStream.readUInt64()));
                    continue;
                case 26:
                    // packed encoding of field 3
                    int pushLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                    while (codedInputStream.getBytesUntilLimit() > 0) {
                        long readUInt64 = codedInputStream.readUInt64();
                        ensureIdsIsMutable();
                        this.ids.add(Long.valueOf(readUInt64));
                    }
                    codedInputStream.popLimit(pushLimit);
                    continue;
                default:
                    if (!codedInputStream.skipField(readTag)) {
                        break;
                    }
                    continue;
            }
            // Reached only through a break: on tag 0, or on a tag that skipField rejects.
            return this;
        }
    }

    private void ensureItemsIsMutable() {
        if ((this.builderBits & 2) != 2) {
            // Copies the current list, which may be the shared empty list or one borrowed from a
            // merged or built message.
            this.items = new ArrayList<>(this.items);
            this.builderBits |= 2;
        }
    }

    private void ensureIdsIsMutable() {
        if ((this.builderBits & 4) != 4) {
            this.ids = new ArrayList<>(this.ids);
            this.builderBits |= 4;
        }
    }

    public final BatchMessageBuilder mergeMessage(BatchMessage batchMessage) {
        // Merging the default instance changes nothing; the check is by identity, not by content.
        if (batchMessage != BatchMessage.getDefaultInstance()) {
            if (batchMessage.hasBlob()) {
                ByteString blob = batchMessage.getBlob();
                if (blob == null) {
                    throw new NullPointerException();
                }
                this.builderBits |= 1;
                this.bytes = blob;
            }
            if (!batchMessage.items.isEmpty()) {
                // An empty builder borrows the source's list instead of copying it and clears bit
                // 2. Example: merging items [a, b] shares that list, and adding c later copies it
                // to [a, b, c].
                if (this.items.isEmpty()) {
                    this.items = batchMessage.items;
                    this.builderBits &= -3;
                } else {
                    ensureItemsIsMutable();
                    this.items.addAll(batchMessage.items);
                }
            }
            if (!batchMessage.ids.isEmpty()) {
                if (this.ids.isEmpty()) {
                    this.ids = batchMessage.ids;
                    this.builderBits &= -5;
                } else {
                    ensureIdsIsMutable();
                    this.ids.addAll(batchMessage.ids);
                }
            }
        }
        return this;
    }

    public final BatchMessage buildMessage() {
        BatchMessage batchMessage = new BatchMessage(this, (byte) 0);
        int i2 = (this.builderBits & 1) != 1 ? 0 : 1;
        batchMessage.blob = this.bytes;
        // Freezes the owned list and drops ownership, so a later builder write copies it instead
        // of changing the built message.
        if ((this.builderBits & 2) == 2) {
            this.items = Collections.unmodifiableList(this.items);
            this.builderBits &= -3;
        }
        batchMessage.items = this.items;
        if ((this.builderBits & 4) == 4) {
            this.ids = Collections.unmodifiableList(this.ids);
            this.builderBits &= -5;
        }
        batchMessage.ids = this.ids;
        // Only bit 1 is carried over; the repeated fields need no presence bit.
        batchMessage.bitField0_ = i2;
        return batchMessage;
    }

    public final MessageLite build() {
        MessageLite buildMessage = buildMessage();
        // BatchMessage has no required fields, so this check passes and the exception is not
        // reached.
        if (buildMessage.isInitialized()) {
            return buildMessage;
        }
        throw newUninitializedMessageException(buildMessage);
    }

    public final MessageLite buildPartial() {
        return buildMessage();
    }

    public final BatchMessageBuilder clear() {
        return clearFields();
    }

    public final BatchMessageBuilder clone() {
        return copy();
    }

    public final GeneratedMessageLite getDefaultInstanceForType() {
        return BatchMessage.getDefaultInstance();
    }

    /**
     * No required fields, so the builder always reports initialized.
     */
    public final boolean isInitialized() {
        return true;
    }

    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
        return mergeMessage((BatchMessage) generatedMessageLite);
    }

    public final BatchMessageBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
        return mergeFromStream(codedInputStream, extensionRegistryLite);
    }
}
