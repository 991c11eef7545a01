package cn.jpush.im.android.proto;

import cn.jpush.im.android.network.protocol.BasicMessages.LongList;
import cn.jpush.im.android.network.protocol.BasicMessages.RecordMessage;
import cn.jpush.im.android.network.protocol.BasicMessages.LongIdList;
import cn.jpush.im.android.network.protocol.BasicMessages.LongValue;
import cn.jpush.im.android.network.protocol.BasicMessages.BytesPayload;
import cn.jpush.im.android.network.protocol.SequenceMessages.SeqWithIds;
import cn.jpush.im.android.network.protocol.SequenceMessages.SeqNumber;
import cn.jpush.im.android.network.protocol.SequenceMessages.BytesPairMessage;
import cn.jpush.im.android.network.protocol.SequenceMessages.SeqWithIdsV2;
import cn.jpush.im.android.network.protocol.SequenceMessages.TimeOnly;
import cn.jpush.im.android.network.protocol.SequenceMessages.TimeNotice;
import cn.jpush.im.android.network.protocol.SequenceMessages.StatusMessage;
import cn.jpush.im.android.network.protocol.PacketMessages.Envelope;
import cn.jpush.im.android.network.protocol.PacketMessages.Envelope.EnvelopeBuilder;
import cn.jpush.im.android.network.protocol.PacketMessages.ImMessage;
import cn.jpush.im.android.network.protocol.PacketMessages.ImMessage.ChatMessageBuilder;
import cn.jpush.im.android.network.protocol.PacketMessages.MessageInfo;
import cn.jpush.im.android.network.protocol.PacketMessages.MessageInfo.PayloadMessageBuilder;
import cn.jpush.im.android.network.protocol.PacketMessages.ContentInfo;
import cn.jpush.im.android.network.protocol.SyncMessages.ReadStateHolder;
import cn.jpush.im.android.network.protocol.SyncMessages.Sequence;
import cn.jpush.im.android.network.protocol.SyncMessages.SyncRequest;
import cn.jpush.im.android.network.protocol.GeneralMessages.Int64Message;
import cn.jpush.im.android.network.protocol.GeneralMessages.MultiFieldMessage;
import cn.jpush.im.android.network.protocol.GeneralMessages.NestedMessage;
import cn.jpush.im.android.network.protocol.GeneralMessages.SyncRecord;
import cn.jpush.im.android.network.protocol.GeneralMessages.AckMessage;
import cn.jpush.im.android.network.protocol.GeneralMessages.PingMessage;
import cn.jpush.im.android.network.protocol.GeneralMessages.TimeRange;
import cn.jpush.im.android.network.protocol.GeneralMessages.MessageInfoList;
import cn.jpush.im.android.network.protocol.GeneralMessages.LongValueMessage;
import cn.jpush.im.android.network.protocol.GeneralMessages.NumericValueMessage;
import cn.jpush.im.android.network.protocol.GeneralMessages.LongPair;
import cn.jpush.im.android.network.protocol.GeneralMessages.SecondLongPair;
import cn.jpush.im.android.network.protocol.GeneralMessages.MixedNumbers;
import cn.jpush.im.android.network.protocol.GeneralMessages.ImMessageInfo;
import cn.jpush.im.android.network.protocol.ContentMessages.MessageBody;
import cn.jpush.im.android.network.protocol.ContentMessages.KeyMessage;
import cn.jpush.im.android.network.protocol.ContentMessages.TokenMessage;

import cn.jpush.im.android.utils.Logger;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.InvalidProtocolBufferException;

public final class Packet {
   private static final String[] STRINGS;
   int version = 1;
   int sequence = -1;
   int type;
   int flags;
   long requestId;
   ContentInfo metadata;
   String content;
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

   public Packet(int type, long requestId, String content, Object payload) {
      this.type = type;
      this.flags = 1;
      this.requestId = requestId;
      this.content = content;
      this.payload = payload;
   }

   public Packet(byte[] data) throws InvalidProtocolBufferException {
      Envelope envelope = Envelope.parseFrom(data);
      MessageInfo info = envelope.getFirst();
      ImMessage message = envelope.getSecond();
      this.type = info.getType();
      this.flags = info.getCount();
      this.requestId = info.getTimestamp();
      if(info.getPayload() != null) {
         this.content = info.getPayload().toStringUtf8();
      }

      this.metadata = message.getGroup();
      int type = this.type;
      Object payload;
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
      final PayloadMessageBuilder infoBuilder = MessageInfo.newBuilder().setIndex(this.type).setSequence(this.flags).setLevel(this.version).setTimestamp(this.requestId);
      if(this.content != null && !"".equalsIgnoreCase(this.content.trim())) {
         infoBuilder.setPayload(ByteString.copyFromUtf8(this.content));
      }

      EnvelopeBuilder envelopeBuilder = Envelope.newBuilder().setFirst(infoBuilder.buildChecked());
      int type = this.type;
      Object payload = this.payload;
      ContentInfo metadata = this.metadata;
      ChatMessageBuilder messageBuilder = ImMessage.newBuilderInstance();
      if(metadata != null) {
         messageBuilder.setContentInfo(metadata);
      }

      if(payload != null) {
         switch(type) {
         case 1:
            messageBuilder.setMessageBody((MessageBody)payload);
            break;
         case 2:
            messageBuilder.setKeyMessage((KeyMessage)payload);
            break;
         case 3:
            messageBuilder.setSyncRecord((SyncRecord)payload);
            break;
         case 4:
            messageBuilder.setNestedMessage((NestedMessage)payload);
            break;
         case 5:
            messageBuilder.setRecordMessage((RecordMessage)payload);
            break;
         case 6:
            messageBuilder.setLongValue((LongValue)payload);
            break;
         case 7:
            messageBuilder.setBytesPayload((BytesPayload)payload);
            break;
         case 8:
            messageBuilder.setBytesPairMessage((BytesPairMessage)payload);
            break;
         case 9:
            messageBuilder.setTimeNotice((TimeNotice)payload);
            break;
         case 10:
            messageBuilder.setSeqWithIds((SeqWithIds)payload);
            break;
         case 11:
            messageBuilder.setSeqWithIdsV2((SeqWithIdsV2)payload);
            break;
         case 12:
            messageBuilder.setStatusMessage((StatusMessage)payload);
            break;
         case 13:
            messageBuilder.setImMessageInfo((ImMessageInfo)payload);
            break;
         case 14:
            messageBuilder.setMessageInfoList((MessageInfoList)payload);
            break;
         case 15:
            messageBuilder.setMultiFieldMessage((MultiFieldMessage)payload);
            break;
         case 16:
            messageBuilder.setMixedNumbers((MixedNumbers)payload);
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
            messageBuilder.setLongList((LongList)payload);
            break;
         case 19:
            messageBuilder.setLongIdList((LongIdList)payload);
            break;
         case 23:
            messageBuilder.setTokenMessage((TokenMessage)payload);
            break;
         case 31:
            messageBuilder.setTimeRange((TimeRange)payload);
            break;
         case 32:
            messageBuilder.setSecondLongPair((SecondLongPair)payload);
            break;
         case 33:
            messageBuilder.setPingMessage((PingMessage)payload);
            break;
         case 34:
            messageBuilder.setLongPair((LongPair)payload);
            break;
         case 35:
            messageBuilder.setAckMessage((AckMessage)payload);
            break;
         case 36:
            messageBuilder.setNumericValueMessage((NumericValueMessage)payload);
            break;
         case 37:
            messageBuilder.setInt64Message((Int64Message)payload);
            break;
         case 38:
            messageBuilder.setLongValueMessage((LongValueMessage)payload);
            break;
         case 39:
            messageBuilder.setReadStateHolder((ReadStateHolder)payload);
            break;
         case 40:
            messageBuilder.setSyncRequest((SyncRequest)payload);
            break;
         case 41:
            messageBuilder.setSequence((Sequence)payload);
            break;
         case 42:
            messageBuilder.setSeqNumber((SeqNumber)payload);
            break;
         case 43:
            messageBuilder.setTimeOnly((TimeOnly)payload);
         }
      }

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
      return (new StringBuilder(STRINGS[3])).append(this.type).append(STRINGS[5]).append(this.flags).append(STRINGS[4]).append(this.requestId).append(STRINGS[6]).append(this.content).append(this.sequence >= 0?STRINGS[2] + this.sequence:"").append(this.sequence >= 0 && this.label != null?STRINGS[1] + this.label:"").append(this.payload == null?"":STRINGS[0] + this.payload.toString()).toString();
   }
}
