/*
 * Keeps a single optional byte-string key, field number 1, as an immutable protobuf lite message
 * with a mutable builder for creating and parsing it. A builder comes from newBuilder,
 * newBuilderFrom or toBuilder; setKey or mergeFrom fills it, and build copies its key and presence
 * bit into a new TokenMessage. The presence bit separates a key that was never set from one set to
 * an empty value. writeTo caches the size through getSerializedSize and writes field 1 only when
 * the bit is set. The shared default instance has an empty key and is ignored when merging.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class TokenMessage extends GeneratedMessageLite implements TokenMessageOrBuilder {
    /**
     * The default instance is built before the static block, which then replaces its null key with
     * an empty one.
     */
    private static final TokenMessage DEFAULT_INSTANCE = new TokenMessage();
    /**
     * Bit 0 marks the key as present. It is copied from the builder in buildUnchecked and checked
     * by hasKey, writeTo and getSerializedSize.
     */
    int bitField;
    ByteString key;
    /**
     * A value of -1 means the check is still pending; the first isInitialized call stores 1.
     */
    private byte memoizedIsInitialized;
    /**
     * A value of -1 means no size has been computed yet. Once getSerializedSize caches a size, key
     * and bitField must stay fixed.
     */
    private int memoizedSerializedSize;

    public static final class TokenMessageBuilder extends GeneratedMessageLite.Builder implements TokenMessageOrBuilder {
        private int bitField;
        private ByteString key;

        TokenMessageBuilder() {
            // With key empty and bit 0 clear, building a fresh builder gives hasKey false.
            this.key = ByteString.EMPTY;
        }

        static TokenMessageBuilder create() {
            return new TokenMessageBuilder();
        }

        private TokenMessageBuilder resetFields() {
            super.clear();
            this.key = ByteString.EMPTY;
            // Masking with -2, which is every bit except bit 0, clears only the key's presence
            // bit.
            this.bitField &= -2;
            return this;
        }

        private TokenMessageBuilder copy() {
            // Clones through a message snapshot. The merge skips an unset key, so the clone keeps
            // that key unset too.
            return create().mergeFromMessage(buildUnchecked());
        }

        @Override
        public final TokenMessageBuilder clear() {
            return resetFields();
        }

        @Override
        public final GeneratedMessageLite getDefaultInstanceForType() {
            return TokenMessage.getDefaultInstance();
        }

        @Override
        public final MessageLite build() {
            return buildChecked();
        }

        public final TokenMessage buildChecked() {
            TokenMessage buildChecked = buildUnchecked();
            // Without required fields isInitialized returns true, so build always returns the
            // message.
            if (buildChecked.isInitialized()) {
                return buildChecked;
            }
            throw newUninitializedMessageException(buildChecked);
        }

        @Override
        public final MessageLite buildPartial() {
            return buildUnchecked();
        }

        public final TokenMessage buildUnchecked() {
            // Bit 0 is assumed set and is cleared when the builder never set key. The key
            // reference is copied either way, so the message reads an empty key when none was set.
            int i = 1;
            TokenMessage tokenMessage = new TokenMessage(this);
            if ((this.bitField & 1) != 1) {
                i = 0;
            }
            tokenMessage.key = this.key;
            tokenMessage.bitField = i;
            return tokenMessage;
        }

        @Override
        public final TokenMessageBuilder clone() {
            return copy();
        }

        public final TokenMessageBuilder mergeFromMessage(TokenMessage tokenMessage) {
            // The check against the default instance compares identity. A key is copied only when
            // its presence bit is set, so a source without a key does not erase this builder's
            // key.
            if (tokenMessage != TokenMessage.getDefaultInstance() && tokenMessage.hasKey()) {
                setKey(tokenMessage.getKey());
            }
            return this;
        }

        // Reads fields until the end tag or an unknown field that cannot be skipped.
        private TokenMessageBuilder readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            while (true) {
                int readTag = codedInputStream.readTag();
                // Tag 10 = 1<<3|2, field 1 length-delimited; every other tag, including field 1
                // with another wire type, is passed to skipField. readTag gives 0 at end
                // of input, and a key seen twice keeps the last value.
                switch (readTag) {
                    case 0:
                        break;
                    case 10:
                        this.bitField |= 1;
                        this.key = codedInputStream.readBytes();
                        continue;
                    default:
                        if (!codedInputStream.skipField(readTag)) {
                            break;
                        } else {
                            continue;
                        }
                }
                return this;
            }
        }

        @Override
        public final TokenMessageBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return readFrom(codedInputStream, extensionRegistryLite);
        }

        @Override
        public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            return mergeFromMessage((TokenMessage) generatedMessageLite);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * The null check comes before any change, so a null argument throws and leaves the bit and
         * the key as they were.
         */
        public final TokenMessageBuilder setKey(ByteString byteString) {
            if (byteString == null) {
                throw new NullPointerException();
            }
            this.bitField |= 1;
            this.key = byteString;
            return this;
        }
    }

    static {
        // Without this block the default instance's key would stay null, because the private
        // constructor never assigns it.
        DEFAULT_INSTANCE.key = ByteString.EMPTY;
    }

    /**
     * New builder holding only the set fields of the argument; a null argument throws when hasKey
     * is called on it.
     */
    public static TokenMessageBuilder newBuilderFrom(TokenMessage tokenMessage) {
        return newBuilder().mergeFromMessage(tokenMessage);
    }

    public static TokenMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TokenMessageBuilder newBuilder() {
        return TokenMessageBuilder.create();
    }

    private TokenMessage() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    private TokenMessage(TokenMessageBuilder tokenMessageBuilder) {
        super(tokenMessageBuilder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    public final boolean hasKey() {
        return (this.bitField & 1) == 1;
    }

    public final ByteString getKey() {
        return this.key;
    }

    /**
     * Always true, since no field is required; the first call records 1 in the cache.
     */
    @Override
    public final boolean isInitialized() {
        boolean z = true;
        byte b = this.memoizedIsInitialized;
        if (b != (byte) -1) {
            if (b != (byte) 1) {
                z = false;
            }
        } else {
            this.memoizedIsInitialized = (byte) 1;
        }
        return z;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Only fills the size cache; the size plays no part in writing the single field.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            codedOutputStream.writeBytes(1, this.key);
        }
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        if ((this.bitField & 1) == 1) {
            // The size is the tag byte, the length varint and the data: a 10-byte key gives 1 + 1
            // + 10 = 12, and a 128-byte key needs a 2-byte length, giving 131.
            i = CodedOutputStream.computeBytesSize(1, this.key) + 0;
        } else {
            i = 0;
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        // Returns a builder with no fields set, unlike toBuilder.
        return new TokenMessageBuilder();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        // Carries this message's key and presence bit into a new builder.
        return newBuilder().mergeFromMessage(this);
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }
}
