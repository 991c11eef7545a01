/*
 * Collects the nine fields of a MessageInfo and builds the message from them. Values arrive either
 * by parsing protobuf wire data in mergeFromStream or by copying the set fields of another
 * MessageInfo in mergeMessage. Both paths store each value together with its presence bit in
 * bitField0. buildUnchecked copies every value and the bits into a new MessageInfo, and build,
 * buildPartial and clone all go through it. Later input overwrites scalar fields, while the two
 * nested messages, content and extras, are merged into what the builder already holds.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class MessageInfoBuilder extends GeneratedMessageLite.Builder implements MessageInfoOrBuilder
  {
    // presence bits, one per field in field-number order (0x1 .. 0x100)
    private int bitField0;
    private long timestamp;
    private long senderUid;
    private long sequence;
    private int type;
    /**
     * Starts as the shared BytesFields default instance; mergeMessage compares against it by
     * identity to choose between replacing and merging.
     */
    private BytesFields content = BytesFields.getDefaultInstance();

    private int flags;
    private int status;
    private long fileSize;
    private BoolFlags extras = BoolFlags.getDefaultInstance();

    MessageInfoBuilder() {
    }

    static MessageInfoBuilder create() {
      return new MessageInfoBuilder();
    }

    /**
     * Each value returns to zero or its default instance, and its bit is cleared with the
     * complement mask: -2 clears 0x1, -17 clears 0x10 and -257 clears 0x100. A build right after
     * this gives a message whose bitField0 is 0.
     */
    private MessageInfoBuilder reset() {
      super.clear();
      this.timestamp = 0L;
      this.bitField0 &= -2;
      this.senderUid = 0L;
      this.bitField0 &= -3;
      this.sequence = 0L;
      this.bitField0 &= -5;
      this.type = 0;
      this.bitField0 &= -9;
      this.content = BytesFields.getDefaultInstance();
      this.bitField0 &= -17;
      this.flags = 0;
      this.bitField0 &= -33;
      this.status = 0;
      this.bitField0 &= -65;
      this.fileSize = 0L;
      this.bitField0 &= -129;
      this.extras = BoolFlags.getDefaultInstance();
      this.bitField0 &= -257;
      return this;
    }

    /**
     * Takes a snapshot as a MessageInfo and merges it into a fresh builder, so only fields with
     * presence bits set carry over. Nested messages are shared by reference, not copied.
     */
    private MessageInfoBuilder cloneBuilder() {
      return new MessageInfoBuilder().mergeMessage(buildUnchecked());
    }

    // reads fields until the end of input or a tag that cannot be skipped
    private MessageInfoBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        // A tag is the field number shifted left three bits plus the wire type. Tags 8, 16, 24,
        // 32, 48, 56 and 64 are fields 1 to 4 and 6 to 8 as varints; 42 and 74 are fields 5 and 9
        // as length-delimited messages.
        switch (tag)
        {
        default:
          // Unknown fields are skipped and the loop goes on; skipField returns false on an
          // end-group tag, which stops the loop.
          if (input.skipField(tag)) {
            continue;
          }
          done = true;
          break;
        // Tag 0 means the input is exhausted.
        case 0:
          done = true;
          break;
        case 8:
          // When a scalar field appears more than once on the wire, each occurrence overwrites the
          // last, so the final one wins.
          this.bitField0 |= 1;
          this.timestamp = input.readInt64();
          break;
        case 16:
          this.bitField0 |= 2;
          this.senderUid = input.readInt64();
          break;
        case 24:
          this.bitField0 |= 4;
          this.sequence = input.readInt64();
          break;
        case 32:
          this.bitField0 |= 8;
          this.type = input.readInt32();
          break;
        case 42:
        {
          BytesFieldsBuilder subBuilder = BytesFields.newBuilder();
          // If content is already present, the new bytes merge on top of it instead of replacing
          // it.
          if ((this.bitField0 & 0x10) == 16)
          {
            subBuilder.mergeFrom(this.content);
          }
          input.readMessage(subBuilder, extensionRegistry);
          this.content = subBuilder.buildPartial();
          this.bitField0 |= 16;
          break;
        }
        case 48:
          this.bitField0 |= 32;
          this.flags = input.readUInt32();
          break;
        case 56:
          this.bitField0 |= 64;
          this.status = input.readInt32();
          break;
        case 64:
          this.bitField0 |= 128;
          this.fileSize = input.readUInt64();
          break;
        case 74:
        {
          BoolFlagsBuilder subBuilder = BoolFlags.newBuilder();
          if ((this.bitField0 & 0x100) == 256)
          {
            subBuilder.mergeFrom(this.extras);
          }
          input.readMessage(subBuilder, extensionRegistry);
          this.extras = subBuilder.build();
          this.bitField0 |= 256;
        }
        }
      }

      return this;
    }

    public final MessageInfoBuilder mergeMessage(MessageInfo other)
    {
      // Merging the default instance does nothing, and the check is by identity. Otherwise each
      // field present in other overwrites this builder's value and sets its bit.
      if (other != MessageInfo.getDefaultInstance()) {
        if (other.hasTimestamp()) {
          long value = other.getTimestamp();
          this.bitField0 |= 1;
          this.timestamp = value;
        }
        if (other.hasSenderUid()) {
          long value = other.getSenderUid();
          this.bitField0 |= 2;
          this.senderUid = value;
        }
        if (other.hasSequence()) {
          long value = other.getSequence();
          this.bitField0 |= 4;
          this.sequence = value;
        }
        if (other.hasType()) {
          int value = other.getType();
          this.bitField0 |= 8;
          this.type = value;
        }
        if (other.hasContent()) {
          BytesFields value = other.getContent();
          // Merges field by field only when this builder already holds a non-default content. If
          // it holds nothing or the default instance, other's object is taken by reference.
          if (((this.bitField0 & 0x10) == 16) && (this.content != BytesFields.getDefaultInstance()))
          {
            this.content = BytesFields.newBuilder(this.content).mergeFrom(value).buildPartial();
          }
          else
          {
            this.content = value;
          }
          this.bitField0 |= 16;
        }
        if (other.hasFlags()) {
          int value = other.getFlags();
          this.bitField0 |= 32;
          this.flags = value;
        }
        if (other.hasStatus()) {
          int value = other.getStatus();
          this.bitField0 |= 64;
          this.status = value;
        }
        if (other.hasFileSize()) {
          long value = other.getFileSize();
          this.bitField0 |= 128;
          this.fileSize = value;
        }
        if (other.hasExtras()) {
          BoolFlags value = other.getExtras();
          // Same rule as for content: merge into an existing non-default value, otherwise take
          // other's value by reference.
          if (((this.bitField0 & 0x100) == 256) && (this.extras != BoolFlags.getDefaultInstance()))
          {
            this.extras = BoolFlags.newBuilder(this.extras).mergeFrom(value).build();
          }
          else
          {
            this.extras = value;
          }
          this.bitField0 |= 256;
        }
      }
      return this;
    }

    public final MessageInfo buildUnchecked()
    {
      MessageInfo result = new MessageInfo(this, (byte) 0);
      int i = this.bitField0;
      int j = 0;
      // Every value is copied even when its bit is clear; in that case it holds the zero or
      // default set by reset or the field initializers, and only the copied bits mark it as set.
      // Example: after parsing only timestamp and content, bitField0 is 0x11, so result.bitField0
      // is 0x11 and every other field is zero.
      if ((i & 0x1) == 1) {
        j = 0x0 | 0x1;
      }
      result.timestamp = this.timestamp;
      if ((i & 0x2) == 2) {
        j |= 2;
      }
      result.senderUid = this.senderUid;
      if ((i & 0x4) == 4) {
        j |= 4;
      }
      result.sequence = this.sequence;
      if ((i & 0x8) == 8) {
        j |= 8;
      }
      result.type = this.type;
      if ((i & 0x10) == 16) {
        j |= 16;
      }
      result.content = this.content;
      if ((i & 0x20) == 32) {
        j |= 32;
      }
      result.flags = this.flags;
      if ((i & 0x40) == 64) {
        j |= 64;
      }
      result.status = this.status;
      if ((i & 0x80) == 128) {
        j |= 128;
      }
      result.fileSize = this.fileSize;
      if ((i & 0x100) == 256) {
        j |= 256;
      }
      result.extras = this.extras;
      result.bitField0 = j;
      return result;
    }

    @Override
    public final MessageLite build() {
      // Same as buildPartial, plus an initialization check on the result that throws if it fails.
      MessageInfo result = buildUnchecked();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public final MessageLite buildPartial() {
      return buildUnchecked();
    }

    @Override
    public final MessageInfoBuilder clear() {
      return reset();
    }

    @Override
    public final MessageInfoBuilder clone() {
      return cloneBuilder();
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType()
    {
      return MessageInfo.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized()
    {
      // No required fields are checked, so the builder always reports itself initialized.
      return true;
    }

    @Override
    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
      return mergeMessage((MessageInfo) message);
    }

    @Override
    public final MessageInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return mergeFromStream(input, extensionRegistry);
    }
  }
