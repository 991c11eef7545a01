/*
 * Protobuf-lite message with three long scalars (timeMillis, serverTime, sendTime), int32 status,
 * code and extra, uint32 flags, a repeated list of long ids and a byte payload. Each optional
 * scalar has one presence bit in bitField, and the has-methods, getSerializedSize and writeTo all
 * test the same bits, so absent fields are neither counted nor written. Populated instances come
 * only from ImMessageInfoBuilder.buildMessage, which assigns the fields and a translated presence
 * mask directly. DEFAULT_INSTANCE holds zero and empty values with no bits set.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

public final class ImMessageInfo extends GeneratedMessageLite
  implements ImMessageInfoOrBuilder
{
  /**
   * Shared empty message built in the static block; mergeMessage recognises it by identity and
   * merges nothing from it.
   */
  private static final ImMessageInfo DEFAULT_INSTANCE;
  /**
   * Cached wire size, where -1 means not yet computed; it is never reset, so fields must not
   * change after the first size computation.
   */
  private int memoizedSerializedSize = -1;
  /**
   * Presence mask in wire-field order: 0x1 timeMillis, 0x2 status, 0x4 serverTime, 0x8 sendTime,
   * 0x10 payload, 0x20 flags, 0x40 code, 0x80 extra; msgIds has no bit and counts as present when
   * non-empty.
   */
  int bitField;
  long timeMillis;
  int status;
  long serverTime;
  long sendTime;
  /**
   * Assigned by buildMessage, which wraps the builder's own copy unmodifiable first; otherwise it
   * is the shared empty list or a list taken from another message.
   */
  List<Long> msgIds;
  ByteString payload;
  int flags;
  int code;
  /**
   * -1 means not yet checked and 1 means initialized; isInitialized stores 1 on its first call.
   */
  private byte memoizedIsInitialized = -1;
  int extra;

  private ImMessageInfo()
  {
  }

  /**
   * Only the builder creates populated instances, and it then writes the fields and bitField
   * directly.
   */
  ImMessageInfo(ImMessageInfoBuilder paramImMessageInfoBuilder)
  {
    super(paramImMessageInfoBuilder);
  }

  public static ImMessageInfoBuilder newBuilderFrom(ImMessageInfo paramImMessageInfo)
  {
    // mergeMessage copies every present field and all ids, so the new builder starts as an equal
    // copy of the given message.
    return new ImMessageInfoBuilder().mergeMessage(paramImMessageInfo);
  }

  public static ImMessageInfo getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static ImMessageInfoBuilder newBuilder()
  {
    return new ImMessageInfoBuilder();
  }

  public final boolean hasTimeMillis()
  {
    return (0x1 & this.bitField) == 1;
  }

  public final long getTimeMillis()
  {
    return this.timeMillis;
  }

  public final boolean hasStatus()
  {
    return (0x2 & this.bitField) == 2;
  }

  public final int getStatus()
  {
    return this.status;
  }

  public final boolean hasServerTime()
  {
    return (0x4 & this.bitField) == 4;
  }

  public final long getServerTime()
  {
    return this.serverTime;
  }

  public final MessageLite getDefaultInstanceForType()
  {
    return DEFAULT_INSTANCE;
  }

  public final int getSerializedSize()
  {
    // Returns the cached size when it is known; otherwise it sums tag plus value sizes for each
    // present field. Example: with only timeMillis = 1 set, computeInt64Size gives 1 tag byte plus
    // 1 varint byte, so the result is 2.
    int i = this.memoizedSerializedSize;
    if (i == -1)
    {
      int j = 0;
      if ((0x1 & this.bitField) == 1)
        j = 0 + CodedOutputStream.computeInt64Size(1, this.timeMillis);
      if ((0x2 & this.bitField) == 2)
        j += CodedOutputStream.computeInt32Size(2, this.status);
      if ((0x4 & this.bitField) == 4)
        j += CodedOutputStream.computeInt64Size(3, this.serverTime);
      if ((0x8 & this.bitField) == 8)
        j += CodedOutputStream.computeInt64Size(4, this.sendTime);
      int k = 0;
      // Ids are written unpacked, each with its own field-5 tag, so the value sizes are summed
      // without tags and a tag byte per element is added afterwards.
      for (int m = 0; m < this.msgIds.size(); m++)
        k += CodedOutputStream.computeInt64SizeNoTag(this.msgIds.get(m).longValue());
      // one tag byte per repeated msgIds element
      i = j + k + this.msgIds.size() * 1;
      if ((0x10 & this.bitField) == 16)
        i += CodedOutputStream.computeBytesSize(6, this.payload);
      if ((0x20 & this.bitField) == 32)
        i += CodedOutputStream.computeUInt32Size(7, this.flags);
      if ((0x40 & this.bitField) == 64)
        i += CodedOutputStream.computeInt32Size(8, this.code);
      if ((0x80 & this.bitField) == 128)
        i += CodedOutputStream.computeInt32Size(9, this.extra);
      this.memoizedSerializedSize = i;
    }
    return i;
  }

  public final boolean hasSendTime()
  {
    return (0x8 & this.bitField) == 8;
  }

  public final long getSendTime()
  {
    return this.sendTime;
  }

  public final boolean isInitialized()
  {
    // No field is checked, so the first call stores 1 and returns true, and later calls return
    // true while the stored byte is 1.
    boolean bool = true;
    byte b = this.memoizedIsInitialized;
    if (b != -1)
    {
      if (b != 1)
        bool = false;
    }
    else
    {
      this.memoizedIsInitialized = 1;
    }
    return bool;
  }

  public final List<Long> getMsgIdsList()
  {
    return this.msgIds;
  }

  public final boolean hasPayload()
  {
    return (0x10 & this.bitField) == 16;
  }

  public final ByteString getPayload()
  {
    return this.payload;
  }

  public final boolean hasFlags()
  {
    return (0x20 & this.bitField) == 32;
  }

  public final int getFlags()
  {
    return this.flags;
  }

  public final MessageLite.Builder newBuilderForType()
  {
    return new ImMessageInfoBuilder();
  }

  public final boolean hasCode()
  {
    return (0x40 & this.bitField) == 64;
  }

  public final int getCode()
  {
    return this.code;
  }

  public final boolean hasExtra()
  {
    return (0x80 & this.bitField) == 128;
  }

  public final int getExtra()
  {
    return this.extra;
  }

  public final MessageLite.Builder toBuilder()
  {
    return newBuilderFrom(this);
  }

  protected final Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }

  public final void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Computes and caches the size before writing, so later getSerializedSize calls return the
    // cached value.
    getSerializedSize();
    if ((0x1 & this.bitField) == 1)
      paramCodedOutputStream.writeInt64(1, this.timeMillis);
    if ((0x2 & this.bitField) == 2)
      paramCodedOutputStream.writeInt32(2, this.status);
    if ((0x4 & this.bitField) == 4)
      paramCodedOutputStream.writeInt64(3, this.serverTime);
    if ((0x8 & this.bitField) == 8)
      paramCodedOutputStream.writeInt64(4, this.sendTime);
    // Each id gets its own tag 5, matching the one tag byte per element counted in
    // getSerializedSize.
    for (int i = 0; i < this.msgIds.size(); i++)
      paramCodedOutputStream.writeInt64(5, this.msgIds.get(i).longValue());
    if ((0x10 & this.bitField) == 16)
      paramCodedOutputStream.writeBytes(6, this.payload);
    if ((0x20 & this.bitField) == 32)
      paramCodedOutputStream.writeUInt32(7, this.flags);
    if ((0x40 & this.bitField) == 64)
      paramCodedOutputStream.writeInt32(8, this.code);
    if ((0x80 & this.bitField) == 128)
      paramCodedOutputStream.writeInt32(9, this.extra);
  }

  static
  {
    // Absent fields read as these zero or empty values, and bitField stays 0 so every has-method
    // returns false.
    ImMessageInfo localImMessageInfo = new ImMessageInfo();
    DEFAULT_INSTANCE = localImMessageInfo;
    localImMessageInfo.timeMillis = 0L;
    DEFAULT_INSTANCE.status = 0;
    DEFAULT_INSTANCE.serverTime = 0L;
    DEFAULT_INSTANCE.sendTime = 0L;
    DEFAULT_INSTANCE.msgIds = Collections.emptyList();
    DEFAULT_INSTANCE.payload = ByteString.EMPTY;
    DEFAULT_INSTANCE.flags = 0;
    DEFAULT_INSTANCE.code = 0;
    DEFAULT_INSTANCE.extra = 0;
  }
}
