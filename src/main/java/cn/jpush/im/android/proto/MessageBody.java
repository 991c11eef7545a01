/*
 * Keeps four optional fields as an immutable protobuf lite message built through a mutable
 * builder: byte strings key, value and extra as fields 1, 2 and 4, and an int32 count as field 3.
 * Each field has its own presence bit in bitField (1, 2, 4, 8). The setters or parsing set that
 * bit, buildUnchecked carries it into the message, and the has methods, writeTo and
 * getSerializedSize read it. writeTo emits the present fields in field-number order once
 * getSerializedSize has cached the total. Merging copies only present fields and ignores the
 * shared default instance.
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

public final class MessageBody extends GeneratedMessageLite implements MessageBodyOrBuilder {
    private static final MessageBody DEFAULT_INSTANCE = new MessageBody();
    /**
     * Presence bits: 1 for key, 2 for value, 4 for count, 8 for extra. A field whose bit is clear
     * is neither counted nor written.
     */
    int bitField;
    /**
     * Presence depends on bit 4, not on the value, so a count explicitly set to 0 is still
     * serialized.
     */
    int count;
    ByteString extra;
    ByteString key;
    private byte memoizedIsInitialized;
    /**
     * -1 means not yet computed. The first getSerializedSize call caches the size, so no field or
     * bit may change after that call.
     */
    private int memoizedSerializedSize;
    ByteString value;

    public static final class MessageBodyBuilder extends GeneratedMessageLite.Builder implements MessageBodyOrBuilder {
        private int bitField;
        private int count;
        private ByteString extra;
        private ByteString key;
        private ByteString value;

        /**
         * All three byte fields start empty and count starts at 0, with every presence bit clear.
         */
        MessageBodyBuilder() {
            this.key = ByteString.EMPTY;
            this.value = ByteString.EMPTY;
            this.extra = ByteString.EMPTY;
        }

        static MessageBodyBuilder create() {
            return new MessageBodyBuilder();
        }

        private MessageBodyBuilder resetFields() {
            super.clear();
            this.key = ByteString.EMPTY;
            // Each mask clears one presence bit: -2, -3, -5 and -9 have all bits set except the
            // ones worth 1, 2, 4 and 8, in that order.
            this.bitField &= -2;
            this.value = ByteString.EMPTY;
            this.bitField &= -3;
            this.count = 0;
            this.bitField &= -5;
            this.extra = ByteString.EMPTY;
            this.bitField &= -9;
            return this;
        }

        private MessageBodyBuilder copy() {
            // Builds a message snapshot and merges it into a new builder, so only fields marked
            // present keep their presence bit in the clone.
            return create().mergeFromMessage(buildUnchecked());
        }

        @Override
        public final MessageBodyBuilder clear() {
            return resetFields();
        }

        @Override
        public final GeneratedMessageLite getDefaultInstanceForType() {
            return MessageBody.getDefaultInstance();
        }

        @Override
        public final MessageLite build() {
            return buildChecked();
        }

        public final MessageBody buildChecked() {
            MessageBody buildChecked = buildUnchecked();
            // isInitialized always returns true for this type, so build behaves like buildPartial.
            if (buildChecked.isInitialized()) {
                return buildChecked;
            }
            throw newUninitializedMessageException(buildChecked);
        }

        @Override
        public final MessageLite buildPartial() {
            return buildUnchecked();
        }

        public final MessageBody buildUnchecked() {
            // The message's bitField is built up one bit at a time. For a builder with value and
            // extra set, the bits are 2|8 = 10: i drops from 1 to 0, gains 2 and then 8, and ends
            // at 10. Each field value is copied whether or not it is present.
            int i = 1;
            MessageBody messageBody = new MessageBody(this);
            int i2 = this.bitField;
            if ((i2 & 1) != 1) {
                i = 0;
            }
            messageBody.key = this.key;
            if ((i2 & 2) == 2) {
                i |= 2;
            }
            messageBody.value = this.value;
            if ((i2 & 4) == 4) {
                i |= 4;
            }
            messageBody.count = this.count;
            if ((i2 & 8) == 8) {
                i |= 8;
            }
            messageBody.extra = this.extra;
            messageBody.bitField = i;
            return messageBody;
        }

        @Override
        public final MessageBodyBuilder clone() {
            return copy();
        }

        public final MessageBodyBuilder mergeFromMessage(MessageBody messageBody) {
            // The check against the default instance compares identity. Each present field of the
            // source overwrites the builder's field, and absent fields leave the builder's current
            // values untouched.
            if (messageBody != MessageBody.getDefaultInstance()) {
                if (messageBody.hasKey()) {
                    setKey(messageBody.getKey());
                }
                if (messageBody.hasValue()) {
                    setValue(messageBody.getValue());
                }
                if (messageBody.hasCount()) {
                    setCount(messageBody.getCount());
                }
                if (messageBody.hasExtra()) {
                    setExtra(messageBody.getExtra());
                }
            }
            return this;
        }

        // Reads fields until the end tag or an unknown field that cannot be skipped.
        private MessageBodyBuilder readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            while (true) {
                int readTag = codedInputStream.readTag();
                // Each tag is the field number shifted left by 3 plus the wire type. 10 = 1<<3|2,
                // 18 = 2<<3|2 and 34 = 4<<3|2 are the length-delimited key, value and extra; 24 =
                // 3<<3|0 is the varint count. A field repeated in the input keeps its last value,
                // and readTag returns 0 at end of input.
                switch (readTag) {
                    case 0:
                        break;
                    case 10:
                        this.bitField |= 1;
                        this.key = codedInputStream.readBytes();
                        continue;
                    case 18:
                        this.bitField |= 2;
                        this.value = codedInputStream.readBytes();
                        continue;
                    case 24:
                        this.bitField |= 4;
                        // readInt32 reads a varint and keeps its low 32 bits, so a 10-byte
                        // encoding of a negative number comes back as that negative int.
                        this.count = codedInputStream.readInt32();
                        continue;
                    case 34:
                        this.bitField |= 8;
                        this.extra = codedInputStream.readBytes();
                        continue;
                    default:
                        // skipField drops the data of a field with any other tag and returns false
                        // on an end-group tag, which ends the read. Dropped fields are not written
                        // out again by writeTo.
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
        public final MessageBodyBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return readFrom(codedInputStream, extensionRegistryLite);
        }

        @Override
        public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            return mergeFromMessage((MessageBody) generatedMessageLite);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public final MessageBodyBuilder setKey(ByteString byteString) {
            if (byteString == null) {
                throw new NullPointerException();
            }
            this.bitField |= 1;
            this.key = byteString;
            return this;
        }

        public final MessageBodyBuilder setValue(ByteString byteString) {
            if (byteString == null) {
                throw new NullPointerException();
            }
            this.bitField |= 2;
            this.value = byteString;
            return this;
        }

        /**
         * An int cannot be null, so this setter has no check. Setting 0 still marks count present.
         */
        public final MessageBodyBuilder setCount(int i) {
            this.bitField |= 4;
            this.count = i;
            return this;
        }

        public final MessageBodyBuilder setExtra(ByteString byteString) {
            if (byteString == null) {
                throw new NullPointerException();
            }
            this.bitField |= 8;
            this.extra = byteString;
            return this;
        }
    }

    static {
        // The private constructor leaves the byte fields null, so the default instance gets empty
        // values here and count 0.
        DEFAULT_INSTANCE.key = ByteString.EMPTY;
        DEFAULT_INSTANCE.value = ByteString.EMPTY;
        DEFAULT_INSTANCE.count = 0;
        DEFAULT_INSTANCE.extra = ByteString.EMPTY;
    }

    /**
     * Only the present fields of the argument reach the new builder; null throws once the merge
     * calls hasKey on it.
     */
    public static MessageBodyBuilder newBuilderFrom(MessageBody messageBody) {
        return newBuilder().mergeFromMessage(messageBody);
    }

    public static MessageBody getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBodyBuilder newBuilder() {
        return MessageBodyBuilder.create();
    }

    private MessageBody() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    private MessageBody(MessageBodyBuilder messageBodyBuilder) {
        super(messageBodyBuilder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    public final boolean hasKey() {
        return (this.bitField & 1) == 1;
    }

    public final ByteString getKey() {
        return this.key;
    }

    public final boolean hasValue() {
        return (this.bitField & 2) == 2;
    }

    public final ByteString getValue() {
        return this.value;
    }

    public final boolean hasCount() {
        return (this.bitField & 4) == 4;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean hasExtra() {
        return (this.bitField & 8) == 8;
    }

    public final ByteString getExtra() {
        return this.extra;
    }

    /**
     * No field is required, so this always answers true; the first call just records 1 in the
     * cache.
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
        // Fills the size cache; writing does not use the returned value.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            codedOutputStream.writeBytes(1, this.key);
        }
        if ((this.bitField & 2) == 2) {
            codedOutputStream.writeBytes(2, this.value);
        }
        if ((this.bitField & 4) == 4) {
            // writeInt32 sign-extends a negative count, so it takes ten varint bytes on the wire.
            codedOutputStream.writeInt32(3, this.count);
        }
        if ((this.bitField & 8) == 8) {
            codedOutputStream.writeBytes(4, this.extra);
        }
    }

    @Override
    public final int getSerializedSize() {
        int computeBytesSize;
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Each present byte field costs tag + length varint + data: key = 3 bytes and value = 4
        // bytes give 5 + 6 = 11 before count and extra are added.
        computeBytesSize = (this.bitField & 1) == 1 ? CodedOutputStream.computeBytesSize(1, this.key) + 0 : 0;
        if ((this.bitField & 2) == 2) {
            computeBytesSize += CodedOutputStream.computeBytesSize(2, this.value);
        }
        if ((this.bitField & 4) == 4) {
            // computeInt32Size is the tag plus the varint: a count of 300 takes 1 + 2 = 3 bytes,
            // and any negative count takes 1 + 10 = 11.
            computeBytesSize += CodedOutputStream.computeInt32Size(3, this.count);
        }
        if ((this.bitField & 8) == 8) {
            computeBytesSize += CodedOutputStream.computeBytesSize(4, this.extra);
        }
        this.memoizedSerializedSize = computeBytesSize;
        return computeBytesSize;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        // Returns an empty builder, with none of this message's fields.
        return new MessageBodyBuilder();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        // Copies only the present fields, with their presence bits, into a new builder.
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
