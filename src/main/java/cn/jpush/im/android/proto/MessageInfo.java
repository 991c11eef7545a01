/*
 * Holds a protobuf lite message with nine optional fields: three int64 values (fields 1 to 3), an
 * int32 type, a nested BytesFields content, a uint32 flags, an int32 status, a uint64 file size
 * and a nested BoolFlags extras. bitField0 keeps one presence bit per field. getSerializedSize and
 * writeTo both walk the fields in number order and count or write only those whose bit is set. The
 * byte count is cached on first use, and writeTo calls getSerializedSize before writing. toBuilder
 * copies this message into a fresh MessageInfoBuilder through mergeMessage.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class MessageInfo extends GeneratedMessageLite
  implements MessageInfoOrBuilder
{
  // presence bits, one per field in field-number order (0x1 .. 0x100)
  int bitField0;
  /**
   * The getters return these values regardless of the presence bits; the has-methods report
   * whether each field was set.
   */
  long timestamp;
  long senderUid;
  long sequence;
  int type;
  /**
   * On DEFAULT_INSTANCE both nested messages point at their own default instances, so getContent
   * and getExtras return non-null there.
   */
  BytesFields content;
  int flags;
  int status;
  long fileSize;
  BoolFlags extras;
  /**
   * -1 means not yet computed; the memoized size is stored once and never cleared, so the fields
   * must stay unchanged after the first size query.
   */
  private byte memoizedIsInitialized = -1;

  private int memoizedSerializedSize = -1;
  /**
   * Created before the static block at the end of the class, because static initializers run in
   * textual order; that block then fills in the default values.
   */
  private static final MessageInfo DEFAULT_INSTANCE = new MessageInfo();

  public final boolean hasType() {
    return (this.bitField0 & 0x8) == 8;
  }

  public final int getType()
  {
    return this.type;
  }

  public final boolean hasContent() {
    return (this.bitField0 & 0x10) == 16;
  }

  public final BytesFields getContent() {
    return this.content;
  }

  public final boolean hasSequence() {
    return (this.bitField0 & 0x4) == 4;
  }

  public final long getSequence() {
    return this.sequence;
  }

  public final boolean hasFlags() {
    return (this.bitField0 & 0x20) == 32;
  }

  public final int getFlags() {
    return this.flags;
  }

  public final boolean hasStatus() {
    return (this.bitField0 & 0x40) == 64;
  }

  public final int getStatus() {
    return this.status;
  }

  public final boolean hasFileSize() {
    return (this.bitField0 & 0x80) == 128;
  }

  public final long getFileSize() {
    return this.fileSize;
  }

  public final boolean hasExtras() {
    return (this.bitField0 & 0x100) == 256;
  }

  public final BoolFlags getExtras() {
    return this.extras;
  }

  public static MessageInfoBuilder newBuilder() {
    return MessageInfoBuilder.create();
  }

  private MessageInfo(MessageInfoBuilder builder)
  {
    super(builder);
  }

  MessageInfo(MessageInfoBuilder builder, byte unused)
  {
    this(builder);
  }

  private MessageInfo()
  {
  }

  public static MessageInfo getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public final boolean hasTimestamp() {
    return (this.bitField0 & 0x1) == 1;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  public final boolean hasSenderUid() {
    return (this.bitField0 & 0x2) == 2;
  }

  public final long getSenderUid() {
    return this.senderUid;
  }

  @Override
  public final MessageLite getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    // Example: with timestamp 1 and type 2 set, the size is 2 + 2 = 4 bytes (one tag byte and one
    // varint byte each). Nested fields 5 and 9 each add a tag byte, a length varint and the nested
    // message's own size.
    if (size == -1) {
      size = 0;
      if ((this.bitField0 & 0x1) == 1) {
        size += CodedOutputStream.computeInt64Size(1, this.timestamp);
      }
      if ((this.bitField0 & 0x2) == 2) {
        size += CodedOutputStream.computeInt64Size(2, this.senderUid);
      }
      if ((this.bitField0 & 0x4) == 4) {
        size += CodedOutputStream.computeInt64Size(3, this.sequence);
      }
      if ((this.bitField0 & 0x8) == 8) {
        size += CodedOutputStream.computeInt32Size(4, this.type);
      }
      if ((this.bitField0 & 0x10) == 16) {
        size += CodedOutputStream.computeMessageSize(5, this.content);
      }
      if ((this.bitField0 & 0x20) == 32) {
        // flags is encoded unsigned, so -1 takes 5 varint bytes here, whereas the int32 fields 4
        // and 7 sign-extend a negative value to 10 bytes.
        size += CodedOutputStream.computeUInt32Size(6, this.flags);
      }
      if ((this.bitField0 & 0x40) == 64) {
        size += CodedOutputStream.computeInt32Size(7, this.status);
      }
      if ((this.bitField0 & 0x80) == 128) {
        size += CodedOutputStream.computeUInt64Size(8, this.fileSize);
      }
      if ((this.bitField0 & 0x100) == 256) {
        size += CodedOutputStream.computeMessageSize(9, this.extras);
      }
      this.memoizedSerializedSize = size;
    }
    return size;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    // No field is required, so the first call records 1 and every call returns true.
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final MessageLite.Builder newBuilderForType() {
    return MessageInfoBuilder.create();
  }

  @Override
  public final MessageLite.Builder toBuilder() {
    // Copies this message's set fields into a fresh builder.
    return MessageInfoBuilder.create().mergeMessage(this);
  }

  @Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fills the size cache before any output; the sum itself is discarded.
    getSerializedSize();
    if ((this.bitField0 & 0x1) == 1) {
      output.writeInt64(1, this.timestamp);
    }
    if ((this.bitField0 & 0x2) == 2) {
      output.writeInt64(2, this.senderUid);
    }
    if ((this.bitField0 & 0x4) == 4) {
      output.writeInt64(3, this.sequence);
    }
    if ((this.bitField0 & 0x8) == 8) {
      output.writeInt32(4, this.type);
    }
    if ((this.bitField0 & 0x10) == 16) {
      // writeMessage writes a length prefix taken from the nested message's size, then that
      // message's fields.
      output.writeMessage(5, this.content);
    }
    if ((this.bitField0 & 0x20) == 32) {
      output.writeUInt32(6, this.flags);
    }
    if ((this.bitField0 & 0x40) == 64) {
      output.writeInt32(7, this.status);
    }
    if ((this.bitField0 & 0x80) == 128) {
      output.writeUInt64(8, this.fileSize);
    }
    if ((this.bitField0 & 0x100) == 256) {
      output.writeMessage(9, this.extras);
    }
  }

  static
  {
    // Every scalar field gets its zero value; content and extras point at the nested defaults
    // instead of null.
    DEFAULT_INSTANCE.timestamp = 0L;
    DEFAULT_INSTANCE.senderUid = 0L;
    DEFAULT_INSTANCE.sequence = 0L;
    DEFAULT_INSTANCE.type = 0;
    DEFAULT_INSTANCE.content = BytesFields.getDefaultInstance();
    DEFAULT_INSTANCE.flags = 0;
    DEFAULT_INSTANCE.status = 0;
    DEFAULT_INSTANCE.fileSize = 0L;
    DEFAULT_INSTANCE.extras = BoolFlags.getDefaultInstance();
  }
}
