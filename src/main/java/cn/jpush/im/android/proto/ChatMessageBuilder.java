/*
 * Collects up to 33 sub-message values for an ImMessage and turns them into one, on top of the
 * protobuf lite builder base class. Values arrive three ways: the typed setters, mergeFromMessage
 * copying the fields present in another ImMessage, and mergeFromStream decoding wire-format keys.
 * The two merge paths combine with a value already held, while the setters replace it. Presence is
 * one bit per field, bits 0 to 31 of bitField0_ plus bit 0 of bitField1_, and buildUnchecked
 * copies every field reference and those bits into a new ImMessage. build adds an initialization
 * check on that result, clear resets fields and bits, and clone round-trips through a built
 * message.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import java.io.IOException;

public final class ChatMessageBuilder extends GeneratedMessageLite.Builder implements ImMessageOrBuilder {
   /**
    * Presence bits for the first 32 fields in declaration order: header_ is bit 0 (mask 1), body_
    * bit 1 (mask 2), and so on up to signatureInfo_ at bit 31, whose mask Integer.MIN_VALUE is the
    * sign bit. Setters and both merge paths set a bit, clearFields clears it, and buildUnchecked
    * copies the word into the message. A set bit is what lets the stream and message merges
    * combine with the held value instead of overwriting it.
    */
   private int bitField0_;
   /**
    * Holds the presence bit for trailerInfo_ only, at bit 0, because all 32 bits of bitField0_ are
    * already taken; no other bit of this word is set, read or copied here.
    */
   private int bitField1_;
   /**
    * Every field starts at, and clearFields resets it to, its type's shared default instance, and
    * every setter rejects null. This one fills the message's header field, uses mask 1 and is wire
    * field 1 (tag 10).
    */
   private MessageBody header_ = MessageBody.getDefaultInstance();
   /**
    * Built into the message's body field; mask 2, wire field 2 (tag 18).
    */
   private KeyMessage body_ = KeyMessage.getDefaultInstance();
   /**
    * Merged from other.getSender() and written to result.sender; mask 4, wire field 3 (tag 26).
    */
   private SyncRecord extraInfo_ = SyncRecord.getDefaultInstance();
   /**
    * Merged from other.getReceiver() and written to result.receiver; mask 8, wire field 4 (tag
    * 34).
    */
   private NestedMessage attachment_ = NestedMessage.getDefaultInstance();
   /**
    * Goes to the message's content field; mask 16, wire field 5 (tag 42).
    */
   private RecordMessage contentInfo_ = RecordMessage.getDefaultInstance();
   /**
    * Paired with the message's extras field (hasExtras/getExtras); mask 32, wire field 6 (tag 50).
    */
   private LongValue replyInfo_ = LongValue.getDefaultInstance();
   /**
    * Paired with the message's meta field; mask 64, wire field 7 (tag 58).
    */
   private BytesPayload routeInfo_ = BytesPayload.getDefaultInstance();
   /**
    * Paired with the message's target field, not a field named after this one; mask 128, wire
    * field 8 (tag 66).
    */
   private BytesPairMessage senderInfo_ = BytesPairMessage.getDefaultInstance();
   /**
    * Paired with the message's location field; mask 256, wire field 9 (tag 74).
    */
   private TimeNotice receiverInfo_ = TimeNotice.getDefaultInstance();
   /**
    * Paired with the message's attachment field, which is distinct from this builder's
    * attachment_; mask 512, wire field 10 (tag 82).
    */
   private SeqWithIds pushInfo_ = SeqWithIds.getDefaultInstance();
   /**
    * Paired with the message's notice field; mask 1024, wire field 11 (tag 90).
    */
   private SeqWithIdsV2 groupInfo_ = SeqWithIdsV2.getDefaultInstance();
   /**
    * Paired with the message's status field; mask 2048, wire field 12 (tag 98).
    */
   private BytesMessage serverInfo_ = BytesMessage.getDefaultInstance();
   /**
    * Paired with the message's timestamp field; mask 4096, wire field 13 (tag 106).
    */
   private ImMessageInfo deviceInfo_ = ImMessageInfo.getDefaultInstance();
   /**
    * Paired with the message's reply field; mask 8192, wire field 14 (tag 114).
    */
   private MessageInfoList locationInfo_ = MessageInfoList.getDefaultInstance();
   /**
    * Paired with the message's quote field; mask 16384, wire field 15 (tag 122).
    */
   private MultiFieldMessage mediaInfo_ = MultiFieldMessage.getDefaultInstance();
   /**
    * Paired with the message's mention field; mask 32768, wire field 16 (tag 130). Its default
    * comes from defaultInstance(), the same call clearFields and the merge identity check use.
    */
   private MixedNumbers fileInfo_ = MixedNumbers.defaultInstance();
   /**
    * Paired with the message's forward field; mask 65536, wire field 18 (tag 146). No field 17 is
    * handled anywhere here.
    */
   private LongList textInfo_ = LongList.getDefaultInstance();
   /**
    * Paired with the message's recall field; mask 131072, wire field 19 (tag 154).
    */
   private LongIdList imageInfo_ = LongIdList.getDefaultInstance();
   /**
    * Paired with the message's group field; mask 262144, wire field 20 (tag 162).
    */
   private ContentInfo voiceInfo_ = ContentInfo.getDefaultInstance();
   /**
    * Paired with the message's typing field; mask 524288, wire field 23 (tag 186).
    */
   private TokenMessage videoInfo_ = TokenMessage.getDefaultInstance();
   /**
    * Paired with the message's read field; mask 1048576, wire field 31 (tag 250).
    */
   private TimeRange stickerInfo_ = TimeRange.getDefaultInstance();
   /**
    * Paired with the message's delivery field; mask 2097152, wire field 32 (tag 258).
    */
   private SecondLongPair cardInfo_ = SecondLongPair.defaultInstance();
   /**
    * Paired with the message's ack field; mask 4194304, wire field 33 (tag 266).
    */
   private PingMessage linkInfo_ = PingMessage.getDefaultInstance();
   /**
    * Paired with the message's tag field; mask 8388608, wire field 34 (tag 274).
    */
   private LongPair callInfo_ = LongPair.defaultInstance();
   /**
    * Paired with the message's priority field; mask 16777216, wire field 35 (tag 282).
    */
   private AckMessage readInfo_ = AckMessage.getDefaultInstance();
   /**
    * Paired with the message's flag field; mask 33554432, wire field 36 (tag 290).
    */
   private NumericValueMessage revokeInfo_ = NumericValueMessage.getDefaultInstance();
   /**
    * Paired with the message's history field; mask 67108864, wire field 37 (tag 298).
    */
   private Int64Message forwardInfo_ = Int64Message.getDefaultInstance();
   /**
    * Paired with the message's cursor field; mask 134217728, wire field 38 (tag 306).
    */
   private LongValueMessage reactionInfo_ = LongValueMessage.getDefaultInstance();
   /**
    * Paired with the message's session field; mask 268435456, wire field 39 (tag 314).
    */
   private ReadStateHolder statusInfo_ = ReadStateHolder.getDefaultInstance();
   /**
    * Paired with the message's roster field; mask 536870912, wire field 40 (tag 322).
    */
   private SyncRequest typingInfo_ = SyncRequest.getDefaultInstance();
   /**
    * Paired with the message's presence field; mask 1073741824, wire field 41 (tag 330).
    */
   private Sequence presenceInfo_ = Sequence.getDefaultInstance();
   /**
    * Paired with the message's extension field; its mask is Integer.MIN_VALUE, bit 31, and it is
    * wire field 42 (tag 338).
    */
   private SeqNumber signatureInfo_ = SeqNumber.getDefaultInstance();
   /**
    * Paired with the message's trace field; its presence is bit 0 of bitField1_, and it is wire
    * field 43 (tag 346).
    */
   private TimeOnly trailerInfo_ = TimeOnly.getDefaultInstance();

   /**
    * Package-private, so code outside the package gets a builder through create. A new builder has
    * both bit words at zero, meaning no field is present yet.
    */
   ChatMessageBuilder() {
   }

   // Factory used by the message class to obtain a fresh builder
   static ChatMessageBuilder create() {
      return new ChatMessageBuilder();
   }

   /**
    * Reads keys until the input ends or skipField reports an end-group key, folding each
    * recognised length-delimited field into this builder. Each case seeds a fresh sub-builder with
    * the held value when its bit is set, so a field that occurs twice, or was set before decoding,
    * is merged rather than replaced. An IOException from the stream propagates, and fields already
    * decoded stay applied to this builder.
    */
   private ChatMessageBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // The loop has no bound; it ends only through the two return statements or an exception from
      // the stream.
      while(true) {
         // CodedInputStream.readTag returns 0 once the input is exhausted, and case 0 turns that
         // into a normal return.
         int tag = input.readTag();
         // Declared on every pass, but each case assigns only the builder it uses, and hasField is
         // recomputed per case from that field's own bit.
         boolean hasField;
         MessageBody.MessageBodyBuilder headerBuilder;
         KeyMessage.KeyMessageBuilder bodyBuilder;
         SyncRecordBuilder extraInfoBuilder;
         NestedMessageBuilder attachmentBuilder;
         RecordMessage.RecordMessageBuilder contentInfoBuilder;
         LongValue.LongValueBuilder replyInfoBuilder;
         BytesPayload.BytesPayloadBuilder routeInfoBuilder;
         BytesPairBuilder senderInfoBuilder;
         TimeNoticeBuilder receiverInfoBuilder;
         SeqWithIdsBuilder pushInfoBuilder;
         SeqWithIdsV2Builder groupInfoBuilder;
         BytesMessageBuilder serverInfoBuilder;
         ImMessageInfoBuilder deviceInfoBuilder;
         MessageInfoListBuilder locationInfoBuilder;
         MultiFieldMessageBuilder mediaInfoBuilder;
         MixedNumbersBuilder fileInfoBuilder;
         LongList.LongListBuilder textInfoBuilder;
         LongIdList.LongIdListBuilder imageInfoBuilder;
         ContentInfoBuilder voiceInfoBuilder;
         TokenMessage.TokenMessageBuilder videoInfoBuilder;
         TimeRangeBuilder stickerInfoBuilder;
         SecondLongPairBuilder cardInfoBuilder;
         PingMessageBuilder linkInfoBuilder;
         LongPairBuilder callInfoBuilder;
         AckMessageBuilder readInfoBuilder;
         NumericValueMessageBuilder revokeInfoBuilder;
         Int64MessageBuilder forwardInfoBuilder;
         LongValueMessageBuilder reactionInfoBuilder;
         ReadStateHolderBuilder statusInfoBuilder;
         SyncRequestBuilder typingInfoBuilder;
         SequenceBuilder presenceInfoBuilder;
         SeqNumberBuilder signatureInfoBuilder;
         TimeOnlyBuilder trailerInfoBuilder;
         switch(tag) {
            // Field number 0 is never valid in a key, so 0 can only mean the end of the input.
            case 0:
               return this;
            // A key is the field number shifted left three bits OR'd with the wire type: 10 = (1
            // << 3) | 2, field 1 with wire type 2 (length-delimited), the only wire type these
            // cases read.
            case 10:
               // A new sub-builder is made per occurrence. If bit 0 is set, it is first seeded
               // with header_, then readMessage reads the wire bytes into the same builder, so the
               // held value is the base the new bytes are added to.
               headerBuilder = MessageBody.newBuilder();
               if((this.bitField0_ & 1) == 1) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  headerBuilder.mergeFromMessage(this.header_);
               }

               input.readMessage(headerBuilder, extensionRegistry);
               // setHeader stores the merged result and sets bit 0, so a later occurrence of field
               // 1 seeds from it.
               this.setHeader(headerBuilder.buildUnchecked());
               break;
            case 18:
               bodyBuilder = KeyMessage.newBuilder();
               if((this.bitField0_ & 2) == 2) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  bodyBuilder.mergeFromMessage(this.body_);
               }

               input.readMessage(bodyBuilder, extensionRegistry);
               this.setBody(bodyBuilder.buildUnchecked());
               break;
            // 26 = (3 << 3) | 2; the cases run in field-number order.
            case 26:
               extraInfoBuilder = SyncRecord.newBuilder();
               if((this.bitField0_ & 4) == 4) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  extraInfoBuilder.mergeFromMessage(this.extraInfo_);
               }

               input.readMessage(extraInfoBuilder, extensionRegistry);
               this.setExtraInfo(extraInfoBuilder.buildUnchecked());
               break;
            // This sub-builder is seeded through mergeFrom and finished with buildPartialMessage
            // rather than mergeFromMessage and buildUnchecked; the seed, read and set order is
            // unchanged.
            case 34:
               attachmentBuilder = NestedMessage.newBuilder();
               if((this.bitField0_ & 8) == 8) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  attachmentBuilder.mergeFrom(this.attachment_);
               }

               input.readMessage(attachmentBuilder, extensionRegistry);
               this.setAttachment(attachmentBuilder.buildPartialMessage());
               break;
            case 42:
               contentInfoBuilder = RecordMessage.newBuilder();
               if((this.bitField0_ & 16) == 16) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  contentInfoBuilder.mergeFromMessage(this.contentInfo_);
               }

               input.readMessage(contentInfoBuilder, extensionRegistry);
               this.setContentInfo(contentInfoBuilder.buildUnchecked());
               break;
            case 50:
               replyInfoBuilder = LongValue.newBuilder();
               if((this.bitField0_ & 32) == 32) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  replyInfoBuilder.mergeFromMessage(this.replyInfo_);
               }

               input.readMessage(replyInfoBuilder, extensionRegistry);
               this.setReplyInfo(replyInfoBuilder.buildUnchecked());
               break;
            case 58:
               routeInfoBuilder = BytesPayload.newBuilder();
               if((this.bitField0_ & 64) == 64) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  routeInfoBuilder.mergeFromMessage(this.routeInfo_);
               }

               input.readMessage(routeInfoBuilder, extensionRegistry);
               this.setRouteInfo(routeInfoBuilder.buildUnchecked());
               break;
            // From here several sub-builders are seeded through mergeMessage and finished with
            // buildInternal; only the method names differ, the flow is the same.
            case 66:
               senderInfoBuilder = BytesPairMessage.newBuilder();
               if((this.bitField0_ & 128) == 128) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  senderInfoBuilder.mergeMessage(this.senderInfo_);
               }

               input.readMessage(senderInfoBuilder, extensionRegistry);
               this.setSenderInfo(senderInfoBuilder.buildInternal());
               break;
            case 74:
               receiverInfoBuilder = TimeNotice.newBuilder();
               if((this.bitField0_ & 256) == 256) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  receiverInfoBuilder.mergeMessage(this.receiverInfo_);
               }

               input.readMessage(receiverInfoBuilder, extensionRegistry);
               this.setReceiverInfo(receiverInfoBuilder.buildInternal());
               break;
            case 82:
               pushInfoBuilder = SeqWithIds.newBuilder();
               if((this.bitField0_ & 512) == 512) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  pushInfoBuilder.mergeMessage(this.pushInfo_);
               }

               input.readMessage(pushInfoBuilder, extensionRegistry);
               this.setPushInfo(pushInfoBuilder.buildInternal());
               break;
            case 90:
               groupInfoBuilder = SeqWithIdsV2.newBuilder();
               if((this.bitField0_ & 1024) == 1024) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  groupInfoBuilder.mergeMessage(this.groupInfo_);
               }

               input.readMessage(groupInfoBuilder, extensionRegistry);
               this.setGroupInfo(groupInfoBuilder.buildInternal());
               break;
            case 98:
               serverInfoBuilder = BytesMessage.newBuilder();
               if((this.bitField0_ & 2048) == 2048) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  serverInfoBuilder.mergeMessage(this.serverInfo_);
               }

               input.readMessage(serverInfoBuilder, extensionRegistry);
               this.setServerInfo(serverInfoBuilder.buildInternal());
               break;
            // This type is finished with buildMessage; the seeding and reading follow the same
            // pattern as the other cases.
            case 106:
               deviceInfoBuilder = ImMessageInfo.newBuilder();
               if((this.bitField0_ & 4096) == 4096) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  deviceInfoBuilder.mergeMessage(this.deviceInfo_);
               }

               input.readMessage(deviceInfoBuilder, extensionRegistry);
               this.setDeviceInfo(deviceInfoBuilder.buildMessage());
               break;
            case 114:
               locationInfoBuilder = MessageInfoList.newBuilder();
               if((this.bitField0_ & 8192) == 8192) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  locationInfoBuilder.mergeMessage(this.locationInfo_);
               }

               input.readMessage(locationInfoBuilder, extensionRegistry);
               this.setLocationInfo(locationInfoBuilder.buildUnchecked());
               break;
            case 122:
               mediaInfoBuilder = MultiFieldMessage.newBuilder();
               if((this.bitField0_ & 16384) == 16384) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  mediaInfoBuilder.mergeFrom(this.mediaInfo_);
               }

               input.readMessage(mediaInfoBuilder, extensionRegistry);
               this.setMediaInfo(mediaInfoBuilder.buildPartialMessage());
               break;
            // 130 is field 16. The next case is 146, field 18, so a key for field 17 falls to
            // default and is skipped.
            case 130:
               fileInfoBuilder = MixedNumbers.newBuilder();
               if((this.bitField0_ & 32768) == 32768) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  fileInfoBuilder.mergeFromMessage(this.fileInfo_);
               }

               input.readMessage(fileInfoBuilder, extensionRegistry);
               this.setFileInfo(fileInfoBuilder.buildUnchecked());
               break;
            case 146:
               textInfoBuilder = LongList.newBuilder();
               if((this.bitField0_ & 65536) == 65536) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  textInfoBuilder.mergeFromMessage(this.textInfo_);
               }

               input.readMessage(textInfoBuilder, extensionRegistry);
               this.setTextInfo(textInfoBuilder.buildUnchecked());
               break;
            case 154:
               imageInfoBuilder = LongIdList.newBuilder();
               if((this.bitField0_ & 131072) == 131072) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  imageInfoBuilder.mergeFromMessage(this.imageInfo_);
               }

               input.readMessage(imageInfoBuilder, extensionRegistry);
               this.setImageInfo(imageInfoBuilder.buildUnchecked());
               break;
            // Seeding here goes through mergeContent; the rest matches the other cases.
            case 162:
               voiceInfoBuilder = ContentInfo.newBuilder();
               if((this.bitField0_ & 262144) == 262144) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  voiceInfoBuilder.mergeContent(this.voiceInfo_);
               }

               input.readMessage(voiceInfoBuilder, extensionRegistry);
               this.setVoiceInfo(voiceInfoBuilder.buildInternal());
               break;
            // 186 is field 23; keys for fields 21 and 22 have no case and reach default.
            case 186:
               videoInfoBuilder = TokenMessage.newBuilder();
               if((this.bitField0_ & 524288) == 524288) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  videoInfoBuilder.mergeFromMessage(this.videoInfo_);
               }

               input.readMessage(videoInfoBuilder, extensionRegistry);
               this.setVideoInfo(videoInfoBuilder.buildUnchecked());
               break;
            // 250 is field 31; keys for fields 24 to 30 have no case and are skipped. This
            // sub-builder is seeded through mergeTimeRange.
            case 250:
               stickerInfoBuilder = TimeRange.newBuilder();
               if((this.bitField0_ & 1048576) == 1048576) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  stickerInfoBuilder.mergeTimeRange(this.stickerInfo_);
               }

               input.readMessage(stickerInfoBuilder, extensionRegistry);
               this.setStickerInfo(stickerInfoBuilder.buildUnchecked());
               break;
            case 258:
               cardInfoBuilder = SecondLongPair.newBuilder();
               if((this.bitField0_ & 2097152) == 2097152) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  cardInfoBuilder.mergeFromMessage(this.cardInfo_);
               }

               input.readMessage(cardInfoBuilder, extensionRegistry);
               this.setCardInfo(cardInfoBuilder.buildUnchecked());
               break;
            case 266:
               linkInfoBuilder = PingMessage.newBuilder();
               if((this.bitField0_ & 4194304) == 4194304) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  linkInfoBuilder.mergeFromMessage(this.linkInfo_);
               }

               input.readMessage(linkInfoBuilder, extensionRegistry);
               this.setLinkInfo(linkInfoBuilder.buildUnchecked());
               break;
            case 274:
               callInfoBuilder = LongPair.newBuilder();
               if((this.bitField0_ & 8388608) == 8388608) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  callInfoBuilder.mergeFromMessage(this.callInfo_);
               }

               input.readMessage(callInfoBuilder, extensionRegistry);
               this.setCallInfo(callInfoBuilder.buildUnchecked());
               break;
            case 282:
               readInfoBuilder = AckMessage.newBuilder();
               if((this.bitField0_ & 16777216) == 16777216) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  readInfoBuilder.mergeFromMessage(this.readInfo_);
               }

               input.readMessage(readInfoBuilder, extensionRegistry);
               this.setReadInfo(readInfoBuilder.buildUnchecked());
               break;
            case 290:
               revokeInfoBuilder = NumericValueMessage.newBuilder();
               if((this.bitField0_ & 33554432) == 33554432) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  revokeInfoBuilder.mergeMessage(this.revokeInfo_);
               }

               input.readMessage(revokeInfoBuilder, extensionRegistry);
               this.setRevokeInfo(revokeInfoBuilder.buildMessage());
               break;
            case 298:
               forwardInfoBuilder = Int64Message.newBuilder();
               if((this.bitField0_ & 67108864) == 67108864) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  forwardInfoBuilder.mergeFrom(this.forwardInfo_);
               }

               input.readMessage(forwardInfoBuilder, extensionRegistry);
               this.setForwardInfo(forwardInfoBuilder.buildPartialMessage());
               break;
            case 306:
               reactionInfoBuilder = LongValueMessage.newBuilder();
               if((this.bitField0_ & 134217728) == 134217728) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  reactionInfoBuilder.mergeMessage(this.reactionInfo_);
               }

               input.readMessage(reactionInfoBuilder, extensionRegistry);
               this.setReactionInfo(reactionInfoBuilder.buildMessage());
               break;
            case 314:
               statusInfoBuilder = ReadStateHolder.newBuilder();
               if((this.bitField0_ & 268435456) == 268435456) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  statusInfoBuilder.mergeMessage(this.statusInfo_);
               }

               input.readMessage(statusInfoBuilder, extensionRegistry);
               this.setStatusInfo(statusInfoBuilder.buildPartialMessage());
               break;
            case 322:
               typingInfoBuilder = SyncRequest.newBuilder();
               if((this.bitField0_ & 536870912) == 536870912) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  typingInfoBuilder.mergeMessage(this.typingInfo_);
               }

               input.readMessage(typingInfoBuilder, extensionRegistry);
               this.setTypingInfo(typingInfoBuilder.buildPartialMessage());
               break;
            case 330:
               presenceInfoBuilder = Sequence.newBuilder();
               if((this.bitField0_ & 1073741824) == 1073741824) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  presenceInfoBuilder.mergeMessage(this.presenceInfo_);
               }

               input.readMessage(presenceInfoBuilder, extensionRegistry);
               this.setPresenceInfo(presenceInfoBuilder.buildPartialMessage());
               break;
            // Field 42 uses the sign bit. Masking with Integer.MIN_VALUE leaves only bit 31, so
            // the result equals Integer.MIN_VALUE exactly when that bit is set, even though both
            // values are negative.
            case 338:
               signatureInfoBuilder = SeqNumber.newBuilder();
               if((this.bitField0_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  signatureInfoBuilder.mergeMessage(this.signatureInfo_);
               }

               input.readMessage(signatureInfoBuilder, extensionRegistry);
               this.setSignatureInfo(signatureInfoBuilder.buildInternal());
               break;
            // Field 43, the last case, is the only one whose presence is read from and written to
            // bitField1_.
            case 346:
               trailerInfoBuilder = TimeOnly.newBuilder();
               if((this.bitField1_ & 1) == 1) {
                  hasField = true;
               } else {
                  hasField = false;
               }

               if(hasField) {
                  trailerInfoBuilder.mergeMessage(this.trailerInfo_);
               }

               input.readMessage(trailerInfoBuilder, extensionRegistry);
               this.setTrailerInfo(trailerInfoBuilder.buildInternal());
               break;
            // Any key without a case goes to skipField, including one for a field number
            // this builder does not hold. A false result stops reading and returns what has been
            // merged so far.
            default:
               if(!input.skipField(tag)) {
                  return this;
               }
         }
      }
   }

   /**
    * Puts each field back to its type's default instance and clears its bit, pairing every reset
    * with its own mask so a reset field cannot still look present. Each clearing constant is the
    * bitwise complement of the mask: -2 is ~1, -3 is ~2, -5 is ~4, and in general -(m + 1) equals
    * ~m for a mask m.
    */
   private ChatMessageBuilder clearFields() {
      // This calls the base implementation, not the clear override below, so clearing does not
      // recurse.
      super.clear();
      // Example: with bitField0_ = 7 (header_, body_ and extraInfo_ present), the -2 step leaves
      // 6, the -3 step leaves 4, and the -5 step leaves 0.
      this.header_ = MessageBody.getDefaultInstance();
      this.bitField0_ &= -2;
      this.body_ = KeyMessage.getDefaultInstance();
      this.bitField0_ &= -3;
      this.extraInfo_ = SyncRecord.getDefaultInstance();
      this.bitField0_ &= -5;
      this.attachment_ = NestedMessage.getDefaultInstance();
      this.bitField0_ &= -9;
      this.contentInfo_ = RecordMessage.getDefaultInstance();
      this.bitField0_ &= -17;
      this.replyInfo_ = LongValue.getDefaultInstance();
      this.bitField0_ &= -33;
      this.routeInfo_ = BytesPayload.getDefaultInstance();
      this.bitField0_ &= -65;
      this.senderInfo_ = BytesPairMessage.getDefaultInstance();
      this.bitField0_ &= -129;
      this.receiverInfo_ = TimeNotice.getDefaultInstance();
      this.bitField0_ &= -257;
      this.pushInfo_ = SeqWithIds.getDefaultInstance();
      this.bitField0_ &= -513;
      this.groupInfo_ = SeqWithIdsV2.getDefaultInstance();
      this.bitField0_ &= -1025;
      this.serverInfo_ = BytesMessage.getDefaultInstance();
      this.bitField0_ &= -2049;
      this.deviceInfo_ = ImMessageInfo.getDefaultInstance();
      this.bitField0_ &= -4097;
      this.locationInfo_ = MessageInfoList.getDefaultInstance();
      this.bitField0_ &= -8193;
      this.mediaInfo_ = MultiFieldMessage.getDefaultInstance();
      this.bitField0_ &= -16385;
      this.fileInfo_ = MixedNumbers.defaultInstance();
      this.bitField0_ &= -32769;
      this.textInfo_ = LongList.getDefaultInstance();
      this.bitField0_ &= -65537;
      this.imageInfo_ = LongIdList.getDefaultInstance();
      this.bitField0_ &= -131073;
      this.voiceInfo_ = ContentInfo.getDefaultInstance();
      this.bitField0_ &= -262145;
      this.videoInfo_ = TokenMessage.getDefaultInstance();
      this.bitField0_ &= -524289;
      this.stickerInfo_ = TimeRange.getDefaultInstance();
      this.bitField0_ &= -1048577;
      this.cardInfo_ = SecondLongPair.defaultInstance();
      this.bitField0_ &= -2097153;
      this.linkInfo_ = PingMessage.getDefaultInstance();
      this.bitField0_ &= -4194305;
      this.callInfo_ = LongPair.defaultInstance();
      this.bitField0_ &= -8388609;
      this.readInfo_ = AckMessage.getDefaultInstance();
      this.bitField0_ &= -16777217;
      this.revokeInfo_ = NumericValueMessage.getDefaultInstance();
      this.bitField0_ &= -33554433;
      this.forwardInfo_ = Int64Message.getDefaultInstance();
      this.bitField0_ &= -67108865;
      this.reactionInfo_ = LongValueMessage.getDefaultInstance();
      this.bitField0_ &= -134217729;
      this.statusInfo_ = ReadStateHolder.getDefaultInstance();
      this.bitField0_ &= -268435457;
      this.typingInfo_ = SyncRequest.getDefaultInstance();
      this.bitField0_ &= -536870913;
      this.presenceInfo_ = Sequence.getDefaultInstance();
      this.bitField0_ &= -1073741825;
      this.signatureInfo_ = SeqNumber.getDefaultInstance();
      // Integer.MAX_VALUE is ~Integer.MIN_VALUE, every bit except the sign bit, so this clears bit
      // 31 in the same complement pattern as the steps above.
      this.bitField0_ &= Integer.MAX_VALUE;
      this.trailerInfo_ = TimeOnly.getDefaultInstance();
      // Only bit 0 of bitField1_ is ever set, so clearing it leaves that word at zero.
      this.bitField1_ &= -2;
      return this;
   }

   /**
    * Builds an ImMessage from the current state without the initialization check and merges it
    * into a new builder. buildUnchecked always returns a new object, so mergeFromMessage's
    * identity check never skips this merge. The new builder has no bits set, so each field the
    * message reports present is stored by reference, and a later setter on either builder replaces
    * only its own reference.
    */
   private ChatMessageBuilder cloneBuilder() {
      return (new ChatMessageBuilder()).mergeFromMessage(this.buildUnchecked());
   }

   /**
    * Replaces textInfo_ outright, with no merge, and marks it present. A null argument throws
    * before any state changes. The tag 146 case calls this after its own merge.
    */
   public final ChatMessageBuilder setTextInfo(LongList value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.textInfo_ = value;
         this.bitField0_ |= 65536;
         return this;
      }
   }

   /**
    * Same replace-and-mark pattern for contentInfo_, with mask 16; the tag 42 case uses it.
    */
   public final ChatMessageBuilder setContentInfo(RecordMessage value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.contentInfo_ = value;
         this.bitField0_ |= 16;
         return this;
      }
   }

   /**
    * Replaces imageInfo_ and sets mask 131072; reached from the tag 154 case.
    */
   public final ChatMessageBuilder setImageInfo(LongIdList value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.imageInfo_ = value;
         this.bitField0_ |= 131072;
         return this;
      }
   }

   /**
    * Replaces replyInfo_ and sets mask 32; reached from the tag 50 case.
    */
   public final ChatMessageBuilder setReplyInfo(LongValue value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.replyInfo_ = value;
         this.bitField0_ |= 32;
         return this;
      }
   }

   /**
    * Replaces routeInfo_ and sets mask 64; reached from the tag 58 case.
    */
   public final ChatMessageBuilder setRouteInfo(BytesPayload value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.routeInfo_ = value;
         this.bitField0_ |= 64;
         return this;
      }
   }

   /**
    * Replaces pushInfo_ and sets mask 512; reached from the tag 82 case.
    */
   public final ChatMessageBuilder setPushInfo(SeqWithIds value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.pushInfo_ = value;
         this.bitField0_ |= 512;
         return this;
      }
   }

   /**
    * OR with Integer.MIN_VALUE sets only bit 31 and leaves the other 31 presence bits as they
    * were. The tag 338 case calls this.
    */
   public final ChatMessageBuilder setSignatureInfo(SeqNumber value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.signatureInfo_ = value;
         this.bitField0_ |= Integer.MIN_VALUE;
         return this;
      }
   }

   /**
    * Replaces senderInfo_ and sets mask 128; reached from the tag 66 case.
    */
   public final ChatMessageBuilder setSenderInfo(BytesPairMessage value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.senderInfo_ = value;
         this.bitField0_ |= 128;
         return this;
      }
   }

   /**
    * Replaces groupInfo_ and sets mask 1024; reached from the tag 90 case.
    */
   public final ChatMessageBuilder setGroupInfo(SeqWithIdsV2 value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.groupInfo_ = value;
         this.bitField0_ |= 1024;
         return this;
      }
   }

   /**
    * The only setter that writes bitField1_; bitField0_ is left untouched. The tag 346 case calls
    * it.
    */
   public final ChatMessageBuilder setTrailerInfo(TimeOnly value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.trailerInfo_ = value;
         this.bitField1_ |= 1;
         return this;
      }
   }

   /**
    * Replaces receiverInfo_ and sets mask 256; reached from the tag 74 case.
    */
   public final ChatMessageBuilder setReceiverInfo(TimeNotice value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.receiverInfo_ = value;
         this.bitField0_ |= 256;
         return this;
      }
   }

   /**
    * Replaces serverInfo_ and sets mask 2048; reached from the tag 98 case.
    */
   public final ChatMessageBuilder setServerInfo(BytesMessage value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.serverInfo_ = value;
         this.bitField0_ |= 2048;
         return this;
      }
   }

   /**
    * Copies each field that other reports present, walking the 33 fields in bit order. Where this
    * builder already holds a non-default value, the two are combined through that type's builder,
    * seeded with the held value and then given other's value; otherwise other's value is stored by
    * reference. The body is skipped only when other is the shared default instance, compared by
    * identity, so a separate but empty ImMessage still goes through every has check.
    */
   public final ChatMessageBuilder mergeFromMessage(ImMessage other) {
      if(other != ImMessage.defaultInstance()) {
         MessageBody header;
         if(other.hasHeader()) {
            header = other.getHeader();
            // Both tests are needed. The bit alone is also set after
            // setHeader(MessageBody.getDefaultInstance()), and in that case header is simply taken
            // by reference. Example: bit clear, or header_ still the default, gives header_ =
            // header; bit set with any other value gives a merged copy.
            if((this.bitField0_ & 1) == 1 && this.header_ != MessageBody.getDefaultInstance()) {
               this.header_ = MessageBody.newBuilderFrom(this.header_).mergeFromMessage(header).buildUnchecked();
            } else {
               this.header_ = header;
            }

            // The bit is set in both branches, so header_ counts as present afterward even if
            // other's value was itself the default.
            this.bitField0_ |= 1;
         }

         KeyMessage body;
         if(other.hasBody()) {
            body = other.getBody();
            if((this.bitField0_ & 2) == 2 && this.body_ != KeyMessage.getDefaultInstance()) {
               this.body_ = KeyMessage.newBuilderFrom(this.body_).mergeFromMessage(body).buildUnchecked();
            } else {
               this.body_ = body;
            }

            this.bitField0_ |= 2;
         }

         SyncRecord extraInfo;
         // Presence and value come from other's sender pair, while the result goes into
         // extraInfo_. buildUnchecked later writes extraInfo_ back to the message's sender field.
         if(other.hasSender()) {
            extraInfo = other.getSender();
            if((this.bitField0_ & 4) == 4 && this.extraInfo_ != SyncRecord.getDefaultInstance()) {
               this.extraInfo_ = SyncRecord.newBuilderFrom(this.extraInfo_).mergeFromMessage(extraInfo).buildUnchecked();
            } else {
               this.extraInfo_ = extraInfo;
            }

            this.bitField0_ |= 4;
         }

         NestedMessage attachment;
         if(other.hasReceiver()) {
            attachment = other.getReceiver();
            if((this.bitField0_ & 8) == 8 && this.attachment_ != NestedMessage.getDefaultInstance()) {
               // Combined via newBuilder(value), mergeFrom and buildPartialMessage instead of the
               // newBuilderFrom chain; the branch choice is the same as for the other fields.
               this.attachment_ = NestedMessage.newBuilder(this.attachment_).mergeFrom(attachment).buildPartialMessage();
            } else {
               this.attachment_ = attachment;
            }

            this.bitField0_ |= 8;
         }

         RecordMessage contentInfo;
         if(other.hasContent()) {
            contentInfo = other.getContent();
            if((this.bitField0_ & 16) == 16 && this.contentInfo_ != RecordMessage.getDefaultInstance()) {
               this.contentInfo_ = RecordMessage.newBuilderFrom(this.contentInfo_).mergeFromMessage(contentInfo).buildUnchecked();
            } else {
               this.contentInfo_ = contentInfo;
            }

            this.bitField0_ |= 16;
         }

         LongValue replyInfo;
         if(other.hasExtras()) {
            replyInfo = other.getExtras();
            if((this.bitField0_ & 32) == 32 && this.replyInfo_ != LongValue.getDefaultInstance()) {
               this.replyInfo_ = LongValue.newBuilderFrom(this.replyInfo_).mergeFromMessage(replyInfo).buildUnchecked();
            } else {
               this.replyInfo_ = replyInfo;
            }

            this.bitField0_ |= 32;
         }

         BytesPayload routeInfo;
         if(other.hasMeta()) {
            routeInfo = other.getMeta();
            if((this.bitField0_ & 64) == 64 && this.routeInfo_ != BytesPayload.getDefaultInstance()) {
               this.routeInfo_ = BytesPayload.newBuilderFrom(this.routeInfo_).mergeFromMessage(routeInfo).buildUnchecked();
            } else {
               this.routeInfo_ = routeInfo;
            }

            this.bitField0_ |= 64;
         }

         BytesPairMessage senderInfo;
         if(other.hasTarget()) {
            senderInfo = other.getTarget();
            if((this.bitField0_ & 128) == 128 && this.senderInfo_ != BytesPairMessage.getDefaultInstance()) {
               // This type's merge goes through mergeMessage and buildInternal; the presence and
               // default tests are unchanged.
               this.senderInfo_ = BytesPairMessage.newBuilderFrom(this.senderInfo_).mergeMessage(senderInfo).buildInternal();
            } else {
               this.senderInfo_ = senderInfo;
            }

            this.bitField0_ |= 128;
         }

         TimeNotice receiverInfo;
         if(other.hasLocation()) {
            receiverInfo = other.getLocation();
            if((this.bitField0_ & 256) == 256 && this.receiverInfo_ != TimeNotice.getDefaultInstance()) {
               this.receiverInfo_ = TimeNotice.newBuilderFrom(this.receiverInfo_).mergeMessage(receiverInfo).buildInternal();
            } else {
               this.receiverInfo_ = receiverInfo;
            }

            this.bitField0_ |= 256;
         }

         SeqWithIds pushInfo;
         if(other.hasAttachment()) {
            pushInfo = other.getAttachment();
            if((this.bitField0_ & 512) == 512 && this.pushInfo_ != SeqWithIds.getDefaultInstance()) {
               this.pushInfo_ = SeqWithIds.newBuilderFrom(this.pushInfo_).mergeMessage(pushInfo).buildInternal();
            } else {
               this.pushInfo_ = pushInfo;
            }

            this.bitField0_ |= 512;
         }

         SeqWithIdsV2 groupInfo;
         if(other.hasNotice()) {
            groupInfo = other.getNotice();
            if((this.bitField0_ & 1024) == 1024 && this.groupInfo_ != SeqWithIdsV2.getDefaultInstance()) {
               this.groupInfo_ = SeqWithIdsV2.newBuilderFrom(this.groupInfo_).mergeMessage(groupInfo).buildInternal();
            } else {
               this.groupInfo_ = groupInfo;
            }

            this.bitField0_ |= 1024;
         }

         BytesMessage serverInfo;
         if(other.hasStatus()) {
            serverInfo = other.getStatus();
            if((this.bitField0_ & 2048) == 2048 && this.serverInfo_ != BytesMessage.getDefaultInstance()) {
               this.serverInfo_ = BytesMessage.newBuilderFrom(this.serverInfo_).mergeMessage(serverInfo).buildInternal();
            } else {
               this.serverInfo_ = serverInfo;
            }

            this.bitField0_ |= 2048;
         }

         ImMessageInfo deviceInfo;
         if(other.hasTimestamp()) {
            deviceInfo = other.getTimestamp();
            if((this.bitField0_ & 4096) == 4096 && this.deviceInfo_ != ImMessageInfo.getDefaultInstance()) {
               // Finished with buildMessage; the presence and default tests are unchanged.
               this.deviceInfo_ = ImMessageInfo.newBuilderFrom(this.deviceInfo_).mergeMessage(deviceInfo).buildMessage();
            } else {
               this.deviceInfo_ = deviceInfo;
            }

            this.bitField0_ |= 4096;
         }

         MessageInfoList locationInfo;
         if(other.hasReply()) {
            locationInfo = other.getReply();
            if((this.bitField0_ & 8192) == 8192 && this.locationInfo_ != MessageInfoList.getDefaultInstance()) {
               this.locationInfo_ = MessageInfoList.newBuilderFrom(this.locationInfo_).mergeMessage(locationInfo).buildUnchecked();
            } else {
               this.locationInfo_ = locationInfo;
            }

            this.bitField0_ |= 8192;
         }

         MultiFieldMessage mediaInfo;
         if(other.hasQuote()) {
            mediaInfo = other.getQuote();
            if((this.bitField0_ & 16384) == 16384 && this.mediaInfo_ != MultiFieldMessage.getDefaultInstance()) {
               this.mediaInfo_ = MultiFieldMessage.newBuilder(this.mediaInfo_).mergeFrom(mediaInfo).buildPartialMessage();
            } else {
               this.mediaInfo_ = mediaInfo;
            }

            this.bitField0_ |= 16384;
         }

         MixedNumbers fileInfo;
         if(other.hasMention()) {
            fileInfo = other.getMention();
            if((this.bitField0_ & 32768) == 32768 && this.fileInfo_ != MixedNumbers.defaultInstance()) {
               this.fileInfo_ = MixedNumbers.newBuilderFrom(this.fileInfo_).mergeFromMessage(fileInfo).buildUnchecked();
            } else {
               this.fileInfo_ = fileInfo;
            }

            this.bitField0_ |= 32768;
         }

         LongList textInfo;
         if(other.hasForward()) {
            textInfo = other.getForward();
            if((this.bitField0_ & 65536) == 65536 && this.textInfo_ != LongList.getDefaultInstance()) {
               this.textInfo_ = LongList.newBuilderFrom(this.textInfo_).mergeFromMessage(textInfo).buildUnchecked();
            } else {
               this.textInfo_ = textInfo;
            }

            this.bitField0_ |= 65536;
         }

         LongIdList imageInfo;
         if(other.hasRecall()) {
            imageInfo = other.getRecall();
            if((this.bitField0_ & 131072) == 131072 && this.imageInfo_ != LongIdList.getDefaultInstance()) {
               this.imageInfo_ = LongIdList.newBuilderFrom(this.imageInfo_).mergeFromMessage(imageInfo).buildUnchecked();
            } else {
               this.imageInfo_ = imageInfo;
            }

            this.bitField0_ |= 131072;
         }

         ContentInfo voiceInfo;
         if(other.hasGroup()) {
            voiceInfo = other.getGroup();
            if((this.bitField0_ & 262144) == 262144 && this.voiceInfo_ != ContentInfo.getDefaultInstance()) {
               // This type's seeded builder comes from builderFrom and merges through
               // mergeContent.
               this.voiceInfo_ = ContentInfo.builderFrom(this.voiceInfo_).mergeContent(voiceInfo).buildInternal();
            } else {
               this.voiceInfo_ = voiceInfo;
            }

            this.bitField0_ |= 262144;
         }

         TokenMessage videoInfo;
         if(other.hasTyping()) {
            videoInfo = other.getTyping();
            if((this.bitField0_ & 524288) == 524288 && this.videoInfo_ != TokenMessage.getDefaultInstance()) {
               this.videoInfo_ = TokenMessage.newBuilderFrom(this.videoInfo_).mergeFromMessage(videoInfo).buildUnchecked();
            } else {
               this.videoInfo_ = videoInfo;
            }

            this.bitField0_ |= 524288;
         }

         TimeRange stickerInfo;
         if(other.hasRead()) {
            stickerInfo = other.getRead();
            if((this.bitField0_ & 1048576) == 1048576 && this.stickerInfo_ != TimeRange.getDefaultInstance()) {
               // Merges through mergeTimeRange on a builder from newBuilderFrom.
               this.stickerInfo_ = TimeRange.newBuilderFrom(this.stickerInfo_).mergeTimeRange(stickerInfo).buildUnchecked();
            } else {
               this.stickerInfo_ = stickerInfo;
            }

            this.bitField0_ |= 1048576;
         }

         SecondLongPair cardInfo;
         if(other.hasDelivery()) {
            cardInfo = other.getDelivery();
            if((this.bitField0_ & 2097152) == 2097152 && this.cardInfo_ != SecondLongPair.defaultInstance()) {
               this.cardInfo_ = SecondLongPair.newBuilderFrom(this.cardInfo_).mergeFromMessage(cardInfo).buildUnchecked();
            } else {
               this.cardInfo_ = cardInfo;
            }

            this.bitField0_ |= 2097152;
         }

         PingMessage linkInfo;
         if(other.hasAck()) {
            linkInfo = other.getAck();
            if((this.bitField0_ & 4194304) == 4194304 && this.linkInfo_ != PingMessage.getDefaultInstance()) {
               this.linkInfo_ = PingMessage.newBuilderFrom(this.linkInfo_).mergeFromMessage(linkInfo).buildUnchecked();
            } else {
               this.linkInfo_ = linkInfo;
            }

            this.bitField0_ |= 4194304;
         }

         LongPair callInfo;
         if(other.hasTag()) {
            callInfo = other.getTag();
            if((this.bitField0_ & 8388608) == 8388608 && this.callInfo_ != LongPair.defaultInstance()) {
               this.callInfo_ = LongPair.newBuilderFrom(this.callInfo_).mergeFromMessage(callInfo).buildUnchecked();
            } else {
               this.callInfo_ = callInfo;
            }

            this.bitField0_ |= 8388608;
         }

         AckMessage readInfo;
         if(other.hasPriority()) {
            readInfo = other.getPriority();
            if((this.bitField0_ & 16777216) == 16777216 && this.readInfo_ != AckMessage.getDefaultInstance()) {
               this.readInfo_ = AckMessage.newBuilderFrom(this.readInfo_).mergeFromMessage(readInfo).buildUnchecked();
            } else {
               this.readInfo_ = readInfo;
            }

            this.bitField0_ |= 16777216;
         }

         NumericValueMessage revokeInfo;
         if(other.hasFlag()) {
            revokeInfo = other.getFlag();
            if((this.bitField0_ & 33554432) == 33554432 && this.revokeInfo_ != NumericValueMessage.getDefaultInstance()) {
               // Uses newBuilder(value) with mergeMessage and buildMessage for this type.
               this.revokeInfo_ = NumericValueMessage.newBuilder(this.revokeInfo_).mergeMessage(revokeInfo).buildMessage();
            } else {
               this.revokeInfo_ = revokeInfo;
            }

            this.bitField0_ |= 33554432;
         }

         Int64Message forwardInfo;
         if(other.hasHistory()) {
            forwardInfo = other.getHistory();
            if((this.bitField0_ & 67108864) == 67108864 && this.forwardInfo_ != Int64Message.getDefaultInstance()) {
               this.forwardInfo_ = Int64Message.newBuilder(this.forwardInfo_).mergeFrom(forwardInfo).buildPartialMessage();
            } else {
               this.forwardInfo_ = forwardInfo;
            }

            this.bitField0_ |= 67108864;
         }

         LongValueMessage reactionInfo;
         if(other.hasCursor()) {
            reactionInfo = other.getCursor();
            if((this.bitField0_ & 134217728) == 134217728 && this.reactionInfo_ != LongValueMessage.getDefaultInstance()) {
               this.reactionInfo_ = LongValueMessage.newBuilder(this.reactionInfo_).mergeMessage(reactionInfo).buildMessage();
            } else {
               this.reactionInfo_ = reactionInfo;
            }

            this.bitField0_ |= 134217728;
         }

         ReadStateHolder statusInfo;
         if(other.hasSession()) {
            statusInfo = other.getSession();
            if((this.bitField0_ & 268435456) == 268435456 && this.statusInfo_ != ReadStateHolder.getDefaultInstance()) {
               // The seeded builder comes from newBuilderFrom and is finished with
               // buildPartialMessage.
               this.statusInfo_ = ReadStateHolder.newBuilderFrom(this.statusInfo_).mergeMessage(statusInfo).buildPartialMessage();
            } else {
               this.statusInfo_ = statusInfo;
            }

            this.bitField0_ |= 268435456;
         }

         SyncRequest typingInfo;
         if(other.hasRoster()) {
            typingInfo = other.getRoster();
            if((this.bitField0_ & 536870912) == 536870912 && this.typingInfo_ != SyncRequest.getDefaultInstance()) {
               this.typingInfo_ = SyncRequest.newBuilderFrom(this.typingInfo_).mergeMessage(typingInfo).buildPartialMessage();
            } else {
               this.typingInfo_ = typingInfo;
            }

            this.bitField0_ |= 536870912;
         }

         Sequence presenceInfo;
         if(other.hasPresence()) {
            presenceInfo = other.getPresence();
            if((this.bitField0_ & 1073741824) == 1073741824 && this.presenceInfo_ != Sequence.getDefaultInstance()) {
               this.presenceInfo_ = Sequence.newBuilderFrom(this.presenceInfo_).mergeMessage(presenceInfo).buildPartialMessage();
            } else {
               this.presenceInfo_ = presenceInfo;
            }

            this.bitField0_ |= 1073741824;
         }

         SeqNumber signatureInfo;
         if(other.hasExtension()) {
            signatureInfo = other.getExtension();
            // Same sign-bit test as in mergeFromStream: only bit 31 survives the mask, and it
            // equals Integer.MIN_VALUE only when set.
            if((this.bitField0_ & Integer.MIN_VALUE) == Integer.MIN_VALUE && this.signatureInfo_ != SeqNumber.getDefaultInstance()) {
               this.signatureInfo_ = SeqNumber.newBuilderFrom(this.signatureInfo_).mergeMessage(signatureInfo).buildInternal();
            } else {
               this.signatureInfo_ = signatureInfo;
            }

            this.bitField0_ |= Integer.MIN_VALUE;
         }

         TimeOnly trailerInfo;
         if(other.hasTrace()) {
            trailerInfo = other.getTrace();
            // Presence for this last field is tested and set in bitField1_, not bitField0_.
            if((this.bitField1_ & 1) == 1 && this.trailerInfo_ != TimeOnly.getDefaultInstance()) {
               this.trailerInfo_ = TimeOnly.newBuilderFrom(this.trailerInfo_).mergeMessage(trailerInfo).buildInternal();
            } else {
               this.trailerInfo_ = trailerInfo;
            }

            this.bitField1_ |= 1;
         }
      }

      // Returns this after merging and also when other was the default instance, so calls can be
      // chained.
      return this;
   }

   /**
    * Replaces voiceInfo_ and sets mask 262144; reached from the tag 162 case.
    */
   public final ChatMessageBuilder setVoiceInfo(ContentInfo value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.voiceInfo_ = value;
         this.bitField0_ |= 262144;
         return this;
      }
   }

   /**
    * Replaces statusInfo_ and sets mask 268435456; reached from the tag 314 case.
    */
   public final ChatMessageBuilder setStatusInfo(ReadStateHolder value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.statusInfo_ = value;
         this.bitField0_ |= 268435456;
         return this;
      }
   }

   /**
    * Replaces presenceInfo_ and sets mask 1073741824, bit 30; reached from the tag 330 case.
    */
   public final ChatMessageBuilder setPresenceInfo(Sequence value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.presenceInfo_ = value;
         this.bitField0_ |= 1073741824;
         return this;
      }
   }

   /**
    * Replaces typingInfo_ and sets mask 536870912; reached from the tag 322 case.
    */
   public final ChatMessageBuilder setTypingInfo(SyncRequest value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.typingInfo_ = value;
         this.bitField0_ |= 536870912;
         return this;
      }
   }

   /**
    * Replaces forwardInfo_ and sets mask 67108864; reached from the tag 298 case.
    */
   public final ChatMessageBuilder setForwardInfo(Int64Message value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.forwardInfo_ = value;
         this.bitField0_ |= 67108864;
         return this;
      }
   }

   /**
    * Replaces mediaInfo_ and sets mask 16384; reached from the tag 122 case.
    */
   public final ChatMessageBuilder setMediaInfo(MultiFieldMessage value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.mediaInfo_ = value;
         this.bitField0_ |= 16384;
         return this;
      }
   }

   /**
    * Replaces attachment_ and sets mask 8; reached from the tag 34 case. This does not touch the
    * message field also called attachment, which comes from pushInfo_.
    */
   public final ChatMessageBuilder setAttachment(NestedMessage value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.attachment_ = value;
         this.bitField0_ |= 8;
         return this;
      }
   }

   /**
    * Replaces extraInfo_ and sets mask 4; reached from the tag 26 case.
    */
   public final ChatMessageBuilder setExtraInfo(SyncRecord value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.extraInfo_ = value;
         this.bitField0_ |= 4;
         return this;
      }
   }

   /**
    * Replaces readInfo_ and sets mask 16777216; reached from the tag 282 case.
    */
   public final ChatMessageBuilder setReadInfo(AckMessage value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.readInfo_ = value;
         this.bitField0_ |= 16777216;
         return this;
      }
   }

   /**
    * Replaces linkInfo_ and sets mask 4194304; reached from the tag 266 case.
    */
   public final ChatMessageBuilder setLinkInfo(PingMessage value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.linkInfo_ = value;
         this.bitField0_ |= 4194304;
         return this;
      }
   }

   /**
    * Replaces stickerInfo_ and sets mask 1048576; reached from the tag 250 case.
    */
   public final ChatMessageBuilder setStickerInfo(TimeRange value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.stickerInfo_ = value;
         this.bitField0_ |= 1048576;
         return this;
      }
   }

   /**
    * Replaces locationInfo_ and sets mask 8192; reached from the tag 114 case.
    */
   public final ChatMessageBuilder setLocationInfo(MessageInfoList value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.locationInfo_ = value;
         this.bitField0_ |= 8192;
         return this;
      }
   }

   /**
    * Replaces reactionInfo_ and sets mask 134217728; reached from the tag 306 case.
    */
   public final ChatMessageBuilder setReactionInfo(LongValueMessage value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.reactionInfo_ = value;
         this.bitField0_ |= 134217728;
         return this;
      }
   }

   /**
    * Replaces revokeInfo_ and sets mask 33554432; reached from the tag 290 case.
    */
   public final ChatMessageBuilder setRevokeInfo(NumericValueMessage value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.revokeInfo_ = value;
         this.bitField0_ |= 33554432;
         return this;
      }
   }

   /**
    * Replaces callInfo_ and sets mask 8388608; reached from the tag 274 case.
    */
   public final ChatMessageBuilder setCallInfo(LongPair value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.callInfo_ = value;
         this.bitField0_ |= 8388608;
         return this;
      }
   }

   /**
    * Replaces cardInfo_ and sets mask 2097152; reached from the tag 258 case.
    */
   public final ChatMessageBuilder setCardInfo(SecondLongPair value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.cardInfo_ = value;
         this.bitField0_ |= 2097152;
         return this;
      }
   }

   /**
    * Replaces fileInfo_ and sets mask 32768; reached from the tag 130 case.
    */
   public final ChatMessageBuilder setFileInfo(MixedNumbers value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.fileInfo_ = value;
         this.bitField0_ |= 32768;
         return this;
      }
   }

   /**
    * Replaces deviceInfo_ and sets mask 4096; reached from the tag 106 case.
    */
   public final ChatMessageBuilder setDeviceInfo(ImMessageInfo value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.deviceInfo_ = value;
         this.bitField0_ |= 4096;
         return this;
      }
   }

   /**
    * Replaces header_ and sets mask 1; reached from the tag 10 case. Passing the default instance
    * still marks the field present.
    */
   public final ChatMessageBuilder setHeader(MessageBody value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.header_ = value;
         this.bitField0_ |= 1;
         return this;
      }
   }

   /**
    * Replaces body_ and sets mask 2; reached from the tag 18 case.
    */
   public final ChatMessageBuilder setBody(KeyMessage value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.body_ = value;
         this.bitField0_ |= 2;
         return this;
      }
   }

   /**
    * Replaces videoInfo_ and sets mask 524288; reached from the tag 186 case.
    */
   public final ChatMessageBuilder setVideoInfo(TokenMessage value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.videoInfo_ = value;
         this.bitField0_ |= 524288;
         return this;
      }
   }

   /**
    * Builds with buildUnchecked, then asks the result, not this builder, whether it is
    * initialized. If it is not, the exception from newUninitializedMessageException is thrown and
    * the built message is dropped. This builder's own isInitialized always returns true, so it
    * cannot take the place of this check.
    */
   public final ImMessage buildChecked() {
      ImMessage message = this.buildUnchecked();
      if(!message.isInitialized()) {
         throw newUninitializedMessageException(message);
      } else {
         return message;
      }
   }

   /**
    * Creates the message and copies all 33 field references into it whether or not their bits are
    * set, so an absent field carries its default instance. Presence is rebuilt bit by bit in
    * locals and stored at the end. Sub-messages are shared with this builder, not copied, and the
    * builder stays usable after the call.
    */
   public final ImMessage buildUnchecked() {
      // The message object exists before any field is assigned; its fields and both bit words are
      // filled in below.
      ImMessage result = new ImMessage(this, (byte)0);
      int fromBitField0 = this.bitField0_;
      int fromBitField1 = this.bitField1_;
      // bits and nextBits take turns as the running result: each step starts from the other one
      // and ORs in the next mask if the source bit is set. After all 32 steps nextBits holds every
      // set bit of bitField0_. Example: bitField0_ = 5 gives bits = 1 after bit 0, nextBits = 1
      // after bit 1, bits = 5 after bit 2, and 5 is carried to the end.
      int bits = 0;
      if((fromBitField0 & 1) == 1) {
         bits = 1;
      }

      // Assigned unconditionally; only the presence bits depend on the source word.
      result.header = this.header_;
      int nextBits = bits;
      if((fromBitField0 & 2) == 2) {
         nextBits = bits | 2;
      }

      result.body = this.body_;
      bits = nextBits;
      if((fromBitField0 & 4) == 4) {
         bits = nextBits | 4;
      }

      // The builder's extraInfo_ lands in the message's sender field, the same field
      // mergeFromMessage reads it from.
      result.sender = this.extraInfo_;
      nextBits = bits;
      if((fromBitField0 & 8) == 8) {
         nextBits = bits | 8;
      }

      result.receiver = this.attachment_;
      bits = nextBits;
      if((fromBitField0 & 16) == 16) {
         bits = nextBits | 16;
      }

      result.content = this.contentInfo_;
      nextBits = bits;
      if((fromBitField0 & 32) == 32) {
         nextBits = bits | 32;
      }

      result.extras = this.replyInfo_;
      bits = nextBits;
      if((fromBitField0 & 64) == 64) {
         bits = nextBits | 64;
      }

      result.meta = this.routeInfo_;
      nextBits = bits;
      if((fromBitField0 & 128) == 128) {
         nextBits = bits | 128;
      }

      result.target = this.senderInfo_;
      bits = nextBits;
      if((fromBitField0 & 256) == 256) {
         bits = nextBits | 256;
      }

      result.location = this.receiverInfo_;
      nextBits = bits;
      if((fromBitField0 & 512) == 512) {
         nextBits = bits | 512;
      }

      // pushInfo_ fills the message's attachment field; the builder's own attachment_ went to
      // receiver above.
      result.attachment = this.pushInfo_;
      bits = nextBits;
      if((fromBitField0 & 1024) == 1024) {
         bits = nextBits | 1024;
      }

      result.notice = this.groupInfo_;
      nextBits = bits;
      if((fromBitField0 & 2048) == 2048) {
         nextBits = bits | 2048;
      }

      result.status = this.serverInfo_;
      bits = nextBits;
      if((fromBitField0 & 4096) == 4096) {
         bits = nextBits | 4096;
      }

      result.timestamp = this.deviceInfo_;
      nextBits = bits;
      if((fromBitField0 & 8192) == 8192) {
         nextBits = bits | 8192;
      }

      result.reply = this.locationInfo_;
      bits = nextBits;
      if((fromBitField0 & 16384) == 16384) {
         bits = nextBits | 16384;
      }

      result.quote = this.mediaInfo_;
      nextBits = bits;
      if((fromBitField0 & 32768) == 32768) {
         nextBits = bits | 32768;
      }

      result.mention = this.fileInfo_;
      bits = nextBits;
      if((fromBitField0 & 65536) == 65536) {
         bits = nextBits | 65536;
      }

      result.forward = this.textInfo_;
      nextBits = bits;
      if((fromBitField0 & 131072) == 131072) {
         nextBits = bits | 131072;
      }

      result.recall = this.imageInfo_;
      bits = nextBits;
      if((fromBitField0 & 262144) == 262144) {
         bits = nextBits | 262144;
      }

      result.group = this.voiceInfo_;
      nextBits = bits;
      if((fromBitField0 & 524288) == 524288) {
         nextBits = bits | 524288;
      }

      result.typing = this.videoInfo_;
      bits = nextBits;
      if((fromBitField0 & 1048576) == 1048576) {
         bits = nextBits | 1048576;
      }

      result.read = this.stickerInfo_;
      nextBits = bits;
      if((fromBitField0 & 2097152) == 2097152) {
         nextBits = bits | 2097152;
      }

      result.delivery = this.cardInfo_;
      bits = nextBits;
      if((fromBitField0 & 4194304) == 4194304) {
         bits = nextBits | 4194304;
      }

      result.ack = this.linkInfo_;
      nextBits = bits;
      if((fromBitField0 & 8388608) == 8388608) {
         nextBits = bits | 8388608;
      }

      result.tag = this.callInfo_;
      bits = nextBits;
      if((fromBitField0 & 16777216) == 16777216) {
         bits = nextBits | 16777216;
      }

      result.priority = this.readInfo_;
      nextBits = bits;
      if((fromBitField0 & 33554432) == 33554432) {
         nextBits = bits | 33554432;
      }

      result.flag = this.revokeInfo_;
      bits = nextBits;
      if((fromBitField0 & 67108864) == 67108864) {
         bits = nextBits | 67108864;
      }

      result.history = this.forwardInfo_;
      nextBits = bits;
      if((fromBitField0 & 134217728) == 134217728) {
         nextBits = bits | 134217728;
      }

      result.cursor = this.reactionInfo_;
      bits = nextBits;
      if((fromBitField0 & 268435456) == 268435456) {
         bits = nextBits | 268435456;
      }

      result.session = this.statusInfo_;
      nextBits = bits;
      if((fromBitField0 & 536870912) == 536870912) {
         nextBits = bits | 536870912;
      }

      result.roster = this.typingInfo_;
      bits = nextBits;
      if((fromBitField0 & 1073741824) == 1073741824) {
         bits = nextBits | 1073741824;
      }

      result.presence = this.presenceInfo_;
      nextBits = bits;
      // The operands are in the other order here, but the test is the same: only bit 31 survives
      // the mask, and it equals Integer.MIN_VALUE only when that bit is set.
      if((Integer.MIN_VALUE & fromBitField0) == Integer.MIN_VALUE) {
         nextBits = bits | Integer.MIN_VALUE;
      }

      result.extension = this.signatureInfo_;
      // Only bit 0 of bitField1_ is carried over; any other bit in that word would not reach the
      // message.
      int toBitField1 = 0;
      if((fromBitField1 & 1) == 1) {
         toBitField1 = 1;
      }

      result.trace = this.trailerInfo_;
      // The bit words are stored after every field is assigned. nextBits is the variable that took
      // the final, bit 31, step.
      result.bitField0_ = nextBits;
      result.bitField1_ = toBitField1;
      return result;
   }

   /**
    * Meets the base class contract by delegating to buildChecked, so it throws for an
    * uninitialized result. The declared return type is MessageLite, though the object is an
    * ImMessage.
    */
   @Override
   public final MessageLite build() {
      return this.buildChecked();
   }

   /**
    * Delegates to buildUnchecked, which runs no initialization check and so never throws for one.
    */
   @Override
   public final MessageLite buildPartial() {
      return this.buildUnchecked();
   }

   /**
    * Resets through clearFields and returns this builder.
    */
   @Override
   public final ChatMessageBuilder clear() {
      // Returns the same builder, so a reset can be chained with setters.
      return this.clearFields();
   }

   /**
    * Returns a separate builder made by cloneBuilder, with sub-messages shared.
    */
   @Override
   public final ChatMessageBuilder clone() {
      return this.cloneBuilder();
   }

   /**
    * Returns the shared empty ImMessage, the one mergeFromMessage skips by identity.
    */
   @Override
   public final GeneratedMessageLite getDefaultInstanceForType() {
      return ImMessage.defaultInstance();
   }

   /**
    * Always true for the builder. The only initialization test in this code is the one
    * buildChecked runs on the built message.
    */
   @Override
   public final boolean isInitialized() {
      return true;
   }

   /**
    * The cast throws ClassCastException for any GeneratedMessageLite that is not an ImMessage,
    * before anything is merged.
    */
   @Override
   public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
      return this.mergeFromMessage((ImMessage) message);
   }

   /**
    * Entry point the base class uses for parsing; all decoding and merging happens in
    * mergeFromStream, and any IOException passes straight through.
    */
   @Override
   public final ChatMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return this.mergeFromStream(input, extensionRegistry);
   }
}
