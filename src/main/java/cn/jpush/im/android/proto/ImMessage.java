/*
 * Protocol Buffers lite message with 33 optional fields, each a nested message with a field number
 * between 1 and 43 and one presence bit. ChatMessageBuilder, reached through newBuilderInstance,
 * newBuilder or toBuilder, creates all instances except the shared default. The default instance
 * gets every field set to its type's default at class load. getSerializedSize adds up the wire
 * size of each present field and caches the total. writeTo calls it first, then writes the present
 * fields in ascending field-number order, and the getters return the stored object whether or not
 * its bit is set.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

/**
 * Field numbers skip 17, 21, 22 and 24 to 30, so the wire numbers are not consecutive even though
 * the presence bits are.
 */
public final class ImMessage extends GeneratedMessageLite implements ImMessageOrBuilder {
    /**
     * Created before the static block below runs, because static initializers run in textual
     * order; that block then fills its fields, and every accessor for the default returns this one
     * object.
     */
    private static final ImMessage DEFAULT_INSTANCE = new ImMessage();
    /**
     * Every nested-message field is package-private, so code in this package, such as a builder,
     * can assign it directly.
     */
    LongPair tag;
    AckMessage priority;
    NumericValueMessage flag;
    Int64Message history;
    LongValueMessage cursor;
    ReadStateHolder session;
    SyncRequest roster;
    Sequence presence;
    SeqNumber extension;
    TimeOnly trace;
    /**
     * -1 means not yet computed; getSerializedSize stores the total here on its first call and
     * never recomputes it, so the fields must not change after that call.
     */
    private int memoizedSerializedSize = -1;
    /**
     * -1 means not yet checked and 1 means initialized; isInitialized writes 1 on its first call.
     */
    private byte memoizedIsInitialized = -1;
    MessageBody header;
    KeyMessage body;
    SyncRecord sender;
    NestedMessage receiver;
    RecordMessage content;
    LongValue extras;
    BytesPayload meta;
    BytesPairMessage target;
    TimeNotice location;
    SeqWithIds attachment;
    SeqWithIdsV2 notice;
    BytesMessage status;
    ImMessageInfo timestamp;
    MessageInfoList reply;
    MultiFieldMessage quote;
    MixedNumbers mention;
    LongList forward;
    LongIdList recall;
    ContentInfo group;
    // presence bits: bitField0_ covers fields 1 to 42, bitField1_ field 43
    int bitField0_;
    /**
     * Only bit 0 is used here, and it marks trace (field 43). bitField0_ uses all 32 bits, bit k
     * for the k-th field in has-method order, so field 16 is bit 15 while field 18 is bit 16.
     */
    int bitField1_;
    TokenMessage typing;
    TimeRange read;
    SecondLongPair delivery;
    PingMessage ack;

    static {
        // Filling each field with its type's default keeps the getters on the default instance
        // from returning null. Its presence bits all stay 0, so getSerializedSize returns 0 and
        // writeTo emits nothing for it.
        ImMessage defInstance = DEFAULT_INSTANCE;
        defInstance.header = MessageBody.getDefaultInstance();
        defInstance.body = KeyMessage.getDefaultInstance();
        defInstance.sender = SyncRecord.getDefaultInstance();
        defInstance.receiver = NestedMessage.getDefaultInstance();
        defInstance.content = RecordMessage.getDefaultInstance();
        defInstance.extras = LongValue.getDefaultInstance();
        defInstance.meta = BytesPayload.getDefaultInstance();
        defInstance.target = BytesPairMessage.getDefaultInstance();
        defInstance.location = TimeNotice.getDefaultInstance();
        defInstance.attachment = SeqWithIds.getDefaultInstance();
        defInstance.notice = SeqWithIdsV2.getDefaultInstance();
        defInstance.status = BytesMessage.getDefaultInstance();
        defInstance.timestamp = ImMessageInfo.getDefaultInstance();
        defInstance.reply = MessageInfoList.getDefaultInstance();
        defInstance.quote = MultiFieldMessage.getDefaultInstance();
        defInstance.mention = MixedNumbers.defaultInstance();
        defInstance.forward = LongList.getDefaultInstance();
        defInstance.recall = LongIdList.getDefaultInstance();
        defInstance.group = ContentInfo.getDefaultInstance();
        defInstance.typing = TokenMessage.getDefaultInstance();
        defInstance.read = TimeRange.getDefaultInstance();
        defInstance.delivery = SecondLongPair.defaultInstance();
        defInstance.ack = PingMessage.getDefaultInstance();
        defInstance.tag = LongPair.defaultInstance();
        defInstance.priority = AckMessage.getDefaultInstance();
        defInstance.flag = NumericValueMessage.getDefaultInstance();
        defInstance.history = Int64Message.getDefaultInstance();
        defInstance.cursor = LongValueMessage.getDefaultInstance();
        defInstance.session = ReadStateHolder.getDefaultInstance();
        defInstance.roster = SyncRequest.getDefaultInstance();
        defInstance.presence = Sequence.getDefaultInstance();
        defInstance.extension = SeqNumber.getDefaultInstance();
        defInstance.trace = TimeOnly.getDefaultInstance();
    }

    /**
     * Used only for DEFAULT_INSTANCE, the sole call site of this private constructor.
     */
    private ImMessage() {
    }

    /**
     * Package-level entry point for the builder, which cannot reach the private constructor it
     * forwards to.
     */
    ImMessage(ChatMessageBuilder builder, byte b) {
        this(builder);
    }

    private ImMessage(ChatMessageBuilder builder) {
        super(builder);
    }

    /**
     * Returns a new builder filled by merging prototype's present fields into it, the same result
     * as prototype.toBuilder().
     */
    public static ChatMessageBuilder newBuilder(ImMessage prototype) {
        return new ChatMessageBuilder().mergeFromMessage(prototype);
    }

    /**
     * The shared default, whose presence bits are all clear.
     */
    public static ImMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ChatMessageBuilder newBuilderInstance() {
        return new ChatMessageBuilder();
    }

    /**
     * Bit 0 of bitField0_ marks field 1, and each following has method tests the next bit,
     * doubling the mask up to 1073741824 for bit 30.
     */
    public final boolean hasHeader() {
        return (this.bitField0_ & 1) == 1;
    }

    /**
     * Returns the stored object even when hasHeader is false; on the default instance this is
     * MessageBody's default, so only hasHeader tells an absent field from an empty one.
     */
    public final MessageBody getHeader() {
        return this.header;
    }

    public final boolean hasBody() {
        return (this.bitField0_ & 2) == 2;
    }

    public final KeyMessage getBody() {
        return this.body;
    }

    public final boolean hasSender() {
        return (this.bitField0_ & 4) == 4;
    }

    public final SyncRecord getSender() {
        return this.sender;
    }

    public final boolean hasReceiver() {
        return (this.bitField0_ & 8) == 8;
    }

    public final NestedMessage getReceiver() {
        return this.receiver;
    }

    public final boolean hasContent() {
        return (this.bitField0_ & 16) == 16;
    }

    public final RecordMessage getContent() {
        return this.content;
    }

    public final boolean hasExtras() {
        return (this.bitField0_ & 32) == 32;
    }

    public final LongValue getExtras() {
        return this.extras;
    }

    public final boolean hasMeta() {
        return (this.bitField0_ & 64) == 64;
    }

    public final BytesPayload getMeta() {
        return this.meta;
    }

    public final boolean hasTarget() {
        return (this.bitField0_ & 128) == 128;
    }

    public final BytesPairMessage getTarget() {
        return this.target;
    }

    public final boolean hasLocation() {
        return (this.bitField0_ & 256) == 256;
    }

    public final TimeNotice getLocation() {
        return this.location;
    }

    public final boolean hasAttachment() {
        return (this.bitField0_ & 512) == 512;
    }

    public final SeqWithIds getAttachment() {
        return this.attachment;
    }

    public final boolean hasNotice() {
        return (this.bitField0_ & 1024) == 1024;
    }

    public final SeqWithIdsV2 getNotice() {
        return this.notice;
    }

    public final boolean hasStatus() {
        return (this.bitField0_ & 2048) == 2048;
    }

    public final BytesMessage getStatus() {
        return this.status;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0_ & 4096) == 4096;
    }

    public final ImMessageInfo getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasReply() {
        return (this.bitField0_ & 8192) == 8192;
    }

    public final MessageInfoList getReply() {
        return this.reply;
    }

    public final boolean hasQuote() {
        return (this.bitField0_ & 16384) == 16384;
    }

    public final MultiFieldMessage getQuote() {
        return this.quote;
    }

    public final boolean hasMention() {
        return (this.bitField0_ & 32768) == 32768;
    }

    public final MixedNumbers getMention() {
        return this.mention;
    }

    /**
     * Mask 65536 is bit 16 but the field number is 18, since there is no field 17; bit positions
     * follow field order, not field number.
     */
    public final boolean hasForward() {
        return (this.bitField0_ & 65536) == 65536;
    }

    public final LongList getForward() {
        return this.forward;
    }

    public final boolean hasRecall() {
        return (this.bitField0_ & 131072) == 131072;
    }

    public final LongIdList getRecall() {
        return this.recall;
    }

    public final boolean hasGroup() {
        return (this.bitField0_ & 262144) == 262144;
    }

    public final ContentInfo getGroup() {
        return this.group;
    }

    /**
     * Bit 19 maps to field 23, because field numbers 21 and 22 are skipped.
     */
    public final boolean hasTyping() {
        return (this.bitField0_ & 524288) == 524288;
    }

    public final TokenMessage getTyping() {
        return this.typing;
    }

    /**
     * Bit 20 maps to field 31, because numbers 24 to 30 are skipped.
     */
    public final boolean hasRead() {
        return (this.bitField0_ & 1048576) == 1048576;
    }

    public final TimeRange getRead() {
        return this.read;
    }

    public final boolean hasDelivery() {
        return (this.bitField0_ & 2097152) == 2097152;
    }

    public final SecondLongPair getDelivery() {
        return this.delivery;
    }

    public final boolean hasAck() {
        return (this.bitField0_ & 4194304) == 4194304;
    }

    public final PingMessage getAck() {
        return this.ack;
    }

    public final boolean hasTag() {
        return (this.bitField0_ & 8388608) == 8388608;
    }

    public final LongPair getTag() {
        return this.tag;
    }

    public final boolean hasPriority() {
        return (this.bitField0_ & 16777216) == 16777216;
    }

    public final AckMessage getPriority() {
        return this.priority;
    }

    public final boolean hasFlag() {
        return (this.bitField0_ & 33554432) == 33554432;
    }

    public final NumericValueMessage getFlag() {
        return this.flag;
    }

    public final boolean hasHistory() {
        return (this.bitField0_ & 67108864) == 67108864;
    }

    public final Int64Message getHistory() {
        return this.history;
    }

    public final boolean hasCursor() {
        return (this.bitField0_ & 134217728) == 134217728;
    }

    public final LongValueMessage getCursor() {
        return this.cursor;
    }

    public final boolean hasSession() {
        return (this.bitField0_ & 268435456) == 268435456;
    }

    public final ReadStateHolder getSession() {
        return this.session;
    }

    public final boolean hasRoster() {
        return (this.bitField0_ & 536870912) == 536870912;
    }

    public final SyncRequest getRoster() {
        return this.roster;
    }

    public final boolean hasPresence() {
        return (this.bitField0_ & 1073741824) == 1073741824;
    }

    public final Sequence getPresence() {
        return this.presence;
    }

    /**
     * 0x80000000 is the sign bit, so the masked value is negative and is compared with
     * Integer.MIN_VALUE, which has the same bit pattern; for example, bitField0_ of -1 masks to
     * -2147483648 and the test is true.
     */
    public final boolean hasExtension() {
        return (this.bitField0_ & 0x80000000) == Integer.MIN_VALUE;
    }

    public final SeqNumber getExtension() {
        return this.extension;
    }

    /**
     * trace is the only field whose presence bit lives in bitField1_.
     */
    public final boolean hasTrace() {
        return (this.bitField1_ & 1) == 1;
    }

    public final TimeOnly getTrace() {
        return this.trace;
    }

    @Override
    public final boolean isInitialized() {
        // Cached tri-state where -1 is unknown and 1 is true; no nested field is checked, so the
        // first call stores 1 and every call returns true.
        byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != (byte) -1) {
            return memoizedIsInitialized == (byte) 1;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        // After the first call the cached total is returned; it is never cleared.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each present field adds computeMessageSize(n, m): the tag varint, a length varint and
        // m's own size. For field 1 holding a 5-byte message, the tag (1<<3)|2 = 10 takes 1 byte
        // and the length takes 1 byte, for a total of 7. These checks must match writeTo's so that
        // the cached size equals the bytes written.
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeMessageSize(1, getHeader());
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, getBody());
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, getSender());
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeMessageSize(4, getReceiver());
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeMessageSize(5, getContent());
        }
        if ((this.bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeMessageSize(6, getExtras());
        }
        if ((this.bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeMessageSize(7, getMeta());
        }
        if ((this.bitField0_ & 128) == 128) {
            size += CodedOutputStream.computeMessageSize(8, getTarget());
        }
        if ((this.bitField0_ & 256) == 256) {
            size += CodedOutputStream.computeMessageSize(9, getLocation());
        }
        if ((this.bitField0_ & 512) == 512) {
            size += CodedOutputStream.computeMessageSize(10, getAttachment());
        }
        if ((this.bitField0_ & 1024) == 1024) {
            size += CodedOutputStream.computeMessageSize(11, getNotice());
        }
        if ((this.bitField0_ & 2048) == 2048) {
            size += CodedOutputStream.computeMessageSize(12, getStatus());
        }
        if ((this.bitField0_ & 4096) == 4096) {
            size += CodedOutputStream.computeMessageSize(13, getTimestamp());
        }
        if ((this.bitField0_ & 8192) == 8192) {
            size += CodedOutputStream.computeMessageSize(14, getReply());
        }
        if ((this.bitField0_ & 16384) == 16384) {
            size += CodedOutputStream.computeMessageSize(15, getQuote());
        }
        // From field 16 on, the tag (16<<3)|2 = 130 is above 127, so it takes 2 bytes instead of
        // 1.
        if ((this.bitField0_ & 32768) == 32768) {
            size += CodedOutputStream.computeMessageSize(16, getMention());
        }
        if ((this.bitField0_ & 65536) == 65536) {
            size += CodedOutputStream.computeMessageSize(18, getForward());
        }
        if ((this.bitField0_ & 131072) == 131072) {
            size += CodedOutputStream.computeMessageSize(19, getRecall());
        }
        if ((this.bitField0_ & 262144) == 262144) {
            size += CodedOutputStream.computeMessageSize(20, getGroup());
        }
        if ((this.bitField0_ & 524288) == 524288) {
            size += CodedOutputStream.computeMessageSize(23, getTyping());
        }
        if ((this.bitField0_ & 1048576) == 1048576) {
            size += CodedOutputStream.computeMessageSize(31, getRead());
        }
        if ((this.bitField0_ & 2097152) == 2097152) {
            size += CodedOutputStream.computeMessageSize(32, getDelivery());
        }
        if ((this.bitField0_ & 4194304) == 4194304) {
            size += CodedOutputStream.computeMessageSize(33, getAck());
        }
        if ((this.bitField0_ & 8388608) == 8388608) {
            size += CodedOutputStream.computeMessageSize(34, getTag());
        }
        if ((this.bitField0_ & 16777216) == 16777216) {
            size += CodedOutputStream.computeMessageSize(35, getPriority());
        }
        if ((this.bitField0_ & 33554432) == 33554432) {
            size += CodedOutputStream.computeMessageSize(36, getFlag());
        }
        if ((this.bitField0_ & 67108864) == 67108864) {
            size += CodedOutputStream.computeMessageSize(37, getHistory());
        }
        if ((this.bitField0_ & 134217728) == 134217728) {
            size += CodedOutputStream.computeMessageSize(38, getCursor());
        }
        if ((this.bitField0_ & 268435456) == 268435456) {
            size += CodedOutputStream.computeMessageSize(39, getSession());
        }
        if ((this.bitField0_ & 536870912) == 536870912) {
            size += CodedOutputStream.computeMessageSize(40, getRoster());
        }
        if ((this.bitField0_ & 1073741824) == 1073741824) {
            size += CodedOutputStream.computeMessageSize(41, getPresence());
        }
        if ((this.bitField0_ & 0x80000000) == Integer.MIN_VALUE) {
            size += CodedOutputStream.computeMessageSize(42, getExtension());
        }
        if ((this.bitField1_ & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(43, getTrace());
        }
        // Caching lets writeTo, and enclosing messages computing their length prefixes, reuse the
        // total without walking the fields again.
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Called for its side effect: through computeMessageSize it caches this message's size and
        // each nested message's size, which writeMessage then reuses for length prefixes.
        getSerializedSize();
        // Same checks and ascending field order as getSerializedSize, so the output matches the
        // cached size.
        if ((this.bitField0_ & 1) == 1) {
            output.writeMessage(1, getHeader());
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeMessage(2, getBody());
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeMessage(3, getSender());
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeMessage(4, getReceiver());
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeMessage(5, getContent());
        }
        if ((this.bitField0_ & 32) == 32) {
            output.writeMessage(6, getExtras());
        }
        if ((this.bitField0_ & 64) == 64) {
            output.writeMessage(7, getMeta());
        }
        if ((this.bitField0_ & 128) == 128) {
            output.writeMessage(8, getTarget());
        }
        if ((this.bitField0_ & 256) == 256) {
            output.writeMessage(9, getLocation());
        }
        if ((this.bitField0_ & 512) == 512) {
            output.writeMessage(10, getAttachment());
        }
        if ((this.bitField0_ & 1024) == 1024) {
            output.writeMessage(11, getNotice());
        }
        if ((this.bitField0_ & 2048) == 2048) {
            output.writeMessage(12, getStatus());
        }
        if ((this.bitField0_ & 4096) == 4096) {
            output.writeMessage(13, getTimestamp());
        }
        if ((this.bitField0_ & 8192) == 8192) {
            output.writeMessage(14, getReply());
        }
        if ((this.bitField0_ & 16384) == 16384) {
            output.writeMessage(15, getQuote());
        }
        if ((this.bitField0_ & 32768) == 32768) {
            output.writeMessage(16, getMention());
        }
        if ((this.bitField0_ & 65536) == 65536) {
            output.writeMessage(18, getForward());
        }
        if ((this.bitField0_ & 131072) == 131072) {
            output.writeMessage(19, getRecall());
        }
        if ((this.bitField0_ & 262144) == 262144) {
            output.writeMessage(20, getGroup());
        }
        if ((this.bitField0_ & 524288) == 524288) {
            output.writeMessage(23, getTyping());
        }
        if ((this.bitField0_ & 1048576) == 1048576) {
            output.writeMessage(31, getRead());
        }
        if ((this.bitField0_ & 2097152) == 2097152) {
            output.writeMessage(32, getDelivery());
        }
        if ((this.bitField0_ & 4194304) == 4194304) {
            output.writeMessage(33, getAck());
        }
        if ((this.bitField0_ & 8388608) == 8388608) {
            output.writeMessage(34, getTag());
        }
        if ((this.bitField0_ & 16777216) == 16777216) {
            output.writeMessage(35, getPriority());
        }
        if ((this.bitField0_ & 33554432) == 33554432) {
            output.writeMessage(36, getFlag());
        }
        if ((this.bitField0_ & 67108864) == 67108864) {
            output.writeMessage(37, getHistory());
        }
        if ((this.bitField0_ & 134217728) == 134217728) {
            output.writeMessage(38, getCursor());
        }
        if ((this.bitField0_ & 268435456) == 268435456) {
            output.writeMessage(39, getSession());
        }
        if ((this.bitField0_ & 536870912) == 536870912) {
            output.writeMessage(40, getRoster());
        }
        if ((this.bitField0_ & 1073741824) == 1073741824) {
            output.writeMessage(41, getPresence());
        }
        if ((this.bitField0_ & 0x80000000) == Integer.MIN_VALUE) {
            output.writeMessage(42, getExtension());
        }
        if ((this.bitField1_ & 1) == 1) {
            output.writeMessage(43, getTrace());
        }
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        // Returns an empty builder, unlike toBuilder, which starts from this message's present
        // fields.
        return new ChatMessageBuilder();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        // Equivalent to newBuilder(this).
        return new ChatMessageBuilder().mergeFromMessage(this);
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        // Returns the shared default even when called on a built instance.
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        // Java serialization goes through the library superclass's replacement object rather than
        // writing these fields directly.
        return super.writeReplace();
    }
}
