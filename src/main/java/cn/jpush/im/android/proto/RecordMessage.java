/*
 * Holds a protobuf-lite record with five optional fields: int64 timestamp (1), byte strings body
 * (2) and extra (3), int32 type (4), and byte string token (5). Each field has one presence bit in
 * bitField0_, from 0x1 for timestamp up to 0x10 for token. A RecordMessageBuilder fills fields
 * through setters, stream parsing, or merging, and build() copies the values and set bits into a
 * new message. getSerializedSize and writeTo handle only fields whose bit is set, in field-number
 * order. The static block gives the default instance zero and empty values with no bits set.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class RecordMessage extends GeneratedMessageLite
    implements RecordMessageOrBuilder {

    private static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();

    /**
     * Presence bits: 0x1 timestamp, 0x2 body, 0x4 extra, 0x8 type, 0x10 token. Getters return the
     * stored value whether or not the bit is set, so the has methods are how to tell unset from
     * zero or empty.
     */
    int bitField0_;
    long timestamp;

    ByteString body;

    ByteString extra;

    int type;

    ByteString token;

    /**
     * -1 means not computed. The first getSerializedSize call caches the total, so the fields must
     * not change afterwards.
     */
    private int memoizedSerializedSize = -1;
    /**
     * -1 unknown, 1 initialized. Only 1 is ever stored, since no field is required.
     */
    private byte memoizedIsInitialized = -1;

    private RecordMessage(RecordMessageBuilder builder) {
        super(builder);
    }

    private RecordMessage() {
    }

    public static final class RecordMessageBuilder extends
            GeneratedMessageLite.Builder implements RecordMessageOrBuilder {

        private int bitField0_;

        private long timestamp;

        /**
         * Byte-string fields start as ByteString.EMPTY, so built messages carry non-null body,
         * extra, and token even when unset.
         */
        private ByteString body = ByteString.EMPTY;

        private ByteString extra = ByteString.EMPTY;

        private int type;

        private ByteString token = ByteString.EMPTY;

        RecordMessageBuilder() {
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Copies all five values but only the bits that are set. Example: after setType(3) and
         * setToken(t), the result has bitField0_ 0x18, type 3, token t, timestamp 0, and empty
         * body and extra.
         */
        public final RecordMessage buildUnchecked() {
            RecordMessage result = new RecordMessage(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.timestamp = timestamp;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.body = body;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.extra = extra;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.type = type;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000010;
            }
            result.token = token;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        /**
         * Cannot throw here, because isInitialized on this message returns true.
         */
        public final RecordMessage buildChecked() {
            RecordMessage result = buildUnchecked();
            if (!result.isInitialized())
            {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Calls the base class clear, then restores each of the five fields to its default and
         * clears its bit.
         */
        private RecordMessageBuilder clearFields() {
            super.clear();
            timestamp = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            body = ByteString.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000002);
            extra = ByteString.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000004);
            type = 0;
            bitField0_ = (bitField0_ & ~0x00000008);
            token = ByteString.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }

        /**
         * Copies only the fields present in other, overwriting this builder's values and leaving
         * the others as they were. The default-instance check is a shortcut, since that instance
         * has no bits set.
         */
        public final RecordMessageBuilder mergeFromMessage(RecordMessage other) {
            if (other == RecordMessage.getDefaultInstance()) return this;
            if (other.hasTimestamp()) {
                setTimestamp(other.getTimestamp());
            }

            if (other.hasBody()) {
                setBody(other.getBody());
            }

            if (other.hasExtra()) {
                setExtra(other.getExtra());
            }

            if (other.hasType()) {
                setType(other.getType());
            }

            if (other.hasToken()) {
                setToken(other.getToken());
            }

            return this;
        }

        /**
         * Tags are field << 3 | wire type: 8 timestamp, 18 body, 26 extra, 32 type, 42 token. A
         * field seen twice keeps its last value. Reading stops at tag 0 or when skipField
         * returns false; other tags are skipped.
         */
        private RecordMessageBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extension) throws java.io.IOException
        {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    default: {
                        if (!input.skipField(tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        bitField0_ |= 0x00000001;
                        timestamp = input.readInt64();
                        break;
                    }
                    case 18: {
                        bitField0_ |= 0x00000002;
                        body = input.readBytes();
                        break;
                    }
                    case 26: {
                        bitField0_ |= 0x00000004;
                        extra = input.readBytes();
                        break;
                    }
                    case 32: {
                        bitField0_ |= 0x00000008;
                        type = input.readInt32();
                        break;
                    }
                    case 42: {
                        bitField0_ |= 0x00000010;
                        token = input.readBytes();
                        break;
                    }
                }
            }
        }

        /**
         * Snapshots the builder and merges the snapshot into a new builder, so only set fields are
         * carried over.
         */
        private RecordMessageBuilder copyBuilder() {
            return new RecordMessageBuilder().mergeFromMessage(buildUnchecked());
        }

        /**
         * Sets the presence bit even for 0, so a zero timestamp is still written.
         */
        public final RecordMessageBuilder setTimestamp(long value) {
            bitField0_ |= 0x00000001;
            timestamp = value;
            return this;
        }

        /**
         * Throws NullPointerException on null. An empty ByteString is accepted and marks body as
         * present.
         */
        public final RecordMessageBuilder setBody(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            body = value;
            return this;
        }

        /**
         * Throws NullPointerException on null. An empty ByteString still marks extra as present.
         */
        public final RecordMessageBuilder setExtra(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            extra = value;
            return this;
        }

        /**
         * Any int is accepted. A negative type is written by writeInt32 as a 10-byte varint.
         */
        public final RecordMessageBuilder setType(int value) {
            bitField0_ |= 0x00000008;
            type = value;
            return this;
        }

        /**
         * Throws NullPointerException on null. An empty ByteString marks token as present.
         */
        public final RecordMessageBuilder setToken(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            token = value;
            return this;
        }

        public final MessageLite build() {
            return buildChecked();
        }

        public final MessageLite buildPartial() {
            return buildUnchecked();
        }

        public final GeneratedMessageLite.Builder clear() {
            return clearFields();
        }

        public final GeneratedMessageLite.Builder clone() {
            return copyBuilder();
        }

        public final GeneratedMessageLite getDefaultInstanceForType() {
            return RecordMessage.getDefaultInstance();
        }

        public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            // Throws ClassCastException if other is not a RecordMessage.
            return mergeFromMessage((RecordMessage) other);
        }

        public final AbstractMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extension) throws java.io.IOException {
            return mergeFromStream(input, extension);
        }
    }

    public static RecordMessageBuilder newBuilderFrom(RecordMessage prototype) {
        return new RecordMessageBuilder().mergeFromMessage(prototype);
    }

    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RecordMessageBuilder newBuilder() {
        return new RecordMessageBuilder();
    }

    public final boolean hasTimestamp() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean hasBody() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public final ByteString getBody() {
        return body;
    }

    public final boolean hasExtra() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public final ByteString getExtra() {
        return extra;
    }

    public final boolean hasType() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public final int getType() {
        return type;
    }

    public final boolean hasToken() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public final ByteString getToken() {
        return token;
    }

    /**
     * Memoizes true, since no field is required.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Sums tag plus payload for each present field and caches the total. Example: timestamp 1, a
     * 4-byte body, and type -1 give 2 + 6 (tag, length, four bytes) + 11 (tag, 10-byte varint for
     * the negative int32) = 19.
     */
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt64Size(1, timestamp);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, body);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, extra);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeInt32Size(4, type);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeBytesSize(5, token);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public final MessageLite.Builder newBuilderForType() {
        return new RecordMessageBuilder();
    }

    /**
     * Goes through mergeFromMessage, so the new builder holds only this message's set fields.
     */
    public final MessageLite.Builder toBuilder() {
        return new RecordMessageBuilder().mergeFromMessage(this);
    }

    /**
     * Java serialization hook that defers to the base class's replacement object.
     */
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Writes present fields in ascending field-number order, the same fields getSerializedSize
     * counted. The default instance writes nothing.
     */
    public final void writeTo(CodedOutputStream output) throws java.io.IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt64(1, timestamp);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, body);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, extra);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeInt32(4, type);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBytes(5, token);
        }
    }

    static {
        // Fills in the default instance created above, so its getters return 0 or empty byte
        // strings rather than null.
        DEFAULT_INSTANCE.timestamp = 0L;
        DEFAULT_INSTANCE.body = ByteString.EMPTY;
        DEFAULT_INSTANCE.extra = ByteString.EMPTY;
        DEFAULT_INSTANCE.type = 0;
        DEFAULT_INSTANCE.token = ByteString.EMPTY;
    }

}
