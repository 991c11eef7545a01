/*
 * Round-trips protobuf messages through their wire bytes in three cases. The first is an envelope
 * holding a header and a chat body. The second is two chat bodies written back to back and parsed
 * as one, compared with a message-level merge. The third is a message list written field by field
 * with CodedOutputStream and then carried inside an envelope. Each test checks that the rewritten
 * bytes match exactly and that chosen fields read back with the values that were set.
 */
package cn.jpush.im.android.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class ProtoRoundTripTest {

    /**
     * Wraps text as a UTF-8 ByteString for the bytes fields.
     */
    private static ByteString utf8(String text) {
        return ByteString.copyFromUtf8(text);
    }

    /**
     * Fills every sub-message of a chat body from the same time and key. Two calls with different
     * arguments can therefore be told apart field by field after a merge.
     */
    private static ImMessage chat(long time, String key) throws Exception {
        BytesFields fields = BytesFields.newBuilder().setFirst(utf8(key)).build();
        BytesMessageBuilder status = BytesMessage.newBuilder();
        // Status is filled by merging a SeqNumber's serialized bytes, so its wire form equals that
        // SeqNumber's. The envelope test compares the two.
        status.mergeFrom(SeqNumber.newBuilder().setSeqNo(time).build().toByteArray());
        return ImMessage.newBuilderInstance()
                .setHeader(MessageBody.newBuilder().setKey(utf8(key)).setCount(3).buildChecked())
                .setExtraInfo(SyncRecord.newBuilder().setTimestamp(time).setHeader(fields).build())
                .setAttachment(NestedMessage.newBuilder().setInt64Field1(time).setMessageField2(fields).buildChecked())
                .setRouteInfo(BytesPayload.newBuilder().setSequence(time).setKey(utf8(key)).buildChecked())
                .setLinkInfo(PingMessage.newBuilder().setFirst(time).build())
                .setServerInfo(status.build())
                .setTextInfo(LongList.newBuilder().addAllValues(Arrays.asList(time, 2L)).buildChecked())
                .buildChecked();
    }

    /** A packet frame: header and chat body written, parsed back and written again. */
    @Test
    public void envelopeIsParsedBackEqual() throws Exception {
        Envelope envelope = Envelope.newBuilder()
                .setFirst(PayloadMessage.newBuilder().setType(7).setCount(1).setTimestamp(42L)
                        .setPayload(utf8("{\"a\":1}")).setFlags(2).buildChecked())
                .setSecond(chat(1000L, "k"))
                .buildEnvelope();
        byte[] bytes = envelope.toByteArray();

        Envelope back = Envelope.parseFrom(bytes);

        // Byte equality after parse and rewrite shows that no field was dropped or reordered.
        assertArrayEquals(bytes, back.toByteArray());
        assertEquals(7, back.getFirst().getType());
        assertEquals(42L, back.getFirst().getTimestamp());
        assertEquals("{\"a\":1}", back.getFirst().getPayload().toStringUtf8());
        ImMessage body = back.getSecond();
        // These getters read back fields that chat filled with time 1000 and key "k"; the names
        // are used as they stand.
        assertEquals("k", body.getReceiver().getMessageField2().getFirst().toStringUtf8());
        assertEquals(1000L, body.getSender().getTimestamp());
        assertEquals(1000L, body.getAck().getFirst());
        assertEquals("k", body.getMeta().getKey().toStringUtf8());
        assertEquals(SeqNumber.newBuilder().setSeqNo(1000L).build().toByteString(), body.getStatus().toByteString());
    }

    /** A field read twice merges, as mergeFromMessage merges two messages. */
    @Test
    public void repeatedFieldsMergeLikeMergeFromMessage() throws Exception {
        ImMessage first = chat(1000L, "a");
        ImMessage second = chat(2000L, "b");
        // Concatenating two encoded messages gives one stream in which each field appears twice.
        // When parsed, a singular scalar keeps its last value, embedded messages merge, and
        // repeated fields append.
        ByteArrayOutputStream both = new ByteArrayOutputStream();
        first.writeTo(both);
        second.writeTo(both);

        ChatMessageBuilder builder = ImMessage.newBuilderInstance();
        builder.mergeFrom(both.toByteArray());
        ImMessage parsed = builder.buildChecked();
        ImMessage merged = ImMessage.newBuilder(first).mergeFromMessage(second).buildChecked();

        assertArrayEquals(merged.toByteArray(), parsed.toByteArray());
        // 2000 comes from the second message, because the later value wins for singular scalars;
        // the first message's 1000 is overwritten.
        assertEquals(2000L, parsed.getReceiver().getInt64Field1());
        assertEquals(2000L, parsed.getAck().getFirst());
    }

    /** A message record, as the server sends it in a list (the IM stand-in's frame: body field 14), parsed and written back unchanged. */
    @Test
    public void messageRecordIsParsedBackEqual() throws Exception {
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(record);
        // The record's fields 1, 3 and 5 are read back below as timestamp 1500, sequence 9 and the
        // JSON content.
        out.writeInt64(1, 1500L);
        out.writeInt64(3, 9L);
        out.writeInt32(4, 2);
        out.writeMessage(5, BytesFields.newBuilder().setFirst(utf8("{\"text\":\"hi\"}")).build());
        out.writeUInt64(8, 1024L);
        out.flush();
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        out = CodedOutputStream.newInstance(list);
        // The record goes into the list's field 1 as a bytes field. That is the same
        // length-delimited wire form as an embedded message, so the list parses it as one item.
        out.writeBytes(1, ByteString.copyFrom(record.toByteArray()));
        out.flush();

        MessageInfoListBuilder builder = MessageInfoList.newBuilder();
        builder.mergeFrom(list.toByteArray());
        MessageInfoList parsed = builder.buildUnchecked();

        // The list rewritten after parsing must match the hand-written bytes exactly.
        assertArrayEquals(list.toByteArray(), parsed.toByteArray());
        // The parsed list is set through setLocationInfo and read back below through getReply,
        // inside an envelope whose header type is 14.
        byte[] frame = Envelope.newBuilder()
                .setFirst(PayloadMessage.newBuilder().setType(14).setTimestamp(9L).buildChecked())
                .setSecond(ImMessage.newBuilderInstance().setLocationInfo(parsed).buildChecked())
                .buildEnvelope().toByteArray();
        Envelope back = Envelope.parseFrom(frame);
        assertArrayEquals(frame, back.toByteArray());
        assertEquals(14, back.getFirst().getType());
        // The list's single item is the hand-written record.
        MessageInfo info = back.getSecond().getReply().getItems().get(0);
        assertEquals(1500L, info.getTimestamp());
        assertEquals(9L, info.getSequence());
        assertEquals("{\"text\":\"hi\"}", info.getContent().getFirst().toStringUtf8());
    }
}
