package cn.jpush.im.android.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Immutable message of ImMessage field 12 (status). No caller reads a field of it, so it names
 * none: every field read is kept as raw bytes and written back unchanged.
 */
public final class BytesMessage extends GeneratedMessageLite
        implements BytesMessageOrBuilder {

    // Use BytesMessage.newBuilder() to construct.
    BytesMessage(BytesMessageBuilder builder) {
        super(builder);
        fields = builder.getUnknownFields();
    }
    private BytesMessage() {
        fields = ByteString.EMPTY;
    }

    private static final BytesMessage defaultInstance = new BytesMessage();

    public static BytesMessage getDefaultInstance() {
        return defaultInstance;
    }

    public BytesMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    // The fields as read, tags included.
    final ByteString fields;

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        output.writeRawBytes(fields);
    }

    @Override
    public int getSerializedSize() {
        return fields.size();
    }

    /**
     * Return a new builder instance.
     */
    public static BytesMessageBuilder newBuilder() {
        return new BytesMessageBuilder();
    }

    /**
     * Return a new builder initialized from the specified {@code BytesMessage}.
     */
    public static BytesMessageBuilder newBuilderFrom(BytesMessage type) {
        return newBuilder().mergeMessage(type);
    }

    @Override
    public BytesMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public BytesMessageBuilder toBuilder() {
        return newBuilder().mergeMessage(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
}
