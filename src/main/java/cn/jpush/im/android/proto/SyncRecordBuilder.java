/*
 * Mutable builder for SyncRecord that fills timestamp, header, nonce, id and payload from setters,
 * from another SyncRecord or from a CodedInputStream. bitField0 tracks which fields were set.
 * Nested header and payload start at their default instances and, when a field arrives twice, are
 * merged field by field rather than replaced. buildUnchecked copies the values and bits into a new
 * SyncRecord, hands over the same header and payload references, and leaves the builder as it was.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class SyncRecordBuilder extends GeneratedMessageLite.Builder
    implements SyncRecordOrBuilder {
  private int bitField0;
  private long timestamp;
  /**
   * Starts at the default instance, which mergeFromMessage treats as empty when deciding whether
   * to merge or replace.
   */
  private BytesFields header = cn.jpush.im.android.proto.BytesFields.getDefaultInstance();
  private long nonce;
  private long id;
  private BoolFlags payload = cn.jpush.im.android.proto.BoolFlags.getDefaultInstance();

  SyncRecordBuilder() {
  }

  private SyncRecordBuilder clearFields() {
    super.clear();
    timestamp = 0L;
    bitField0 = (bitField0 & ~0x00000001);
    // Reset to the default instance, not null, matching the value a new builder starts with.
    header = cn.jpush.im.android.proto.BytesFields.getDefaultInstance();
    bitField0 = (bitField0 & ~0x00000002);
    nonce = 0L;
    bitField0 = (bitField0 & ~0x00000004);
    id = 0L;
    bitField0 = (bitField0 & ~0x00000008);
    payload = cn.jpush.im.android.proto.BoolFlags.getDefaultInstance();
    bitField0 = (bitField0 & ~0x00000010);
    return this;
  }
  private SyncRecordBuilder cloneInternal() {
    return new SyncRecordBuilder().mergeFromMessage(buildUnchecked());
  }

  @Override
  public final GeneratedMessageLite getDefaultInstanceForType() {
    return cn.jpush.im.android.proto.SyncRecord.getDefaultInstance();
  }

  @Override
  public final SyncRecord build() {
    SyncRecord result = buildUnchecked();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final MessageLite buildPartial() {
    return buildUnchecked();
  }

  public final SyncRecord buildUnchecked() {
    SyncRecord result = new SyncRecord(this, (byte) 0);
    int from_bitField0 = bitField0;
    int to_bitField0 = 0;
    if (((from_bitField0 & 0x00000001) == 0x00000001)) {
      to_bitField0 |= 0x00000001;
    }
    result.timestamp = timestamp;
    if (((from_bitField0 & 0x00000002) == 0x00000002)) {
      to_bitField0 |= 0x00000002;
    }
    // The header reference is shared with the builder, not copied; later merges assign a new
    // object to the builder field instead of changing this one.
    result.header = header;
    if (((from_bitField0 & 0x00000004) == 0x00000004)) {
      to_bitField0 |= 0x00000004;
    }
    result.nonce = nonce;
    if (((from_bitField0 & 0x00000008) == 0x00000008)) {
      to_bitField0 |= 0x00000008;
    }
    result.id = id;
    if (((from_bitField0 & 0x00000010) == 0x00000010)) {
      to_bitField0 |= 0x00000010;
    }
    result.payload = payload;
    result.bitField0 = to_bitField0;
    return result;
  }

  @Override
  public final SyncRecordBuilder clear() {
    return clearFields();
  }

  @Override
  public final SyncRecordBuilder clone() {
    return cloneInternal();
  }

  /**
   * Reads tags until input ends. A tag is (field number << 3) | wire type; for example, 18 = (2 <<
   * 3) | 2 is header as a length-delimited message. A false result from skipField also
   * ends the loop.
   */
  private SyncRecordBuilder mergeFromStream(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!input.skipField(tag)) {
            return this;
          }
          break;
        }
        case 8: {
          bitField0 |= 0x00000001;
          timestamp = input.readInt64();
          break;
        }
        case 18: {
          // A repeated header tag merges into the header already read: subBuilder starts from the
          // existing header when bit 0x2 is set, readMessage reads the length-prefixed body into
          // it, and setHeader stores the partial build and sets the bit.
          BytesFieldsBuilder subBuilder = cn.jpush.im.android.proto.BytesFields.newBuilder();
          if (((bitField0 & 0x00000002) == 0x00000002)) {
            subBuilder.mergeFrom(header);
          }
          input.readMessage(subBuilder, extensionRegistry);
          setHeader(subBuilder.buildPartial());
          break;
        }
        case 24: {
          bitField0 |= 0x00000004;
          nonce = input.readInt64();
          break;
        }
        case 32: {
          bitField0 |= 0x00000008;
          // Read as an unsigned varint, matching writeUInt64 in SyncRecord; the bits are stored
          // unchanged in a long.
          id = input.readUInt64();
          break;
        }
        case 42: {
          // Payload follows the same merge-on-repeat path as header, but takes its result from
          // build instead of buildPartial.
          BoolFlagsBuilder subBuilder = cn.jpush.im.android.proto.BoolFlags.newBuilder();
          if (((bitField0 & 0x00000010) == 0x00000010)) {
            subBuilder.mergeFrom(payload);
          }
          input.readMessage(subBuilder, extensionRegistry);
          payload = subBuilder.build();
          bitField0 |= 0x00000010;
          break;
        }
      }
    }
  }

  @Override
  public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
    // Any other message type fails the cast with ClassCastException.
    return mergeFromMessage((SyncRecord) other);
  }

  @Override
  public final SyncRecordBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  public final SyncRecordBuilder setTimestamp(long value) {
    bitField0 |= 0x00000001;
    timestamp = value;
    return this;
  }

  public final SyncRecordBuilder setHeader(BytesFields value) {
    // Null is refused before the field or its bit changes.
    if (value == null) {
      throw new NullPointerException();
    }
    header = value;
    bitField0 |= 0x00000002;
    return this;
  }

  public final SyncRecordBuilder mergeFromMessage(SyncRecord other) {
    // The default instance has no bits set, so skipping it loses nothing.
    if (other == cn.jpush.im.android.proto.SyncRecord.getDefaultInstance()) return this;
    if (other.hasTimestamp()) {
      setTimestamp(other.getTimestamp());
    }
    if (other.hasHeader()) {
      BytesFields temp_header = other.getHeader();
      // Merges into the existing header only when one is set and is not the default instance;
      // otherwise the incoming reference is taken as is. Example: a builder holding header A
      // merged with another record holding header B gets a new header, built by merging B into a
      // BytesFields builder seeded with A.
      if (((bitField0 & 0x00000002) == 0x00000002) && header != cn.jpush.im.android.proto.BytesFields.getDefaultInstance()) {
        header = BytesFields.newBuilder(header).mergeFrom(temp_header).buildPartial();
      } else {
        header = temp_header;
      }
      bitField0 |= 0x00000002;
    }
    if (other.hasNonce()) {
      bitField0 |= 0x00000004;
      nonce = other.getNonce();
    }
    if (other.hasId()) {
      bitField0 |= 0x00000008;
      id = other.getId();
    }
    if (other.hasPayload()) {
      BoolFlags temp_payload = other.getPayload();
      // Same merge-or-replace rule as header, except the merged payload comes from build rather
      // than buildPartial.
      if (((bitField0 & 0x00000010) == 0x00000010) && payload != cn.jpush.im.android.proto.BoolFlags.getDefaultInstance()) {
        payload = BoolFlags.newBuilder(payload).mergeFrom(temp_payload).build();
      } else {
        payload = temp_payload;
      }
      bitField0 |= 0x00000010;
    }
    return this;
  }
}
