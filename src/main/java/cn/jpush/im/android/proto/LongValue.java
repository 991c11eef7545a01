/*
 * Wraps one optional int64 (field 1) as a protobuf-lite message. A LongValueBuilder fills it
 * through setValue, a merge, or a stream parse, and build() copies the value and its presence bit
 * into a new LongValue. Only a value whose bit is set is sized and written, so an explicit 0 is
 * sent while an unset value gives an empty encoding. The default instance holds 0 with no bit set.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

/**
 * 对应 java.lang.Long。
 */
public final class LongValue extends GeneratedMessageLite
    implements LongValueOrBuilder {

    private static final LongValue DEFAULT_INSTANCE = new LongValue();

    /**
     * Bit 0x1 marks value as present. getValue returns the stored number either way, so hasValue
     * is how to tell an unset value from 0.
     */
    int bitField0_;
    long value;

    /**
     * -1 means not computed. The first getSerializedSize call caches the size, so value must not
     * change afterwards.
     */
    private int memoizedSerializedSize = -1;
    private byte memoizedIsInitialized = -1;

    private LongValue(LongValueBuilder builder) {
        super(builder);
    }

    private LongValue() {
    }

    public static final class LongValueBuilder extends
            GeneratedMessageLite.Builder implements LongValueOrBuilder {

        private int bitField0_;

        private long value;

        LongValueBuilder() {
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Copies the value and, only if set, its presence bit. Example: a fresh builder yields
         * value 0 with hasValue false.
         */
        public final LongValue buildUnchecked() {
            LongValue result = new LongValue(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.value = value;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public final LongValue buildChecked() {
            LongValue result = buildUnchecked();
            if (!result.isInitialized())
            {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Resets value to 0 and clears its bit after the base class clear.
         */
        private LongValueBuilder clearFields() {
            super.clear();
            value = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Overwrites this builder's value only when other has it set. The default instance has no
         * bit set, so the early return changes nothing.
         */
        public final LongValueBuilder mergeFromMessage(LongValue other) {
            if (other == LongValue.getDefaultInstance()) return this;
            if (other.hasValue()) {
                setValue(other.getValue());
            }

            return this;
        }

        /**
         * Tag 8 is field 1 as a varint, and a repeated field 1 keeps the last value. Stops at tag
         * 0 or when skipField returns false; other tags are skipped.
         */
        private LongValueBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extension) throws java.io.IOException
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
                        value = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a snapshot and merges it into a new builder, so an unset value stays unset in the
         * copy.
         */
        private LongValueBuilder copyBuilder() {
            return new LongValueBuilder().mergeFromMessage(buildUnchecked());
        }

        /**
         * Marks the value present even when it is 0, so writeTo will emit it.
         */
        public final LongValueBuilder setValue(long value) {
            bitField0_ |= 0x00000001;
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
            return LongValue.getDefaultInstance();
        }

        public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            // Throws ClassCastException if other is not a LongValue.
            return mergeFromMessage((LongValue) other);
        }

        public final AbstractMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extension) throws java.io.IOException {
            return mergeFromStream(input, extension);
        }
    }

    public static LongValueBuilder newBuilderFrom(LongValue prototype) {
        return new LongValueBuilder().mergeFromMessage(prototype);
    }

    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static LongValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LongValueBuilder newBuilder() {
        return new LongValueBuilder();
    }

    public final boolean hasValue() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public final long getValue() {
        return value;
    }

    /**
     * Memoizes true, since the message has no required fields.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Example: value 1 costs 2 bytes (tag 8 and one varint byte), 300 costs 3, and any negative
     * value costs 11 because it is a 10-byte varint. An unset value costs 0.
     */
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt64Size(1, value);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public final MessageLite.Builder newBuilderForType() {
        return new LongValueBuilder();
    }

    public final MessageLite.Builder toBuilder() {
        return new LongValueBuilder().mergeFromMessage(this);
    }

    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Writes field 1 only when its bit is set, so the default instance encodes to zero bytes.
     */
    public final void writeTo(CodedOutputStream output) throws java.io.IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt64(1, value);
        }
    }

    static {
        // Gives the default instance 0 and leaves its presence bit clear.
        DEFAULT_INSTANCE.value = 0L;
    }

}
