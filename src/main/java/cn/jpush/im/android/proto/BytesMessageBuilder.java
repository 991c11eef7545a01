/*
 * Stores a BytesMessage's content as raw protobuf wire bytes kept in the builder's unknown fields,
 * with no named fields. Reading from a stream copies each field, tag included, through
 * parseUnknownField into a local buffer, and then appends that buffer to the stored bytes. Merging
 * another message appends its bytes in the same way, and building hands the accumulated bytes to a
 * new BytesMessage. Because every step appends, a field read twice or merged twice is kept twice.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for BytesMessage. The fields read are kept in the builder's unknown fields, in wire
 * order; merging appends, as protobuf does for fields it does not name.
 */
public final class BytesMessageBuilder
        extends GeneratedMessageLite.Builder implements BytesMessageOrBuilder {

    BytesMessageBuilder() {}

    @Override
    public BytesMessage getDefaultInstanceForType() {
        return BytesMessage.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public BytesMessage build() {
        // No field is required, so build and buildPartial give the same result.
        return buildInternal();
    }

    @Override
    public BytesMessage buildPartial() {
        return buildInternal();
    }

    public BytesMessage buildInternal() {
        // The new message takes its content from getUnknownFields(), so anything not yet merged or
        // parsed is absent from it.
        return new BytesMessage(this);
    }

    @Override
    public BytesMessageBuilder clone() {
        // The copy is made by building the current bytes into a message and merging that message
        // into a fresh builder.
        return new BytesMessageBuilder().mergeMessage(buildPartial());
    }

    public BytesMessageBuilder mergeMessage(BytesMessage other) {
        // The default instance holds no bytes, so skipping it leaves the result unchanged.
        if (other == BytesMessage.getDefaultInstance()) return this;
        // concat puts the other message's bytes after the existing ones, so merging A and then B
        // gives A's bytes followed by B's.
        setUnknownFields(getUnknownFields().concat(other.fields));

        return this;
    }

    @Override
    public BytesMessageBuilder mergeFrom(GeneratedMessageLite other) {
        // Any message that is not a BytesMessage fails this cast with ClassCastException.
        return mergeMessage((BytesMessage) other);
    }

    @Override
    public BytesMessageBuilder clear() {
        // The superclass clear resets the unknown fields, and they hold all of this builder's
        // content.
        super.clear();

        return this;
    }

    @Override
    public BytesMessageBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        ByteString.Output fields = ByteString.newOutput();
        // parseUnknownField writes each skipped field, tag and value, into this stream.
        CodedOutputStream fieldsOutput = CodedOutputStream.newInstance(fields);
        // Tag 0 means end of input; a false return (an end-group tag) ends parsing too.
        while (true) {
            final int tag = input.readTag();
            if (tag == 0 || !parseUnknownField(input, fieldsOutput, extensionRegistry, tag)) break;
        }
        // CodedOutputStream buffers its writes, so without this flush toByteString could miss the
        // last bytes.
        fieldsOutput.flush();
        setUnknownFields(getUnknownFields().concat(fields.toByteString()));

        return this;
    }

}
