/*
 * A protobuf message holding repeated field 1, a list of MessageInfo entries. Instances come from
 * MessageInfoListBuilder, which hands over its items list. The serialized size is computed once
 * and cached, and writeTo writes each item as a length-delimited field 1 in list order.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class MessageInfoList extends GeneratedMessageLite
  implements SimpleOrBuilder
{
  /**
   * Assigned by MessageInfoListBuilder.buildUnchecked, and for the default instance by the static
   * block.
   */
  List<MessageInfo> items;
  private byte memoizedIsInitialized = -1;

  private int memoizedSerializedSize = -1;
  private static final MessageInfoList DEFAULT_INSTANCE = new MessageInfoList();

  public static MessageInfoListBuilder newBuilderFrom(MessageInfoList other)
  {
    return MessageInfoListBuilder.create().mergeMessage(other);
  }

  /**
   * The unused byte parameter only tells this package-visible constructor apart from the private
   * one it delegates to.
   */
  MessageInfoList(MessageInfoListBuilder builder, byte unused)
  {
    this(builder);
  }

  /**
   * Runs after DEFAULT_INSTANCE is created and gives it an empty list, so getItems never returns
   * null for the default.
   */
  static
  {
    DEFAULT_INSTANCE.items = Collections.emptyList();
  }

  public static MessageInfoList getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  private MessageInfoList() {
  }

  private MessageInfoList(MessageInfoListBuilder builder) {
    super(builder);
  }

  public static MessageInfoListBuilder newBuilder() {
    return MessageInfoListBuilder.create();
  }

  public final List<MessageInfo> getItems() {
    return this.items;
  }

  @Override
  public final MessageLite getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final int getSerializedSize() {
    // -1 means the size is not computed yet. Once cached it is never recomputed, so items must not
    // change after the first call.
    int size = this.memoizedSerializedSize;
    if (size == -1) {
      size = 0;
      for (int i = 0; i < this.items.size(); i++) {
        // Each entry costs its tag, its length prefix and its own serialized size.
        size += CodedOutputStream.computeMessageSize(1, this.items.get(i));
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
    // No required fields, so the result is always true and is cached as 1.
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final MessageLite.Builder newBuilderForType() {
    return MessageInfoListBuilder.create();
  }

  @Override
  public final MessageLite.Builder toBuilder() {
    return MessageInfoListBuilder.create().mergeMessage(this);
  }

  @Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Called first so the cached sizes exist before any item is written.
    getSerializedSize();
    for (int i = 0; i < this.items.size(); i++) {
      output.writeMessage(1, this.items.get(i));
    }
  }
}
