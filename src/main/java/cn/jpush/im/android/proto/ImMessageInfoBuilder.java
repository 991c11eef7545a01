/*
 * Mutable builder for ImMessageInfo that callers fill through setters, by merging another message,
 * or by parsing a CodedInputStream, before calling build or buildPartial. Its bitField uses a
 * different layout from the message: 0x10 marks that msgIds_ is this builder's own mutable copy,
 * and payload, flags, code and extra sit one bit higher (0x20 to 0x100) than in the message.
 * buildMessage translates the mask into the message layout and freezes the id list, so a later add
 * copies the list again instead of changing a built message. ImMessageInfo.newBuilderFrom and
 * toBuilder both start from mergeMessage.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImMessageInfoBuilder extends GeneratedMessageLite.Builder implements ImMessageInfoOrBuilder
{
  private int code_;
  private int extra_;
  /**
   * Bits 0x1 to 0x8 mark the four leading scalars as in the message; 0x10 marks msgIds_ ownership;
   * 0x20 payload, 0x40 flags, 0x80 code, 0x100 extra.
   */
  private int bitField;
  private long timeMillis_;
  private int status_;
  private long serverTime_;
  private long sendTime_;
  /**
   * Starts as the shared immutable empty list, and ensureMsgIdsMutable copies it before any add.
   */
  private List<Long> msgIds_ = Collections.emptyList();
  private ByteString payload_ = ByteString.EMPTY;
  private int flags_;

  ImMessageInfoBuilder()
  {
  }

  /**
   * Reads tags until end of input (tag 0) or until skipField rejects an end-group tag.
   * Each tag is field number << 3 | wire type, e.g. 8 = field 1 varint, 50 = field 6
   * length-delimited. A scalar overwrites any earlier value, while msgIds entries are appended.
   */
  private ImMessageInfoBuilder mergeFromStream(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    while (true)
    {
      int i = paramCodedInputStream.readTag();
      switch (i)
      {
      case 0:
        return this;
      case 8:
        this.bitField = (0x1 | this.bitField);
        this.timeMillis_ = paramCodedInputStream.readInt64();
        break;
      case 16:
        this.bitField = (0x2 | this.bitField);
        this.status_ = paramCodedInputStream.readInt32();
        break;
      case 24:
        this.bitField = (0x4 | this.bitField);
        this.serverTime_ = paramCodedInputStream.readInt64();
        break;
      case 32:
        this.bitField = (0x8 | this.bitField);
        this.sendTime_ = paramCodedInputStream.readInt64();
        break;
      case 40:
        ensureMsgIdsMutable();
        // Unpacked element, where tag 40 is field 5 as a varint; ids are appended and never
        // replace earlier ones.
        this.msgIds_.add(Long.valueOf(paramCodedInputStream.readInt64()));
        break;
      case 42:
      {
        // packed encoding of the repeated msgIds field
        int j = paramCodedInputStream.pushLimit(paramCodedInputStream.readRawVarint32());
        // Reads ids until the pushed limit is used up; popLimit then restores the outer limit so
        // the tags that follow parse normally.
        while (paramCodedInputStream.getBytesUntilLimit() > 0)
        {
          long l2 = paramCodedInputStream.readInt64();
          ensureMsgIdsMutable();
          this.msgIds_.add(Long.valueOf(l2));
        }
        paramCodedInputStream.popLimit(j);
        break;
      }
      case 50:
        // The payload uses bit 0x20 rather than 0x10, because 0x10 belongs to msgIds_ ownership.
        this.bitField = (0x20 | this.bitField);
        this.payload_ = paramCodedInputStream.readBytes();
        break;
      case 56:
        this.bitField = (0x40 | this.bitField);
        this.flags_ = paramCodedInputStream.readUInt32();
        break;
      case 64:
        this.bitField = (0x80 | this.bitField);
        this.code_ = paramCodedInputStream.readInt32();
        break;
      case 72:
        this.bitField = (0x100 | this.bitField);
        this.extra_ = paramCodedInputStream.readInt32();
        break;
      default:
        // Unknown fields are skipped and dropped; skipField returns false on an end-group tag, and
        // that ends this message.
        if (!paramCodedInputStream.skipField(i))
          return this;
        break;
      }
    }
  }

  private ImMessageInfoBuilder resetFields()
  {
    // Each step zeroes a field and clears its bit: -2 is ~0x1, -3 is ~0x2, -5 is ~0x4, and so on
    // up to -257, which is ~0x100.
    super.clear();
    this.timeMillis_ = 0L;
    this.bitField = (-2 & this.bitField);
    this.status_ = 0;
    this.bitField = (-3 & this.bitField);
    this.serverTime_ = 0L;
    this.bitField = (-5 & this.bitField);
    this.sendTime_ = 0L;
    this.bitField = (-9 & this.bitField);
    this.msgIds_ = Collections.emptyList();
    // Dropping the list also clears the 0x10 ownership bit, so the next add copies the empty list
    // before writing to it.
    this.bitField = (-17 & this.bitField);
    this.payload_ = ByteString.EMPTY;
    this.bitField = (-33 & this.bitField);
    this.flags_ = 0;
    this.bitField = (-65 & this.bitField);
    this.code_ = 0;
    this.bitField = (-129 & this.bitField);
    this.extra_ = 0;
    this.bitField = (-257 & this.bitField);
    return this;
  }

  private ImMessageInfoBuilder cloneBuilder()
  {
    // Goes through buildMessage, which freezes msgIds_; the clone shares that frozen list, and
    // each builder copies it on its next add.
    return new ImMessageInfoBuilder().mergeMessage(buildMessage());
  }

  private void ensureMsgIdsMutable()
  {
    // Copies only when this builder does not already own its list, so a list shared with a built
    // or merged message is never mutated.
    if ((0x10 & this.bitField) != 16)
    {
      this.msgIds_ = new ArrayList(this.msgIds_);
      this.bitField = (0x10 | this.bitField);
    }
  }

  public final ImMessageInfoBuilder setStatus(int paramInt)
  {
    this.bitField = (0x2 | this.bitField);
    this.status_ = paramInt;
    return this;
  }

  public final ImMessageInfoBuilder setTimeMillis(long paramLong)
  {
    this.bitField = (0x1 | this.bitField);
    this.timeMillis_ = paramLong;
    return this;
  }

  public final ImMessageInfoBuilder mergeMessage(ImMessageInfo paramImMessageInfo)
  {
    if (paramImMessageInfo == ImMessageInfo.getDefaultInstance())
      return this;
    if (paramImMessageInfo.hasTimeMillis())
      setTimeMillis(paramImMessageInfo.getTimeMillis());
    if (paramImMessageInfo.hasStatus())
      setStatus(paramImMessageInfo.getStatus());
    if (paramImMessageInfo.hasServerTime())
      setServerTime(paramImMessageInfo.getServerTime());
    if (paramImMessageInfo.hasSendTime())
      setSendTime(paramImMessageInfo.getSendTime());
    // Ids are appended, not replaced; for example, a builder holding [1] merged with [2, 3] ends
    // with [1, 2, 3].
    if (!paramImMessageInfo.msgIds.isEmpty())
    {
      if (this.msgIds_.isEmpty())
      {
        // Shares the other message's list without copying it and clears the ownership bit, so a
        // later add copies it first.
        this.msgIds_ = paramImMessageInfo.msgIds;
        this.bitField = (-17 & this.bitField);
      }
      else
      {
        ensureMsgIdsMutable();
        this.msgIds_.addAll(paramImMessageInfo.msgIds);
      }
    }
    if (paramImMessageInfo.hasPayload())
    {
      ByteString localByteString = paramImMessageInfo.getPayload();
      // A null payload throws before any bit is set, leaving the payload state unchanged.
      if (localByteString == null)
        throw new NullPointerException();
      this.bitField = (0x20 | this.bitField);
      this.payload_ = localByteString;
    }
    if (paramImMessageInfo.hasFlags())
    {
      int k = paramImMessageInfo.getFlags();
      // Message bits 0x20, 0x40 and 0x80 map to builder bits 0x40, 0x80 and 0x100 here.
      this.bitField = (0x40 | this.bitField);
      this.flags_ = k;
    }
    if (paramImMessageInfo.hasCode())
    {
      int j = paramImMessageInfo.getCode();
      this.bitField = (0x80 | this.bitField);
      this.code_ = j;
    }
    if (paramImMessageInfo.hasExtra())
    {
      int i = paramImMessageInfo.getExtra();
      this.bitField = (0x100 | this.bitField);
      this.extra_ = i;
    }
    return this;
  }

  public final ImMessageInfo buildChecked()
  {
    ImMessageInfo localImMessageInfo = buildMessage();
    // Uses the message's own check, which marks every instance as initialized.
    if (!localImMessageInfo.isInitialized())
      throw newUninitializedMessageException(localImMessageInfo);
    return localImMessageInfo;
  }

  public final ImMessageInfoBuilder setServerTime(long paramLong)
  {
    this.bitField = (0x4 | this.bitField);
    this.serverTime_ = paramLong;
    return this;
  }

  public final ImMessageInfo buildMessage()
  {
    ImMessageInfo localImMessageInfo = new ImMessageInfo(this);
    // i captures the mask before the msgIds freeze below clears 0x10 in this.bitField.
    int i = this.bitField;
    int j = 0;
    // Values are copied whether or not their bit is set, and only j decides presence. Example:
    // builder bits 0x1|0x20 (timeMillis, payload) become message bits 0x1|0x10 = 17.
    if ((i & 0x1) == 1)
      j = 1;
    localImMessageInfo.timeMillis = this.timeMillis_;
    if ((i & 0x2) == 2)
      j |= 2;
    localImMessageInfo.status = this.status_;
    if ((i & 0x4) == 4)
      j |= 4;
    localImMessageInfo.serverTime = this.serverTime_;
    if ((i & 0x8) == 8)
      j |= 8;
    localImMessageInfo.sendTime = this.sendTime_;
    // Wraps the owned list unmodifiable and gives up ownership, so the message and the builder
    // share a read-only list until the next add copies it.
    if ((this.bitField & 0x10) == 16)
    {
      this.msgIds_ = Collections.unmodifiableList(this.msgIds_);
      this.bitField = (-17 & this.bitField);
    }
    localImMessageInfo.msgIds = this.msgIds_;
    if ((i & 0x20) == 32)
      j |= 16;
    localImMessageInfo.payload = this.payload_;
    if ((i & 0x40) == 64)
      j |= 32;
    localImMessageInfo.flags = this.flags_;
    if ((i & 0x80) == 128)
      j |= 64;
    localImMessageInfo.code = this.code_;
    if ((i & 0x100) == 256)
      j |= 128;
    localImMessageInfo.extra = this.extra_;
    localImMessageInfo.bitField = j;
    return localImMessageInfo;
  }

  public final ImMessageInfoBuilder setSendTime(long paramLong)
  {
    this.bitField = (0x8 | this.bitField);
    this.sendTime_ = paramLong;
    return this;
  }

  public final MessageLite build()
  {
    // Same as buildPartial, plus the initialization check done in buildChecked.
    return buildChecked();
  }

  public final MessageLite buildPartial()
  {
    return buildMessage();
  }

  public final GeneratedMessageLite.Builder clear()
  {
    return resetFields();
  }

  public final GeneratedMessageLite.Builder clone()
  {
    return cloneBuilder();
  }

  public final GeneratedMessageLite getDefaultInstanceForType()
  {
    return ImMessageInfo.getDefaultInstance();
  }

  public final boolean isInitialized()
  {
    // No field is required, so the builder reports itself initialized.
    return true;
  }

  public final AbstractMessageLite.Builder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    return mergeFromStream(paramCodedInputStream, paramExtensionRegistryLite);
  }

  public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite paramGeneratedMessageLite)
  {
    // The cast throws ClassCastException for any other message type.
    return mergeMessage((ImMessageInfo)paramGeneratedMessageLite);
  }
}
