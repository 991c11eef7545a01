/*
 * Immutable protobuf-lite wrapper around one optional ReadState, stored as embedded message field
 * 1. ReadStateHolderBuilder sets the value and its presence bit. The size is cached after the
 * first computation. writeTo emits the nested ReadState with a length prefix only when the bit is
 * set. The default holds ReadState's default instance rather than null.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class ReadStateHolder extends GeneratedMessageLite implements ReadStateHolderOrBuilder {
    private static final ReadStateHolder defaultInstance = new ReadStateHolder();
    /**
     * Bit 1 marks readState as set; without it, readState is not written.
     */
    int bits;
    ReadState readState;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    public static ReadStateHolder getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    public boolean hasReadState() {
        return (this.bits & 1) == 1;
    }

    public ReadState getReadState() {
        return this.readState;
    }

    private ReadStateHolder() {
    }

    private ReadStateHolder(ReadStateHolderBuilder builder) {
        super(builder);
    }

    // Used by the builder; the byte argument only tells this constructor apart.
    ReadStateHolder(ReadStateHolderBuilder builder, byte unused) {
        this(builder);
    }

    public static ReadStateHolderBuilder newBuilder() {
        return ReadStateHolderBuilder.create();
    }

    public static ReadStateHolderBuilder newBuilderFrom(ReadStateHolder prototype) {
        return newBuilder().mergeMessage(prototype);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bits & 1) == 1) {
            // Tag, length prefix and nested size: a ReadState with messageId = 1 is 2 bytes, so 1
            // + 1 + 2 = 4.
            size = 0 + CodedOutputStream.computeMessageSize(1, this.readState);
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
        return newBuilderFrom(this);
    }

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the cache, including the nested ReadState's size, which writeMessage uses for the
        // length prefix.
        getSerializedSize();
        if ((this.bits & 1) == 1) {
            output.writeMessage(1, this.readState);
        }
    }

    static {
        // Holding the default instance keeps getReadState non-null on the default holder.
        defaultInstance.readState = ReadState.getDefaultInstance();
    }
}
