/*
 * Immutable protobuf-lite message with five optional fields: timestamp (1, int64), header (2,
 * nested BytesFields), nonce (3, int64), id (4, uint64) and payload (5, nested BoolFlags). One bit
 * of bitField0 marks each as present, and SyncRecordBuilder writes the package-private fields
 * directly after the package-level constructor. getSerializedSize sums each present field's
 * encoded length and caches it. writeTo calls it first and then writes the present fields in
 * field-number order. The default instance points header and payload at their own default
 * instances, so its getters return those.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class SyncRecord extends GeneratedMessageLite
    implements SyncRecordOrBuilder {
  private SyncRecord(SyncRecordBuilder builder) {
    super(builder);
  }
  // Package-level entry point for the builder, which cannot reach the private constructor.
  SyncRecord(SyncRecordBuilder builder, byte unused) {
    this(builder);
  }
  private SyncRecord() {
  }
  private static final SyncRecord defaultInstance;
  public static SyncRecord getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public final SyncRecord getDefaultInstanceForType() {
    return defaultInstance;
  }

  /**
   * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark timestamp, header, nonce, id and payload present, in
   * field-number order.
   */
  int bitField0;
  long timestamp;
  BytesFields header;
  long nonce;
  long id;
  BoolFlags payload;
  @Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    // -1 means not computed; this type always reports true.
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream output)
                      throws IOException {
    // Sizes are computed before writing; writeMessage prefixes each nested message with its
    // length.
    getSerializedSize();
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.writeInt64(1, timestamp);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, header);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      output.writeInt64(3, nonce);
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      // id uses the unsigned varint form; a negative long still encodes as 10 bytes since all 64
      // bits are kept.
      output.writeUInt64(4, id);
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      output.writeMessage(5, payload);
    }
  }

  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
          .computeInt64Size(1, timestamp);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      // A nested field costs its tag byte, a varint length, then its body: a 3-byte header body
      // gives 1 + 1 + 3 = 5 bytes, and an empty header still costs 2.
      size += CodedOutputStream
          .computeMessageSize(2, header);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
          .computeInt64Size(3, nonce);
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
          .computeUInt64Size(4, id);
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream
          .computeMessageSize(5, payload);
    }
    // The cached size is never recomputed, so it reflects the fields as first measured.
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final MessageLite.Builder newBuilderForType() {
    return new SyncRecordBuilder();
  }

  @Override
  public final MessageLite.Builder toBuilder() {
    return new SyncRecordBuilder()
        .mergeFromMessage(this);
  }

  public static SyncRecordBuilder newBuilder() {
    return new SyncRecordBuilder();
  }
  public static SyncRecordBuilder newBuilderFrom(SyncRecord base) {
    return new SyncRecordBuilder()
        .mergeFromMessage(base);
  }
  public final boolean hasTimestamp() {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }
  public final long getTimestamp() {
    return timestamp;
  }

  public final boolean hasHeader() {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }
  public final BytesFields getHeader() {
    return header;
  }

  public final boolean hasNonce() {
    return ((bitField0 & 0x00000004) == 0x00000004);
  }
  public final long getNonce() {
    return nonce;
  }

  public final boolean hasId() {
    return ((bitField0 & 0x00000008) == 0x00000008);
  }
  public final long getId() {
    return id;
  }

  public final boolean hasPayload() {
    return ((bitField0 & 0x00000010) == 0x00000010);
  }
  public final BoolFlags getPayload() {
    return payload;
  }

  static {
    defaultInstance = new SyncRecord();
    defaultInstance.timestamp = 0L;
    defaultInstance.header = cn.jpush.im.android.proto.BytesFields.getDefaultInstance();
    defaultInstance.nonce = 0L;
    defaultInstance.id = 0L;
    defaultInstance.payload = cn.jpush.im.android.proto.BoolFlags.getDefaultInstance();
  }
}
