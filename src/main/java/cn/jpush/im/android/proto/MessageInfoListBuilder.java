/*
 * Collects MessageInfo entries into a list and builds a MessageInfoList from it. Entries come
 * either from parsing repeated field 1 in mergeFromStream or from another list in mergeMessage.
 * The list is copy-on-write: it may be shared with a built message or another list until
 * ensureItemsIsMutable copies it. buildUnchecked wraps the list read-only and gives up ownership,
 * so later additions to the builder never reach a message that was already built.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageInfoListBuilder extends GeneratedMessageLite.Builder implements SimpleOrBuilder
  {
    // 0x1 set while items is a private mutable copy
    private int bitField0;
    /**
     * Starts as the shared immutable empty list with bit 0x1 clear, so the first add copies it.
     */
    private List<MessageInfo> items = Collections.emptyList();

    MessageInfoListBuilder() {
    }

    // reads fields until the end of input or a tag that cannot be skipped
    private MessageInfoListBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException
    {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag)
        {
        default:
          if (input.skipField(tag)) {
            continue;
          }
          done = true;
          break;
        case 0:
          done = true;
          break;
        // Tag 10 is field 1 as a length-delimited message. Each occurrence appends one entry, and
        // that entry is built without an initialization check.
        case 10:
          MessageInfoBuilder subBuilder = MessageInfo.newBuilder();
          input.readMessage(subBuilder, extensionRegistry);
          MessageInfo message = subBuilder.buildUnchecked();
          ensureItemsIsMutable();
          this.items.add(message);
        }
      }

      return this;
    }

    static MessageInfoListBuilder create() {
      return new MessageInfoListBuilder();
    }

    public final MessageInfoListBuilder mergeMessage(MessageInfoList other)
    {
      if (other != MessageInfoList.getDefaultInstance()) {
        if (!other.getItems().isEmpty())
        {
          // An empty builder adopts other's list by reference and clears the ownership bit, so a
          // later add copies the list instead of changing other. A non-empty builder appends
          // other's entries after its own.
          if (this.items.isEmpty()) {
            this.items = other.items;
            this.bitField0 &= -2;
          }
          else {
            ensureItemsIsMutable();
            this.items.addAll(other.items);
          }
        }
      }
      return this;
    }

    /**
     * Puts the empty list back and clears ownership; lists already handed to built messages are
     * left as they are.
     */
    private MessageInfoListBuilder reset() {
      super.clear();
      this.items = Collections.emptyList();
      this.bitField0 &= -2;
      return this;
    }

    /**
     * The new builder adopts the snapshot's read-only list, which the original builder now holds
     * as well, so both share it until either one adds.
     */
    private MessageInfoListBuilder cloneBuilder() {
      return new MessageInfoListBuilder().mergeMessage(buildUnchecked());
    }

    private void ensureItemsIsMutable()
    {
      // Copies only while the builder does not own the list, so every call after the first costs
      // nothing until the next build.
      if ((this.bitField0 & 0x1) != 1) {
        this.items = new ArrayList<>(this.items);
        this.bitField0 |= 1;
      }
    }

    public final MessageInfoList buildUnchecked()
    {
      MessageInfoList result = new MessageInfoList(this, (byte) 0);
      // Wrapping the list and clearing the bit makes the next add create a fresh copy, leaving the
      // list inside result unchanged. Example: add A and build, so result holds [A]; add B, and
      // the builder copies to [A, B] while result still sees [A].
      if ((this.bitField0 & 0x1) == 1)
      {
        this.items = Collections.unmodifiableList(this.items);
        this.bitField0 &= -2;
      }
      result.items = this.items;
      return result;
    }

    @Override
    public final MessageLite build() {
      MessageInfoList result = buildUnchecked();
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
    public final MessageInfoListBuilder clear() {
      return reset();
    }

    @Override
    public final MessageInfoListBuilder clone() {
      return cloneBuilder();
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType()
    {
      return MessageInfoList.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
      return mergeMessage((MessageInfoList) message);
    }

    @Override
    public final MessageInfoListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return mergeFromStream(input, extensionRegistry);
    }
  }
