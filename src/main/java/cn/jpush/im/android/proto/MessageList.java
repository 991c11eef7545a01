/*
 * Immutable protobuf-lite message holding a repeated list of BatchMessage as field 1. parseFrom
 * runs a fresh MessageListBuilder over the bytes and turns an initialization failure into
 * InvalidProtocolBufferException. The list the message holds comes from the builder: it is either
 * an empty list or a view made unmodifiable by buildPartial, possibly shared with the message it
 * was merged from. The size is computed once and cached, and writeTo emits the items in list
 * order.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class MessageList extends
    GeneratedMessageLite implements MessageListOrBuilder {
  private static final MessageList defaultInstance = new MessageList();

  // repeated BatchMessage items = 1;
  List<BatchMessage> items_;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static {
    // The default instance has an immutable empty list, so getItemsList never returns null for it.
    defaultInstance.items_ = Collections.emptyList();
  }

  private MessageList() {}

  MessageList(MessageListBuilder builder) {
    super(builder);
  }

  public static MessageList getDefaultInstance() {
    return defaultInstance;
  }

  public static MessageList parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return MessageListBuilder.create().mergeFrom(data).buildParsed();
  }

  public List<BatchMessage> getItemsList() {
    return items_;
  }

  @Override
  public final MessageLite getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Returns the cached size; nothing resets it, so it reflects the list as it was on the first
    // call.
    if (size != -1) return size;

    size = 0;
    // Each element costs one tag byte, a varint of its own size and its bytes; an empty list gives
    // size 0.
    for (BatchMessage element : getItemsList()) {
      size += CodedOutputStream
        .computeMessageSize(1, element);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final MessageLite.Builder newBuilderForType() {
    return MessageListBuilder.create();
  }

  @Override
  public final MessageLite.Builder toBuilder() {
    return MessageListBuilder.create().mergeFrom(this);
  }

  @Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fills the size cache before writing; the returned value is not used.
    getSerializedSize();
    for (BatchMessage element : getItemsList()) {
      output.writeMessage(1, element);
    }
  }
}
