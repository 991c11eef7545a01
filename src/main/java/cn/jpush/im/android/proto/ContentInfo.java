/*
 * Holds a protobuf lite message with two optional fields: an int32 type as field 1 and a bytes
 * payload as field 2. One presence bit per field records which fields were set.
 * ContentInfoBuilder.buildInternal copies the builder's values and bits into a new ContentInfo,
 * and toBuilder and builderFrom go the other way through mergeContent. Serialization writes only
 * fields whose bit is set. getSerializedSize caches its byte count, and writeTo calls it before
 * writing anything.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class ContentInfo extends GeneratedMessageLite
        implements ContentInfoOrBuilder
{
    /**
     * Shared empty message with no presence bits set; mergeContent compares against it by identity
     * to skip merging.
     */
    private static final ContentInfo DEFAULT_INSTANCE;
    // presence bits: 0x1 type, 0x2 payload
    int              bitField;
    /**
     * The getters return these values whether or not the matching bit is set, so an unset field
     * reads as whatever buildInternal copied, which is 0 or ByteString.EMPTY from a fresh builder.
     */
    int              type;
    ByteString       payload;
    /**
     * -1 means not yet computed; both caches fill on first use and nothing here resets them, so
     * the fields must not change after a size has been computed.
     */
    private byte     memoizedIsInitialized;
    private int      memoizedSerializedSize;

    static
    {
        ContentInfo localContentInfo = new ContentInfo();
        DEFAULT_INSTANCE = localContentInfo;
        DEFAULT_INSTANCE.type = 0;
        // Set to EMPTY rather than left null so getPayload on the default instance returns a
        // usable value.
        DEFAULT_INSTANCE.payload = ByteString.EMPTY;
    }

    private ContentInfo()
    {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    private ContentInfo(ContentInfoBuilder paramContentInfoBuilder)
    {
        super(paramContentInfoBuilder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Package-visible entry used by ContentInfoBuilder.buildInternal; the extra byte only
     * separates this signature from the private constructor.
     */
    ContentInfo(ContentInfoBuilder paramContentInfoBuilder, byte unused)
    {
        this(paramContentInfoBuilder);
    }

    /**
     * Returns a fresh builder preloaded with only the fields whose presence bit is set in the
     * given message.
     */
    public static ContentInfoBuilder builderFrom(ContentInfo paramContentInfo)
    {
        return ContentInfoBuilder.createBuilder().mergeContent(paramContentInfo);
    }

    public static ContentInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static ContentInfoBuilder newBuilder()
    {
        return ContentInfoBuilder.createBuilder();
    }

    @Override
    public final MessageLite getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    public final ByteString getPayload()
    {
        return this.payload;
    }

    @Override
    public final int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        // Example: with type 5 and a 3-byte payload both set, field 1 costs 2 bytes (one tag byte,
        // one varint byte) and field 2 costs 5 (tag, length, 3 bytes), giving 7; a negative type
        // costs 11 bytes, because int32 is sign-extended to a 10-byte varint.
        if (size == -1)
        {
            size = 0;
            if ((0x1 & this.bitField) == 1)
                size = CodedOutputStream.computeInt32Size(1, this.type) + 0;
            if ((0x2 & this.bitField) == 2)
                size += CodedOutputStream.computeBytesSize(2, this.payload);
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    public final int getType()
    {
        return this.type;
    }

    public final boolean hasPayload()
    {
        return (0x2 & this.bitField) == 2;
    }

    public final boolean hasType()
    {
        return (0x1 & this.bitField) == 1;
    }

    @Override
    public final boolean isInitialized()
    {
        // No field is required, so the first call stores 1 and every call returns true.
        boolean initialized = true;
        byte memoized = this.memoizedIsInitialized;
        if (memoized != -1)
        {
            if (memoized != 1)
                initialized = false;
        }
        else
        {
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
        // Called only to fill memoizedSerializedSize before any bytes go out; the result is not
        // used here.
        getSerializedSize();
        if ((0x1 & this.bitField) == 1)
            paramCodedOutputStream.writeInt32(1, this.type);
        // Skips field 2 when its bit is clear; fields are written in field-number order, matching
        // getSerializedSize.
        if ((0x2 & this.bitField) != 2)
            return;
        paramCodedOutputStream.writeBytes(2, this.payload);
    }

    @Override
    public final ContentInfoBuilder newBuilderForType()
    {
        return ContentInfoBuilder.createBuilder();
    }

    @Override
    public final ContentInfoBuilder toBuilder()
    {
        return ContentInfoBuilder.createBuilder().mergeContent(this);
    }
}
