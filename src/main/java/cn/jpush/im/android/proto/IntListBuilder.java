/*
 * Builder for IntList that collects int32 values from the wire or from other IntLists. Its list
 * may be shared with an IntList it merged from or built. Bit 0 of bitField records whether the
 * list is a private ArrayList, and ensureValuesMutable copies the list before any add.
 * buildIntList wraps the list read-only and clears the bit, so the built message and later edits
 * in the builder stay separate.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IntListBuilder extends GeneratedMessageLite.Builder implements IntListOrBuilder {
    private int bitField;
    /**
     * Starts as the immutable empty list. Bit 0 stays clear while the list may be shared or
     * immutable.
     */
    private List<Integer> values = Collections.emptyList();

    IntListBuilder() {
    }

    private IntListBuilder parseFromStream(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws java.io.IOException {
        while (true) {
            int i = paramCodedInputStream.readTag();
            switch (i) {
                default:
                    if (!paramCodedInputStream.skipField(i))
                        return this;
                    break;
                case 0:
                    return this;
                case 8:
                    // Tag 8 is field 1 sent as a single varint; each occurrence appends one value.
                    ensureValuesMutable();
                    this.values.add(Integer.valueOf(paramCodedInputStream.readInt32()));
                    break;
                case 10: {
                    // packed encoding: length-delimited run of int32 values
                    int j = paramCodedInputStream.pushLimit(paramCodedInputStream.readRawVarint32());
                    // j holds the limit that was in force before pushLimit. Values are read until
                    // the length-prefixed run is used up, then popLimit restores j for the rest of
                    // the message.
                    while (paramCodedInputStream.getBytesUntilLimit() > 0) {
                        int k = paramCodedInputStream.readInt32();
                        ensureValuesMutable();
                        this.values.add(Integer.valueOf(k));
                    }
                    paramCodedInputStream.popLimit(j);
                    break;
                }
            }
        }
    }


    private IntListBuilder resetBuilder() {
        super.clear();
        this.values = Collections.emptyList();
        this.bitField = (0xFFFFFFFE & this.bitField);
        return this;
    }

    private IntListBuilder cloneBuilder() {
        return new IntListBuilder().mergeValues(buildIntList());
    }

    private void ensureValuesMutable() {
        if ((0x1 & this.bitField) != 1) {
            // Copy-on-write: the first add after sharing copies into a new ArrayList, so a list
            // owned by an IntList is not changed through this builder.
            this.values = new ArrayList(this.values);
            this.bitField = (0x1 | this.bitField);
        }
    }

    public final IntListBuilder mergeValues(IntList paramIntList) {
        if (paramIntList != IntList.getDefaultInstance()) {
            if (!paramIntList.values.isEmpty()) {
                // An empty builder adopts the other list without copying and clears bit 0, so a
                // later add copies it first; a non-empty builder appends. Example: builder [1]
                // merged with [2, 3] yields [1, 2, 3].
                if (this.values.isEmpty()) {
                    this.values = paramIntList.values;
                    this.bitField = (0xFFFFFFFE & this.bitField);
                } else {
                    ensureValuesMutable();
                    this.values.addAll(paramIntList.values);
                }
            }
        }
        return this;
    }

    public final IntList buildIntList() {
        IntList localIntList = new IntList(this, (byte) 0);

        // Only a list this builder owns is wrapped and handed over. Clearing the bit forces a copy
        // before the builder adds again.
        if ((0x1 & this.bitField) == 1) {
            this.values = Collections.unmodifiableList(this.values);
            this.bitField = (0xFFFFFFFE & this.bitField);
        }
        localIntList.values = this.values;

        return localIntList;
    }

    @Override
    public final MessageLite build() {
        IntList localIntList = buildIntList();
        if (!localIntList.isInitialized())
            throw newUninitializedMessageException(localIntList);
        return localIntList;
    }

    @Override
    public final MessageLite buildPartial() {
        return buildIntList();
    }

    @Override
    public final IntListBuilder clear() {
        return resetBuilder();
    }

    @Override
    public final IntListBuilder clone() {
        return cloneBuilder();
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return IntList.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite paramGeneratedMessageLite) {
        // The cast throws ClassCastException for any message that is not an IntList.
        return mergeValues((IntList) paramGeneratedMessageLite);
    }

    @Override
    public final IntListBuilder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws java.io.IOException {
        return parseFromStream(paramCodedInputStream, paramExtensionRegistryLite);
    }
}
