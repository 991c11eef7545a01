/*
 * Holds a protobuf-lite message with one repeated int64 field (number 1), kept as a List<Long>. A
 * LongListBuilder gathers values through addAllValues, merging another message, or stream parsing,
 * and build() gives the message an unmodifiable view of its list. The builder shares that list
 * with built messages copy-on-write. Bit 0x1 of its bitField0_ says the list is its own ArrayList;
 * while the bit is clear, the next change copies the list first. Output uses the unpacked
 * encoding, one tag per value, and getSerializedSize counts it the same way.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 存放 Long 类型值的 List，对应 java.util.List<java.lang.Long>。
 */
public final class LongList extends GeneratedMessageLite
    implements LongListOrBuilder {

    private static final LongList DEFAULT_INSTANCE = new LongList();

    /**
     * Read-only in built messages: an unmodifiable view from the builder, or an empty list on the
     * default instance.
     */
    List<Long> values;

    /**
     * Cached size, with -1 meaning not computed. The fields must stay unchanged once it is filled.
     */
    private int memoizedSerializedSize = -1;
    private byte memoizedIsInitialized = -1;

    private LongList(LongListBuilder builder) {
        super(builder);
    }

    private LongList() {
    }

    public static final class LongListBuilder extends
            GeneratedMessageLite.Builder implements LongListOrBuilder {

        /**
         * Bit 0x1 is set only while values is a private ArrayList that this builder may modify in
         * place.
         */
        private int bitField0_;

        private List<Long> values = Collections.emptyList();

        LongListBuilder() {
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * After this call the message and builder hold the same unmodifiable list, with the bit
         * cleared. The builder's next add copies the list, so the message keeps its values.
         */
        public final LongList buildUnchecked() {
            LongList result = new LongList(this);
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                values = java.util.Collections.unmodifiableList(values);
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.values = values;
            return result;
        }

        public final LongList buildChecked() {
            LongList result = buildUnchecked();
            if (!result.isInitialized())
            {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        private LongListBuilder clearFields() {
            super.clear();
            values = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public final LongListBuilder mergeFromMessage(LongList other) {
            if (other == LongList.getDefaultInstance()) return this;
            // An empty other changes nothing. An empty builder takes other's list by reference and
            // clears the bit. A non-empty builder appends, e.g. [5] merged with [6, 7] gives [5,
            // 6, 7].
            if (!other.values.isEmpty()) {
                if (values.isEmpty()) {
                    values = other.values;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureValuesMutable();
                    values.addAll(other.values);
                }

            }
            return this;
        }

        /**
         * Reads until tag 0 (end of input) or until skipField returns false; unknown tags
         * are skipped. Field 1 may arrive unpacked (tag 8 = 1<<3 | 0) or packed (tag 10 = 1<<3 |
         * 2), and both append in wire order.
         */
        private LongListBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extension) throws java.io.IOException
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
                        ensureValuesMutable();
                        values.add(input.readInt64());
                        break;
                    }
                    case 10: {
                        // packed form of field 1
                        int length = input.readRawVarint32();
                        // Bounds reading to the packed bytes so the loop stops at their end.
                        // popLimit then restores the enclosing limit.
                        int limit = input.pushLimit(length);
                        while (input.getBytesUntilLimit() > 0) {
                            long value = input.readInt64();
                            ensureValuesMutable();
                            values.add(value);
                        }
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        /**
         * The copy adopts the snapshot's unmodifiable list and duplicates it only when first
         * changed.
         */
        private LongListBuilder copyBuilder() {
            return new LongListBuilder().mergeFromMessage(buildUnchecked());
        }

        /**
         * Replaces a possibly shared or immutable list with a new ArrayList holding the same
         * elements and marks it owned. Returns early when already owned.
         */
        private void ensureValuesMutable() {
            if ((bitField0_ & 0x00000001) != 0x00000001) {
                values = new ArrayList<Long>(values);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Appends the given values in iteration order after the existing ones, once the list is
         * owned.
         */
        public final LongListBuilder addAllValues(Iterable<? extends Long> values) {
            ensureValuesMutable();
            GeneratedMessageLite.Builder.addAll(values, this.values);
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
            return LongList.getDefaultInstance();
        }

        public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            // Throws ClassCastException if other is not a LongList.
            return mergeFromMessage((LongList) other);
        }

        public final AbstractMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extension) throws java.io.IOException {
            return mergeFromStream(input, extension);
        }
    }

    public static LongListBuilder newBuilderFrom(LongList prototype) {
        return new LongListBuilder().mergeFromMessage(prototype);
    }

    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static LongList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LongListBuilder newBuilder() {
        return new LongListBuilder();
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
     * Counts each value's varint size plus one tag byte per value. Example: [0, 128] gives 1 + 2
     * data bytes and 2 tag bytes, total 5. Any negative value needs 10 data bytes.
     */
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        {
            int dataSize = 0;
            for (int i = 0; i < values.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt64SizeNoTag(values.get(i));
            }
            size += dataSize;
            size += 1 * values.size();
        }
        memoizedSerializedSize = size;
        return size;
    }

    public final MessageLite.Builder newBuilderForType() {
        return new LongListBuilder();
    }

    public final MessageLite.Builder toBuilder() {
        return new LongListBuilder().mergeFromMessage(this);
    }

    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Emits tag 8 and a varint for each value in list order. An empty list emits nothing.
     */
    public final void writeTo(CodedOutputStream output) throws java.io.IOException {
        getSerializedSize();
        for (int i = 0; i < values.size(); i++) {
            output.writeInt64(1, values.get(i));
        }
    }

    static {
        // The default instance gets an empty immutable list, so its size is 0.
        DEFAULT_INSTANCE.values = Collections.emptyList();
    }

}
