/*
 * Keeps a mutable copy of ContentInfo's type and payload together with their presence bits. Values
 * arrive from a message through mergeContent, or from wire data through mergeFrom and
 * parseFromStream. They leave through buildInternal, which both build and buildPartial use. clear
 * goes through resetFields, and clone goes through cloneBuilder. Every path that stores a field
 * also sets its bit, so the built message will write that field.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class ContentInfoBuilder extends GeneratedMessageLite.Builder
        implements ContentInfoOrBuilder
{
    /**
     * Bit 0x1 marks type as set and 0x2 marks payload as set; buildInternal carries these bits
     * into the message.
     */
    private int        bitField;
    private int        type;
    private ByteString payload;

    ContentInfoBuilder()
    {
        // Starts as EMPTY rather than null so an unset payload still builds into a non-null value.
        this.payload = ByteString.EMPTY;
    }

    // tag 8 is field 1 (varint), tag 18 is field 2 (length-delimited); tag 0 ends the input
    private ContentInfoBuilder parseFromStream(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws java.io.IOException
    {
        // Loops until tag 0; a field number seen twice overwrites the earlier value, so the last
        // occurrence wins.
        while (true)
        {
            int tag = paramCodedInputStream.readTag();
            switch (tag)
            {
                case 0:
                    return this;
                case 8:
                    this.bitField |= 1;
                    this.type = paramCodedInputStream.readInt32();
                    break;
                case 18:
                    this.bitField |= 2;
                    this.payload = paramCodedInputStream.readBytes();
                    break;
                default:
                    // Unknown fields are skipped and dropped; skipField returns false on an
                    // end-group tag, which also stops parsing.
                    if (!paramCodedInputStream.skipField(tag))
                        return this;
                    break;
            }
        }
    }

    static ContentInfoBuilder createBuilder()
    {
        return new ContentInfoBuilder();
    }

    private ContentInfoBuilder resetFields()
    {
        // Restores the defaults and clears each presence bit: 0xFFFFFFFE clears 0x1 and 0xFFFFFFFD
        // clears 0x2, leaving any other bits unchanged.
        super.clear();
        this.type = 0;
        int i = 0xFFFFFFFE & this.bitField;
        this.bitField = i;
        this.payload = ByteString.EMPTY;
        i = 0xFFFFFFFD & this.bitField;
        this.bitField = i;
        return this;
    }

    @Override
    public final MessageLite build()
    {
        // ContentInfo has no required fields, so its isInitialized check passes and the built
        // message is returned.
        ContentInfo localContentInfo = buildInternal();
        boolean bool = localContentInfo.isInitialized();
        if (bool)
            return localContentInfo;
        throw newUninitializedMessageException(localContentInfo);
    }

    @Override
    public final MessageLite buildPartial()
    {
        return buildInternal();
    }

    @Override
    public final ContentInfoBuilder clear()
    {
        return resetFields();
    }

    @Override
    public final ContentInfoBuilder clone()
    {
        return cloneBuilder();
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType()
    {
        return ContentInfo.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized()
    {
        return true;
    }

    @Override
    public final ContentInfoBuilder mergeFrom(GeneratedMessageLite paramMessageLite)
    {
        // The cast means that passing any other message type throws ClassCastException.
        return mergeContent((ContentInfo)paramMessageLite);
    }

    @Override
    public final ContentInfoBuilder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws java.io.IOException
    {
        return parseFromStream(paramCodedInputStream, paramExtensionRegistryLite);
    }

    private ContentInfoBuilder cloneBuilder()
    {
        // Copies through a built snapshot, so the clone receives only the set fields; ByteString
        // is immutable, so the shared payload cannot be altered through either builder.
        return new ContentInfoBuilder().mergeContent(buildInternal());
    }

    public final ContentInfoBuilder mergeContent(ContentInfo paramContentInfo)
    {
        // The default instance has no bits set, so merging it would change nothing, and the
        // identity check skips it early. Only fields present in the source overwrite this builder;
        // absent ones keep their current values.
        if (paramContentInfo != ContentInfo.getDefaultInstance())
        {
            if (paramContentInfo.hasType())
            {
                int i = paramContentInfo.getType();
                int j = 1 | this.bitField;
                this.bitField = j;
                this.type = i;
            }
            if (paramContentInfo.hasPayload())
            {
                ByteString localByteString = paramContentInfo.getPayload();
                if (localByteString == null)
                    throw new NullPointerException();
                int i = 0x2 | this.bitField;
                this.bitField = i;
                this.payload = localByteString;
            }
        }
        return this;
    }

    public final ContentInfo buildInternal()
    {
        // Values are copied unconditionally, while bits are copied only for set fields. For
        // example, bitField 0x2 with type 7 yields a message whose getType returns 7, but hasType
        // is false and writeTo omits field 1.
        ContentInfo localContentInfo = new ContentInfo(this, (byte)0);
        int fromBits = this.bitField;
        int toBits = 0;
        if ((fromBits & 0x1) == 1)
            toBits = 1;
        localContentInfo.type = this.type;
        if ((fromBits & 0x2) == 2)
            toBits |= 2;
        localContentInfo.payload = this.payload;
        localContentInfo.bitField = toBits;
        return localContentInfo;
    }
}
