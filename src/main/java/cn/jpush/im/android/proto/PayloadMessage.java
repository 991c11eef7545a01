/*
 * A protobuf-lite message with six optional fields, each marked present by one bit of bitField;
 * the has-methods test those bits and the getters return the stored values whether set or not.
 * getSerializedSize adds up the encoded length of the present fields only and caches it, and
 * writeTo emits the same present fields in field-number order 1 to 6, so the two must stay in
 * step. Instances come from the builder constructors or the shared default instance. isInitialized
 * returns true here, since no field is required.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class PayloadMessage extends GeneratedMessageLite
        implements PayloadMessageOrBuilder
{
    /**
     * Shared by getDefaultInstance and getDefaultInstanceForType; it is built once in the static
     * block.
     */
    private static final PayloadMessage DEFAULT_INSTANCE;
    // presence bits: 0x1 type, 0x2 count, 0x4 timestamp, 0x8 payload, 0x10 attachment, 0x20 flags
    int              bitField;
    int              type;
    int              count;
    long             timestamp;
    ByteString       payload;
    IntList          attachment;
    int              flags;
    /**
     * -1 means not yet checked and 1 means initialized; the shown code stores no other value.
     */
    private byte     memoizedIsInitialized;
    /**
     * -1 means not yet computed; once set it is never cleared, so fields must not change after the
     * first size call.
     */
    private int      memoizedSerializedSize;

    /**
     * bitField is left at 0, so the default instance encodes to zero bytes and every has-method
     * returns false despite the values set here.
     */
    static
    {
        PayloadMessage localPayloadMessage = new PayloadMessage();
        DEFAULT_INSTANCE = localPayloadMessage;
        DEFAULT_INSTANCE.type = 0;
        DEFAULT_INSTANCE.count = 0;
        DEFAULT_INSTANCE.timestamp = 0L;
        DEFAULT_INSTANCE.payload = ByteString.EMPTY;
        DEFAULT_INSTANCE.attachment = IntList.getDefaultInstance();
        DEFAULT_INSTANCE.flags = 0;
    }

    private PayloadMessage()
    {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    private PayloadMessage(PayloadMessageBuilder paramPayloadMessageBuilder)
    {
        super(paramPayloadMessageBuilder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Package-visible route to the private builder constructor; the byte argument is ignored.
     */
    PayloadMessage(PayloadMessageBuilder paramPayloadMessageBuilder, byte unused)
    {
        this(paramPayloadMessageBuilder);
    }

    public static PayloadMessageBuilder builderFrom(PayloadMessage payload)
    {
        return new PayloadMessageBuilder().mergeFromMessage(payload);
    }

    public static PayloadMessage getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static PayloadMessageBuilder newBuilder()
    {
        return new PayloadMessageBuilder();
    }

    public final int getCount()
    {
        return this.count;
    }

    @Override
    public final MessageLite getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    public final IntList getAttachment()
    {
        return this.attachment;
    }

    public final int getFlags()
    {
        return this.flags;
    }

    public final ByteString getPayload()
    {
        return this.payload;
    }

    @Override
    public final int getSerializedSize()
    {
        // With only type=5 and count=300 present, the size is 2 (one tag byte, one varint byte)
        // plus 3 (one tag byte, two varint bytes), which is 5.
        int size = this.memoizedSerializedSize;
        if (size == -1)
        {
            size = 0;
            if ((0x1 & this.bitField) == 1)
                size = CodedOutputStream.computeInt32Size(1, this.type) + 0;
            if ((0x2 & this.bitField) == 2)
                size += CodedOutputStream.computeInt32Size(2, this.count);
            if ((0x4 & this.bitField) == 4)
                size += CodedOutputStream.computeInt64Size(3, this.timestamp);
            if ((0x8 & this.bitField) == 8)
                size += CodedOutputStream.computeBytesSize(4, this.payload);
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size.
            if ((0x10 & this.bitField) == 16)
                size += CodedOutputStream.computeMessageSize(5, this.attachment);
            if ((0x20 & this.bitField) == 32)
                size += CodedOutputStream.computeInt32Size(6, this.flags);
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    public final long getTimestamp()
    {
        return this.timestamp;
    }

    public final int getType()
    {
        return this.type;
    }

    public final boolean hasAttachment()
    {
        return (0x10 & this.bitField) == 16;
    }

    public final boolean hasCount()
    {
        return (0x2 & this.bitField) == 2;
    }

    public final boolean hasFlags()
    {
        return (0x20 & this.bitField) == 32;
    }

    public final boolean hasPayload()
    {
        return (0x8 & this.bitField) == 8;
    }

    public final boolean hasTimestamp()
    {
        return (0x4 & this.bitField) == 4;
    }

    public final boolean hasType()
    {
        return (0x1 & this.bitField) == 1;
    }

    @Override
    public final boolean isInitialized()
    {
        boolean initialized = true;
        byte memoized = this.memoizedIsInitialized;
        if (memoized != -1)
        {
            if (memoized != 1)
                initialized = false;
        }
        else
        {
            // The first call records true, so later calls skip straight to the memoized answer.
            this.memoizedIsInitialized = 1;
        }
        return initialized;
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException
    {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream paramCodedOutputStream)
        throws IOException
    {
        // Fills the memoized size before any bytes are written; the returned value is not needed
        // here.
        getSerializedSize();
        if ((0x1 & this.bitField) == 1)
            paramCodedOutputStream.writeInt32(1, this.type);
        if ((0x2 & this.bitField) == 2)
            paramCodedOutputStream.writeInt32(2, this.count);
        if ((0x4 & this.bitField) == 4)
            paramCodedOutputStream.writeInt64(3, this.timestamp);
        if ((0x8 & this.bitField) == 8)
            paramCodedOutputStream.writeBytes(4, this.payload);
        if ((0x10 & this.bitField) == 16)
            paramCodedOutputStream.writeMessage(5, this.attachment);
        // Flags is written last, so a clear flags bit ends the method early.
        if ((0x20 & this.bitField) != 32)
            return;
        paramCodedOutputStream.writeInt32(6, this.flags);
    }

    @Override
    public final MessageLite.Builder newBuilderForType()
    {
        return new PayloadMessageBuilder();
    }

    @Override
    public final MessageLite.Builder toBuilder()
    {
        // The new builder starts as a copy of this message's present fields.
        return new PayloadMessageBuilder().mergeFromMessage(this);
    }
}
