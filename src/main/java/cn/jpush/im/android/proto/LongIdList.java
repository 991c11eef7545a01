/*
 * Holds a protobuf-lite message with one repeated int64 field (number 1), kept as a List<Long>. A
 * LongIdListBuilder collects values through addAllValues, merging, or stream parsing, and build()
 * hands its list to the message as an unmodifiable view. Builder and messages share lists
 * copy-on-write. Bit 0x1 of the builder's bitField0_ marks the list as the builder's own
 * ArrayList; while the bit is clear, the next change copies the list first. writeTo emits each
 * value with its own tag (unpacked), and getSerializedSize counts bytes the same way.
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
public final class LongIdList extends GeneratedMessageLite
    implements LongIdListOrBuilder {

    private static final LongIdList DEFAULT_INSTANCE = new LongIdList();

    /**
     * Read-only in built messages: buildUnchecked passes an unmodifiable view, and the default
     * instance gets an empty list.
     */
    List<Long> values;

    /**
     * -1 means not computed yet. After the first getSerializedSize call the cached size is
     * returned, so values must not change afterwards.
     */
    private int memoizedSerializedSize = -1;
    private byte memoizedIsInitialized = -1;

    private LongIdList(LongIdListBuilder builder) {
        super(builder);
    }

    private LongIdList() {
    }

    public static final class LongIdListBuilder extends
            GeneratedMessageLite.Builder implements LongIdListOrBuilder {

        /**
         * Only bit 0x1 is used. It is set when values is an ArrayList this builder may modify, and
         * clear when the list may be shared or immutable.
         */
        private int bitField0_;

        private List<Long> values = Collections.emptyList();

        LongIdListBuilder() {
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Wraps the list as unmodifiable and clears the bit, so the message and builder share one
         * list. A later add in the builder copies the list first, which leaves the built message
         * unchanged.
         */
        public final LongIdList buildUnchecked() {
            LongIdList result = new LongIdList(this);
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                values = java.util.Collections.unmodifiableList(values);
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.values = values;
            return result;
        }

        public final LongIdList buildChecked() {
            LongIdList result = buildUnchecked();
            if (!result.isInitialized())
            {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        private LongIdListBuilder clearFields() {
            super.clear();
            values = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public final LongIdListBuilder mergeFromMessage(LongIdList other) {
            if (other == LongIdList.getDefaultInstance()) return this;
            if (!other.values.isEmpty()) {
                // An empty builder adopts other's list without copying and clears the bit.
                // Otherwise other's values are appended after the existing ones, e.g. [1, 2]
                // merged with [3] gives [1, 2, 3].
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
         * Stops at tag 0 (end of input) or when skipField returns false; other tags are
         * skipped. Field 1 is accepted unpacked (tag 8) or packed (tag 10), and values are
         * appended in wire order.
         */
        private LongIdListBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extension) throws java.io.IOException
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
                        // The limit confines reads to the packed payload's declared length, so the
                        // loop ends exactly at its end. popLimit restores the outer limit.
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
         * The new builder starts empty, so it adopts the snapshot's unmodifiable list and copies
         * it only on its first change.
         */
        private LongIdListBuilder copyBuilder() {
            return new LongIdListBuilder().mergeFromMessage(buildUnchecked());
        }

        /**
         * Copy-on-write step: replaces a shared or immutable list with a new ArrayList of the same
         * elements and marks it owned. Does nothing if the list is already owned.
         */
        private void ensureValuesMutable() {
            if ((bitField0_ & 0x00000001) != 0x00000001) {
                values = new ArrayList<Long>(values);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Makes the list owned, then appends the given values in iteration order through the base
         * class helper.
         */
        public final LongIdListBuilder addAllValues(Iterable<? extends Long> values) {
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
            return LongIdList.getDefaultInstance();
        }

        public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            // Throws ClassCastException if other is not a LongIdList.
            return mergeFromMessage((LongIdList) other);
        }

        public final AbstractMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extension) throws java.io.IOException {
            return mergeFromStream(input, extension);
        }
    }

    public static LongIdListBuilder newBuilderFrom(LongIdList prototype) {
        return new LongIdListBuilder().mergeFromMessage(prototype);
    }

    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static LongIdList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LongIdListBuilder newBuilder() {
        return new LongIdListBuilder();
    }

    /**
     * Returns true and memoizes it, since there are no required fields.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Adds each value's varint size and one tag byte per value, matching the unpacked output of
     * writeTo. Example: [1, 300] gives data 1 + 2 = 3 plus 2 tag bytes, total 5. A negative value
     * needs 10 data bytes.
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
        return new LongIdListBuilder();
    }

    public final MessageLite.Builder toBuilder() {
        return new LongIdListBuilder().mergeFromMessage(this);
    }

    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Writes one tag-8 varint per value in list order. An empty list writes nothing.
     */
    public final void writeTo(CodedOutputStream output) throws java.io.IOException {
        getSerializedSize();
        for (int i = 0; i < values.size(); i++) {
            output.writeInt64(1, values.get(i));
        }
    }

    static {
        // Gives the default instance an empty immutable list, so its size is 0 and it writes no
        // bytes.
        DEFAULT_INSTANCE.values = Collections.emptyList();
    }

}
