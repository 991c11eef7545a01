/*
 * Mutable builder for MessageList that uses copy-on-write for items_. Bit 0 of bitField marks that
 * items_ is a private ArrayList this builder may modify. While the bit is clear, items_ may be an
 * empty list or a list shared with a built message, so ensureItemsIsMutable copies it before any
 * add. buildPartial freezes the list into an unmodifiable view and clears the bit, so the next add
 * copies again and a built message's list never changes.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageListBuilder extends
    GeneratedMessageLite.Builder<MessageList, MessageListBuilder>
    implements MessageListOrBuilder {

  // bit 0: items_ is a private mutable copy
  private int bitField;
  private List<BatchMessage> items_ = Collections.emptyList();

  MessageListBuilder() {}

  static MessageListBuilder create() {
    return new MessageListBuilder();
  }

  @Override
  public MessageListBuilder mergeFrom(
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
        case 10: {
          // Each item is parsed into its own sub-builder; buildPartial skips the nested message's
          // initialization check.
          BatchMessage.Builder subBuilder = BatchMessage.newBuilder();
          input.readMessage(subBuilder, extensionRegistry);
          BatchMessage item = (BatchMessage) subBuilder.buildPartial();
          ensureItemsIsMutable();
          items_.add(item);
          break;
        }
      }
    }
  }

  /**
   * Used by MessageList.parseFrom; it turns an uninitialized result into
   * InvalidProtocolBufferException, so parse callers see a single checked type.
   */
  MessageList buildParsed() throws InvalidProtocolBufferException {
    MessageList result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  @Override
  public MessageListBuilder clear() {
    super.clear();
    // Back to a shared immutable empty list, with the bit cleared so the next add copies it.
    items_ = Collections.emptyList();
    bitField &= ~1;
    return this;
  }
  @Override
  public MessageListBuilder clone() {
    return new MessageListBuilder().mergeFrom(buildPartial());
  }
  @Override
  public MessageList buildPartial() {
    MessageList result = new MessageList(this);
    // The bit is cleared after wrapping, so a later add copies rather than touching the list the
    // built message now holds.
    if ((bitField & 1) == 1) {
      items_ = Collections.unmodifiableList(items_);
      bitField &= ~1;
    }
    result.items_ = items_;
    return result;
  }
  private void ensureItemsIsMutable() {
    if ((bitField & 1) != 1) {
      // The copy also covers a list adopted from another message by mergeFrom.
      items_ = new ArrayList<>(items_);
      bitField |= 1;
    }
  }
  @Override
  public MessageListBuilder mergeFrom(MessageList other) {
    if (other == MessageList.getDefaultInstance()) return this;
    if (!other.items_.isEmpty()) {
      // An empty builder adopts the other message's list without copying, and the cleared bit
      // forces a copy on the first add; otherwise the other message's items are appended after the
      // existing ones, in order.
      if (items_.isEmpty()) {
        items_ = other.items_;
        bitField &= ~1;
      } else {
        ensureItemsIsMutable();
        items_.addAll(other.items_);
      }
    }
    return this;
  }
  @Override
  public MessageList build() {
    MessageList result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
  @Override
  public MessageList getDefaultInstanceForType() {
    return MessageList.getDefaultInstance();
  }
  @Override
  public boolean isInitialized() {
    return true;
  }
}
