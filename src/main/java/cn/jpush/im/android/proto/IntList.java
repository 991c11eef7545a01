/*
 * Immutable protobuf-lite message holding one repeated int32 field, number 1, as a list of
 * Integer. IntListBuilder creates instances and hands over its list. writeTo emits each value as
 * its own tagged varint, and getSerializedSize computes and caches the matching byte count.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class IntList extends GeneratedMessageLite implements IntListOrBuilder {
    private static final IntList defaultInstance;
    /**
     * Set by IntListBuilder.buildIntList; the default instance holds an empty list.
     */
    List<Integer> values;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance = new IntList();
        defaultInstance.values = Collections.emptyList();
    }

    private IntList() {
    }

    private IntList(IntListBuilder paramBuilder) {
        super(paramBuilder);
    }

    IntList(IntListBuilder paramBuilder, byte paramByte) {
        this(paramBuilder);
    }

    public static IntListBuilder newBuilder(IntList paramIntList) {
        return new IntListBuilder().mergeValues(paramIntList);
    }

    public static IntList getDefaultInstance() {
        return defaultInstance;
    }

    public static IntListBuilder newBuilder() {
        return new IntListBuilder();
    }


    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final void writeTo(CodedOutputStream paramCodedOutputStream)
            throws IOException {
        getSerializedSize();
        // Values are written unpacked, with tag byte 8 before each varint, although the builder's
        // parser also accepts the packed form.
        for (int i = 0; i < this.values.size(); i++)
            paramCodedOutputStream.writeInt32(1, ((Integer) this.values.get(i)).intValue());
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;

        if (i != -1) return i;
        int j = 0;
        for (int k = 0; k < this.values.size(); k++) {
            int m = this.values.get(k);
            // Without its tag, an int32 takes 1 to 5 bytes when non-negative and 10 bytes when
            // negative, because it is sign-extended to 64 bits.
            j += CodedOutputStream.computeInt32SizeNoTag(m);
        }

        // Adds one tag byte per element. Example: values [1, 300, -1] give 1 + 2 + 10 bytes plus 3
        // tag bytes, 16 in all; an empty list gives 0.
        i = 0 + j + 1 * this.values.size();
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    public final boolean isInitialized() {
        int i = this.memoizedIsInitialized;
        if (i != -1) {
            if (i != 1) {
                return false;
            } else
                return true;
        } else {
            // Nothing is validated, so the cache becomes 1 and the result is always true.
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return new IntListBuilder();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        return new IntListBuilder().mergeValues(this);
    }
}
