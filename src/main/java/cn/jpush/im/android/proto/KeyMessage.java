/*
 * Keeps one optional byte-string field, field number 1, as an immutable protobuf lite message and
 * pairs it with a mutable builder. Callers get a builder from newBuilder, newBuilderFrom or
 * toBuilder, fill it with setKey or by parsing through mergeFrom, and freeze it into a KeyMessage
 * with build. Bit 0 of bitField travels with the value, so hasKey can tell an unset key from one
 * set to an empty string. Serializing first has getSerializedSize cache the size; writeTo then
 * emits the field only when that bit is set. A shared default instance holds an empty key and is
 * skipped during merges.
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

public final class KeyMessage extends GeneratedMessageLite implements KeyMessageOrBuilder {
    /**
     * This instance is created before the static block runs, so its key stays null until that
     * block assigns the empty value.
     */
    private static final KeyMessage DEFAULT_INSTANCE = new KeyMessage();
    /**
     * Bit 0 records whether key was set or parsed. buildUnchecked copies it from the builder, and
     * hasKey, writeTo and getSerializedSize read it.
     */
    int bitField;
    ByteString key;
    /**
     * -1 means the check has not run yet; isInitialized stores 1 on its first call.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means the size has not been computed. The first getSerializedSize call caches the real
     * size, so key and bitField must not change after that call.
     */
    private int memoizedSerializedSize;

    public static final class KeyMessageBuilder extends GeneratedMessageLite.Builder implements KeyMessageOrBuilder {
        private int bitField;
        private ByteString key;

        /**
         * A builder starts with an empty key and bit 0 clear, so building it untouched gives
         * hasKey false and an empty getKey.
         */
        KeyMessageBuilder() {
            this.key = ByteString.EMPTY;
        }

        static KeyMessageBuilder create() {
            return new KeyMessageBuilder();
        }

        private KeyMessageBuilder resetFields() {
            super.clear();
            this.key = ByteString.EMPTY;
            // -2 has every bit set except bit 0, so this clears only the key's presence bit.
            this.bitField &= -2;
            return this;
        }

        private KeyMessageBuilder copy() {
            // Takes a snapshot of the builder as a message and merges it into a fresh builder. The
            // merge copies only set fields, so a key that was never set stays unset in the clone.
            return create().mergeFromMessage(buildUnchecked());
        }

        @Override
        public final KeyMessageBuilder clear() {
            return resetFields();
        }

        @Override
        public final GeneratedMessageLite getDefaultInstanceForType() {
            return KeyMessage.getDefaultInstance();
        }

        @Override
        public final MessageLite build() {
            return buildChecked();
        }

        public final KeyMessage buildChecked() {
            KeyMessage buildChecked = buildUnchecked();
            // No field is required, so isInitialized never returns false here and the exception is
            // not reached.
            if (buildChecked.isInitialized()) {
                return buildChecked;
            }
            throw newUninitializedMessageException(buildChecked);
        }

        @Override
        public final MessageLite buildPartial() {
            return buildUnchecked();
        }

        public final KeyMessage buildUnchecked() {
            // i starts with bit 0 set and loses it when the builder never set key. The key
            // reference is copied in both cases, so an unset key still reads as empty.
            int i = 1;
            KeyMessage keyMessage = new KeyMessage(this);
            if ((this.bitField & 1) != 1) {
                i = 0;
            }
            keyMessage.key = this.key;
            keyMessage.bitField = i;
            return keyMessage;
        }

        @Override
        public final KeyMessageBuilder clone() {
            return copy();
        }

        public final KeyMessageBuilder mergeFromMessage(KeyMessage keyMessage) {
            // The check against the default instance compares identity. Only a key whose presence
            // bit is set overwrites this builder's key, so merging a message without a key leaves
            // the current key in place.
            if (keyMessage != KeyMessage.getDefaultInstance() && keyMessage.hasKey()) {
                setKey(keyMessage.getKey());
            }
            return this;
        }

        // Reads fields until the end tag or an unknown field that cannot be skipped.
        private KeyMessageBuilder readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            while (true) {
                int readTag = codedInputStream.readTag();
                // Tag 10 is field 1 with wire type 2 (1<<3|2); any other tag, including field 1
                // with another wire type, goes to skipField. readTag returns 0 at end of
                // input. A repeated key keeps the last value read.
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
        public final KeyMessageBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return readFrom(codedInputStream, extensionRegistryLite);
        }

        @Override
        public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            return mergeFromMessage((KeyMessage) generatedMessageLite);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * The null check runs before bitField changes, so a rejected null leaves the builder as it
         * was.
         */
        public final KeyMessageBuilder setKey(ByteString byteString) {
            if (byteString == null) {
                throw new NullPointerException();
            }
            this.bitField |= 1;
            this.key = byteString;
            return this;
        }
    }

    static {
        // The private constructor leaves key null, so this gives the default instance an empty key
        // before any caller can read it.
        DEFAULT_INSTANCE.key = ByteString.EMPTY;
    }

    /**
     * Copies only the set fields of the given message into a new builder. A null argument passes
     * the identity check and then throws at hasKey.
     */
    public static KeyMessageBuilder newBuilderFrom(KeyMessage keyMessage) {
        return newBuilder().mergeFromMessage(keyMessage);
    }

    public static KeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyMessageBuilder newBuilder() {
        return KeyMessageBuilder.create();
    }

    private KeyMessage() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    private KeyMessage(KeyMessageBuilder keyMessageBuilder) {
        super(keyMessageBuilder);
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
     * With no required fields the result is always true; the first call only records 1 in the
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
        // Called only to fill the size cache; its return value is not used while writing this
        // single field.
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
            // computeBytesSize counts the tag, the length varint and the bytes. A 5-byte key gives
            // 1 + 1 + 5 = 7, and a 200-byte key needs a 2-byte length, giving 203.
            i = CodedOutputStream.computeBytesSize(1, this.key) + 0;
        } else {
            i = 0;
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return new KeyMessageBuilder();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        // Unlike newBuilderForType, this carries over the key and its presence bit.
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
