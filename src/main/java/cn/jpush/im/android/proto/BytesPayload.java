/*
 * Holds a protobuf-lite message with three optional fields: an int64 sequence (field 1) and two
 * byte strings, key (2) and value (3). Each field has its own presence bit in bitField0_. A
 * BytesPayloadBuilder is filled by its setters, by parsing a CodedInputStream, or by merging
 * another message, and build() copies the values and the set bits into a new BytesPayload.
 * getSerializedSize and writeTo handle only fields whose bit is set, so an explicit zero or empty
 * value still goes on the wire. The shared default instance holds zero and empty values with no
 * bits set, and merging it changes nothing.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class BytesPayload extends GeneratedMessageLite
    implements BytesPayloadOrBuilder {

    /**
     * Shared empty message returned by both default-instance methods. It is created before the
     * static block at the end of the class runs, and that block fills its fields.
     */
    private static final BytesPayload DEFAULT_INSTANCE = new BytesPayload();

    /**
     * Presence bits: 0x1 sequence, 0x2 key, 0x4 value. Getters return the stored value whether or
     * not its bit is set, so use the has methods to tell an unset field from a zero or empty one.
     */
    int bitField0_;
    long sequence;

    ByteString key;

    ByteString value;

    /**
     * -1 means not yet computed. The first getSerializedSize call stores its result here, so the
     * fields must not change after that call.
     */
    private int memoizedSerializedSize = -1;
    /**
     * -1 means unknown and 1 means initialized. With no required fields, isInitialized only ever
     * stores 1.
     */
    private byte memoizedIsInitialized = -1;

    private BytesPayload(BytesPayloadBuilder builder) {
        super(builder);
    }

    private BytesPayload() {
    }

    public static final class BytesPayloadBuilder extends
            GeneratedMessageLite.Builder implements BytesPayloadOrBuilder {

        private int bitField0_;

        private long sequence;

        /**
         * Byte fields start as ByteString.EMPTY rather than null, so a built message's key and
         * value are non-null even when unset.
         */
        private ByteString key = ByteString.EMPTY;

        private ByteString value = ByteString.EMPTY;

        BytesPayloadBuilder() {
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Copies all three values but only the presence bits that are set. Example: after setKey
         * alone, the result has bitField0_ 0x2, the key, sequence 0 and an empty value.
         */
        public final BytesPayload buildUnchecked() {
            BytesPayload result = new BytesPayload(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.sequence = sequence;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.key = key;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.value = value;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        /**
         * Cannot throw here, because isInitialized on this message returns true.
         */
        public final BytesPayload buildChecked() {
            BytesPayload result = buildUnchecked();
            if (!result.isInitialized())
            {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Calls the base class clear first, then resets each field to its default and clears its
         * bit. Returns the same builder.
         */
        private BytesPayloadBuilder clearFields() {
            super.clear();
            sequence = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            key = ByteString.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000002);
            value = ByteString.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        /**
         * Copies only the fields present in other, overwriting this builder's values. Fields
         * absent in other keep what the builder already had. The default-instance check is a
         * shortcut, since that instance has no bits set.
         */
        public final BytesPayloadBuilder mergeFromMessage(BytesPayload other) {
            if (other == BytesPayload.getDefaultInstance()) return this;
            if (other.hasSequence()) {
                setSequence(other.getSequence());
            }

            if (other.hasKey()) {
                setKey(other.getKey());
            }

            if (other.hasValue()) {
                setValue(other.getValue());
            }

            return this;
        }

        /**
         * Tag 8 is sequence (varint), 18 key and 26 value (length-delimited). A repeated field
         * keeps its last value. Ends at tag 0 or when skipField returns false; other tags
         * are skipped.
         */
        private BytesPayloadBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extension) throws java.io.IOException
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
                        sequence = input.readInt64();
                        break;
                    }
                    case 18: {
                        bitField0_ |= 0x00000002;
                        key = input.readBytes();
                        break;
                    }
                    case 26: {
                        bitField0_ |= 0x00000004;
                        value = input.readBytes();
                        break;
                    }
                }
            }
        }

        /**
         * Snapshots this builder as a message and merges the snapshot into a new builder, so only
         * fields whose bit is set reach the copy.
         */
        private BytesPayloadBuilder copyBuilder() {
            return new BytesPayloadBuilder().mergeFromMessage(buildUnchecked());
        }

        /**
         * Sets the presence bit even for 0, so an explicit zero sequence is still serialized.
         */
        public final BytesPayloadBuilder setSequence(long value) {
            bitField0_ |= 0x00000001;
            sequence = value;
            return this;
        }

        /**
         * Throws NullPointerException on null. An empty ByteString is accepted and marks key as
         * present.
         */
        public final BytesPayloadBuilder setKey(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            key = value;
            return this;
        }

        public final BytesPayloadBuilder setValue(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            this.value = value;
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
            return BytesPayload.getDefaultInstance();
        }

        /**
         * Throws ClassCastException if other is not a BytesPayload.
         */
        public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            return mergeFromMessage((BytesPayload) other);
        }

        public final AbstractMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extension) throws java.io.IOException {
            return mergeFromStream(input, extension);
        }
    }

    public static BytesPayloadBuilder newBuilderFrom(BytesPayload prototype) {
        return new BytesPayloadBuilder().mergeFromMessage(prototype);
    }

    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static BytesPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BytesPayloadBuilder newBuilder() {
        return new BytesPayloadBuilder();
    }

    public final boolean hasSequence() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public final long getSequence() {
        return sequence;
    }

    public final boolean hasKey() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public final ByteString getKey() {
        return key;
    }

    public final boolean hasValue() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public final ByteString getValue() {
        return value;
    }

    /**
     * Memoizes the result in memoizedIsInitialized. With no required fields, the answer is true.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Sums tag plus payload for each present field, then caches the total. Example: sequence 1 and
     * a 3-byte key give computeInt64Size(1, 1) = 2 (one tag byte, one varint byte) plus
     * computeBytesSize(2, key) = 5 (tag, length, three bytes), for 7. A negative sequence takes a
     * 10-byte varint.
     */
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt64Size(1, sequence);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, key);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, value);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public final MessageLite.Builder newBuilderForType() {
        return new BytesPayloadBuilder();
    }

    public final MessageLite.Builder toBuilder() {
        // Goes through mergeFromMessage, so calling it on the default instance returns an empty
        // builder.
        return new BytesPayloadBuilder().mergeFromMessage(this);
    }

    /**
     * Java serialization hook that defers to the base class's replacement object.
     */
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Writes present fields in field-number order, which is the set of fields getSerializedSize
     * counted.
     */
    public final void writeTo(CodedOutputStream output) throws java.io.IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt64(1, sequence);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, key);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, value);
        }
    }

    static {
        // Fills in the default instance created above, so its getters return 0 and empty byte
        // strings instead of null.
        DEFAULT_INSTANCE.sequence = 0L;
        DEFAULT_INSTANCE.key = ByteString.EMPTY;
        DEFAULT_INSTANCE.value = ByteString.EMPTY;
    }

}
