/*
 * Wire packet that converts between Java fields and a protobuf Envelope. The Envelope has two
 * parts: a header part (type, counters, request id, optional UTF-8 content) and a message part
 * whose single active field depends on type. The byte[] constructor parses incoming data and picks
 * the payload getter by type. toProto goes the other way and picks a builder setter by type,
 * casting payload to that setter's class. The other constructor builds outgoing packets with flags
 * 1 and no metadata. toString prints the fields for logging.
 */
package cn.jpush.im.android.proto;

import cn.jpush.im.android.utils.Logger;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public final class Packet {
   /**
    * Text table filled by the static block; toString uses slots 0 to 6 as separators, and the
    * parse and encode paths use slots 7 to 9 for their unknown-type log lines.
    */
   private static final String[] STRINGS;
   /**
    * Written into the header's flags field by toProto; the parsing constructor never reads it
    * back, so parsed packets keep 1.
    */
   int version = 1;
   /**
    * -1 means no sequence; toString prints sequence and label only when this is 0 or more.
    */
   int sequence = -1;
   /**
    * Selects which message field holds the payload, 1 to 43 in both directions;
    * BaseTask.dispatchResponse also skips its login check for type 2.
    */
   int type;
   /**
    * Goes to the header's count field, not its flags field, in toProto, and is read back from
    * count when parsing.
    */
   int flags;
   /**
    * Sent and read as the header's timestamp field; ResponseCallable uses it as the user id of a
    * successful login reply.
    */
   long requestId;
   /**
    * Read from the message part when parsing, where BaseTask and ResponseCallable take a result
    * code (getType) and text (getPayload) from it; toProto writes it only when it is non-null.
    */
   ContentInfo metadata;
   String content;
   /**
    * Protobuf message whose class must match type, or toProto fails with a ClassCastException when
    * it casts.
    */
   Object payload;
   String label;

   // Decodes the obfuscated string table.
   static {
      String[] strings = new String[10];
      int index = 0;
      String source = "";
      int stage = -1;

      outer:
      while (true) {
         char[] chars = source.toCharArray();
         int length = chars.length;
         int pos = 0;
         int phase;
         if (length <= 1) {
            phase = 0;
         } else {
            phase = 1;
         }

         while (true) {
            if (phase == 0) {
               int keyPos = pos;
               char[] target = chars;

               while (true) {
                  char plain = target[pos];
                  int key;
                  // Same position-modulo-5 XOR step as in BaseTask, with this class's own five
                  // keys.
                  switch(keyPos % 5) {
                  case 0:
                     key = 117;
                     break;
                  case 1:
                     key = 23;
                     break;
                  case 2:
                     key = 78;
                     break;
                  case 3:
                     key = 59;
                     break;
                  default:
                     key = 53;
                     break;
                  }

                  target[pos] = (char)(key ^ plain);
                  pos = keyPos + 1;
                  if (length != 0) {
                     break;
                  }

                  target = chars;
                  keyPos = pos;
                  pos = length;
               }

               phase = 1;
               continue;
            }

            if (length <= pos) {
               String value = new String(chars).intern();
               // Stages -1 to 8 fill slots 0 to 9 in order; stage 8 publishes the array as STRINGS
               // and ends the loop.
               switch(stage) {
               case 0:
                  strings[index] = value;
                  index = 2;
                  source = "";
                  stage = 1;
                  continue outer;
               case 1:
                  strings[index] = value;
                  index = 3;
                  source = "";
                  stage = 2;
                  continue outer;
               case 2:
                  strings[index] = value;
                  index = 4;
                  source = "";
                  stage = 3;
                  continue outer;
               case 3:
                  strings[index] = value;
                  index = 5;
                  source = "";
                  stage = 4;
                  continue outer;
               case 4:
                  strings[index] = value;
                  index = 6;
                  source = "";
                  stage = 5;
                  continue outer;
               case 5:
                  strings[index] = value;
                  index = 7;
                  source = "";
                  stage = 6;
                  continue outer;
               case 6:
                  strings[index] = value;
                  index = 8;
                  source = "";
                  stage = 7;
                  continue outer;
               case 7:
                  strings[index] = value;
                  index = 9;
                  source = "";
                  stage = 8;
                  continue outer;
               case 8:
                  strings[index] = value;
                  STRINGS = strings;
                  break outer;
               default:
                  strings[index] = value;
                  index = 1;
                  source = "";
                  stage = 0;
                  continue outer;
               }
            }

            phase = 0;
         }
      }

   }

   /**
    * Outgoing packet: flags starts at 1, sequence at -1, and metadata stays null, so toProto adds
    * no metadata unless it is set elsewhere.
    */
   public Packet(int type, long requestId, String content, Object payload) {
      this.type = type;
      this.flags = 1;
      this.requestId = requestId;
      this.content = content;
      this.payload = payload;
   }

   /**
    * Throws InvalidProtocolBufferException when data is not a valid Envelope; no field is assigned
    * in that case.
    */
   public Packet(byte[] data) throws InvalidProtocolBufferException {
      Envelope envelope = Envelope.parseFrom(data);
      PayloadMessage info = envelope.getFirst();
      ImMessage message = envelope.getSecond();
      this.type = info.getType();
      this.flags = info.getCount();
      this.requestId = info.getTimestamp();
      // content stays null when the header has no payload bytes; otherwise the bytes are decoded
      // as UTF-8.
      if(info.getPayload() != null) {
         this.content = info.getPayload().toStringUtf8();
      }

      this.metadata = message.getGroup();
      int type = this.type;
      Object payload;
      // Only one message field is read, chosen by type: for example, type 2 takes getBody(), type
      // 18 takes getForward(). Types 17, 20 to 22, 24 to 30 and any value outside 1 to 43 are
      // logged and leave payload null.
      switch(type) {
      case 1:
         payload = message.getHeader();
         break;
      case 2:
         payload = message.getBody();
         break;
      case 3:
         payload = message.getSender();
         break;
      case 4:
         payload = message.getReceiver();
         break;
      case 5:
         payload = message.getContent();
         break;
      case 6:
         payload = message.getExtras();
         break;
      case 7:
         payload = message.getMeta();
         break;
      case 8:
         payload = message.getTarget();
         break;
      case 9:
         payload = message.getLocation();
         break;
      case 10:
         payload = message.getAttachment();
         break;
      case 11:
         payload = message.getNotice();
         break;
      case 12:
         payload = message.getStatus();
         break;
      case 13:
         payload = message.getTimestamp();
         break;
      case 14:
         payload = message.getReply();
         break;
      case 15:
         payload = message.getQuote();
         break;
      case 16:
         payload = message.getMention();
         break;
      case 17:
      case 20:
      case 21:
      case 22:
      case 24:
      case 25:
      case 26:
      case 27:
      case 28:
      case 29:
      case 30:
      default:
         Logger.info(STRINGS[7], STRINGS[9] + this.type);
         payload = null;
         break;
      case 18:
         payload = message.getForward();
         break;
      case 19:
         payload = message.getRecall();
         break;
      case 23:
         payload = message.getTyping();
         break;
      case 31:
         payload = message.getRead();
         break;
      case 32:
         payload = message.getDelivery();
         break;
      case 33:
         payload = message.getAck();
         break;
      case 34:
         payload = message.getTag();
         break;
      case 35:
         payload = message.getPriority();
         break;
      case 36:
         payload = message.getFlag();
         break;
      case 37:
         payload = message.getHistory();
         break;
      case 38:
         payload = message.getCursor();
         break;
      case 39:
         payload = message.getSession();
         break;
      case 40:
         payload = message.getRoster();
         break;
      case 41:
         payload = message.getPresence();
         break;
      case 42:
         payload = message.getExtension();
         break;
      case 43:
         payload = message.getTrace();
         break;
      }

      this.payload = payload;
   }

   public final Packet setContent(String content) {
      this.content = content;
      return this;
   }

   public final Envelope toProto() {
      // The header is built from type, flags as count, version as flags and requestId as
      // timestamp.
      final PayloadMessageBuilder infoBuilder = PayloadMessage.newBuilder().setType(this.type).setCount(this.flags).setFlags(this.version).setTimestamp(this.requestId);
      // Blank content is omitted: null, "" or "  " after trim sends no payload bytes, while " a "
      // is sent as is, without trimming.
      if(this.content != null && !"".equalsIgnoreCase(this.content.trim())) {
         infoBuilder.setPayload(ByteString.copyFromUtf8(this.content));
      }

      EnvelopeBuilder envelopeBuilder = Envelope.newBuilder().setFirst(infoBuilder.buildChecked());
      int type = this.type;
      Object payload = this.payload;
      ContentInfo metadata = this.metadata;
      // The message part is always built, even when payload and metadata are both null, so the
      // Envelope always has both parts.
      ChatMessageBuilder messageBuilder = ImMessage.newBuilderInstance();
      if(metadata != null) {
         messageBuilder.setVoiceInfo(metadata);
      }

      // With a null payload no field is set and nothing is logged, whatever the type.
      if(payload != null) {
         // Each type casts payload to one message class and calls one builder setter. Types 17, 20
         // to 22, 24 to 30 and unknown values only log the type, and the payload is not sent.
         switch(type) {
         case 1:
            messageBuilder.setHeader((MessageBody)payload);
            break;
         case 2:
            messageBuilder.setBody((KeyMessage)payload);
            break;
         case 3:
            messageBuilder.setExtraInfo((SyncRecord)payload);
            break;
         case 4:
            messageBuilder.setAttachment((NestedMessage)payload);
            break;
         case 5:
            messageBuilder.setContentInfo((RecordMessage)payload);
            break;
         case 6:
            messageBuilder.setReplyInfo((LongValue)payload);
            break;
         case 7:
            messageBuilder.setRouteInfo((BytesPayload)payload);
            break;
         case 8:
            messageBuilder.setSenderInfo((BytesPairMessage)payload);
            break;
         case 9:
            messageBuilder.setReceiverInfo((TimeNotice)payload);
            break;
         case 10:
            messageBuilder.setPushInfo((SeqWithIds)payload);
            break;
         case 11:
            messageBuilder.setGroupInfo((SeqWithIdsV2)payload);
            break;
         case 12:
            messageBuilder.setServerInfo((BytesMessage)payload);
            break;
         case 13:
            messageBuilder.setDeviceInfo((ImMessageInfo)payload);
            break;
         case 14:
            messageBuilder.setLocationInfo((MessageInfoList)payload);
            break;
         case 15:
            messageBuilder.setMediaInfo((MultiFieldMessage)payload);
            break;
         case 16:
            messageBuilder.setFileInfo((MixedNumbers)payload);
            break;
         case 17:
         case 20:
         case 21:
         case 22:
         case 24:
         case 25:
         case 26:
         case 27:
         case 28:
         case 29:
         case 30:
         default:
            Logger.info(STRINGS[7], STRINGS[8] + type);
            break;
         case 18:
            messageBuilder.setTextInfo((LongList)payload);
            break;
         case 19:
            messageBuilder.setImageInfo((LongIdList)payload);
            break;
         case 23:
            messageBuilder.setVideoInfo((TokenMessage)payload);
            break;
         case 31:
            messageBuilder.setStickerInfo((TimeRange)payload);
            break;
         case 32:
            messageBuilder.setCardInfo((SecondLongPair)payload);
            break;
         case 33:
            messageBuilder.setLinkInfo((PingMessage)payload);
            break;
         case 34:
            messageBuilder.setCallInfo((LongPair)payload);
            break;
         case 35:
            messageBuilder.setReadInfo((AckMessage)payload);
            break;
         case 36:
            messageBuilder.setRevokeInfo((NumericValueMessage)payload);
            break;
         case 37:
            messageBuilder.setForwardInfo((Int64Message)payload);
            break;
         case 38:
            messageBuilder.setReactionInfo((LongValueMessage)payload);
            break;
         case 39:
            messageBuilder.setStatusInfo((ReadStateHolder)payload);
            break;
         case 40:
            messageBuilder.setTypingInfo((SyncRequest)payload);
            break;
         case 41:
            messageBuilder.setPresenceInfo((Sequence)payload);
            break;
         case 42:
            messageBuilder.setSignatureInfo((SeqNumber)payload);
            break;
         case 43:
            messageBuilder.setTrailerInfo((TimeOnly)payload);
         }
      }

      // buildChecked on both builders and buildEnvelope finish the Envelope after the header and
      // message part are attached.
      return envelopeBuilder.setSecond(messageBuilder.buildChecked()).buildEnvelope();
   }

   public final void setPayload(Object payload) {
      this.payload = payload;
   }

   public final int getType() {
      return this.type;
   }

   public final long getRequestId() {
      return this.requestId;
   }

   public final ContentInfo getMetadata() {
      return this.metadata;
   }

   public final Object getPayload() {
      return this.payload;
   }

   public final String getContent() {
      return this.content;
   }

   @Override
   public final String toString() {
      // Fixed parts come first, then the optional ones. For example, type 2, flags 1, requestId 5,
      // content null and sequence -1 give the labelled type, flags, id and the text "null", with
      // no sequence, label or payload. The label is appended only when sequence is 0 or more, and
      // the payload's toString only when the payload is non-null.
      return (new StringBuilder(STRINGS[3])).append(this.type).append(STRINGS[5]).append(this.flags).append(STRINGS[4]).append(this.requestId).append(STRINGS[6]).append(this.content).append(this.sequence >= 0?STRINGS[2] + this.sequence:"").append(this.sequence >= 0 && this.label != null?STRINGS[1] + this.label:"").append(this.payload == null?"":STRINGS[0] + this.payload.toString()).toString();
   }
}
