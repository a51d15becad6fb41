/*
 * Checks WireDecoder's protobuf wire-format readers and its Opus initialisation-data builder on
 * hand-built byte arrays, with no Android runtime. Each reader takes a buffer and a start offset
 * and returns the offset just past what it consumed. It leaves the decoded value in the shared
 * Registers r (int1, long1 or object1), so assertions check the returned position first and then
 * the register. Error cases are checked by exception type plus a fragment of the
 * InvalidProtocolBufferException message.
 */
package app.util;

import static org.junit.Assert.*;

import adsdk.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/** Protobuf wire decoding (J47) and Opus initialisation data (J49); no Android class involved. */
public class WireDecoderTest {
    /**
     * Output slot for every reader call in a test; each call overwrites the register it fills, so
     * read a value before the next call.
     */
    private final Registers r = new Registers();

    /**
     * Lets bytes above 0x7F be written as unsigned ints; the cast keeps the low eight bits, so
     * 0xFF becomes -1.
     */
    private static byte[] b(int... v) {
        byte[] out = new byte[v.length];
        for (int i = 0; i < v.length; i++) out[i] = (byte) v[i];
        return out;
    }

    /**
     * Nine bytes with the continuation bit set and a final 0x01 give 64 one-bits, the varint for
     * -1; read as a size it triggers the negative-size errors.
     */
    private static final byte[] MINUS_ONE_10 = b(0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01);

    /**
     * readRepeatedMessage takes a list that is both an ArrayList and a ProtobufList, so this empty
     * subclass joins the two.
     */
    private static final class Msgs extends ArrayList<Object> implements ProtobufList<Object> {
    }

    /**
     * The actual message is also used as the failure text, so a wrong message shows in the report.
     */
    private static void assertInvalidProtocolBuffer(String part, ThrowingRunnable call) {
        InvalidProtocolBufferException e = assertThrows(InvalidProtocolBufferException.class, call);
        assertTrue(e.getMessage(), e.getMessage().contains(part));
    }

    @Test
    public void decodesLengthDelimitedMessageWithEveryWireType() throws Exception {
        // The leading 25 is the length prefix for the 3+9+4+4+5 bytes of fields. Each tag is
        // (field << 3) | wire type, so 0x23 opens group 4 and 0x24 closes it. The varint 0x96 0x01
        // is 0x16 + (1 << 7) = 150.
        byte[] buf = b(25,
                0x08, 0x96, 0x01,                               // 1: varint 150
                0x11, 0x01, 0, 0, 0, 0, 0, 0, 0,                // 2: fixed64 1
                0x1A, 0x02, 'h', 'i',                           // 3: bytes "hi"
                0x23, 0x08, 0x01, 0x24,                         // 4: group { 1: varint 1 }
                0x2D, 0x01, 0x02, 0x03, 0x04,                   // 5: fixed32 0x04030201
                0x99);                                          // not part of it
        // 26 is 1 prefix byte plus 25 payload bytes, stopping before the trailing 0x99; with
        // MessageSchema the fields land in an UnknownFieldSetLite placed in object1.
        assertEquals(26, WireDecoder.readMessageField(new MessageSchema(), buf, 0, buf.length, r));
        UnknownFieldSetLite msg = (UnknownFieldSetLite) r.object1;
        assertEquals(Arrays.asList(0x08, 0x11, 0x1A, 0x23, 0x2D), msg.tags);
        assertEquals(150L, msg.values.get(0));
        assertEquals(1L, msg.values.get(1));
        assertArrayEquals("hi".getBytes(), ((ByteString) msg.values.get(2)).toByteArray());
        UnknownFieldSetLite group = (UnknownFieldSetLite) msg.values.get(3);
        assertEquals(Arrays.asList(0x08), group.tags);
        assertEquals(Arrays.asList((Object) 1L), group.values);
        // Fixed32 is little-endian: bytes 01 02 03 04 read as 0x04030201, stored as an Integer
        // while the varint and fixed64 values are Longs.
        assertEquals(0x04030201, msg.values.get(4));
    }

    @Test
    public void varintEdgeCasesAndLittleEndianSign() {
        assertEquals(1, WireDecoder.readVarint32(b(0x7F), 0, r));
        assertEquals(127, r.int1);
        // Starts at offset 1. 0xAC has the continuation bit and gives 0x2C = 44, plus 0x02 << 7 =
        // 256, which makes 300. The next offset is 3.
        assertEquals(3, WireDecoder.readVarint32(b(0, 0xAC, 0x02), 1, r));
        assertEquals(300, r.int1);
        // The fifth byte lands at bit 28, so 0x08 sets only bit 31, the sign bit.
        assertEquals(5, WireDecoder.readVarint32(b(0x80, 0x80, 0x80, 0x80, 0x08), 0, r));
        assertEquals(Integer.MIN_VALUE, r.int1);
        // readVarint32 still consumes all ten bytes and keeps the low 32 bits, so the same bytes
        // give -1 for both widths.
        assertEquals(10, WireDecoder.readVarint32(MINUS_ONE_10, 0, r)); // negative int32: 10 bytes
        assertEquals(-1, r.int1);
        assertEquals(10, WireDecoder.readVarint64(MINUS_ONE_10, 0, r));
        assertEquals(-1L, r.long1);
        assertEquals(-1, WireDecoder.readLittleEndianInt(b(0xFF, 0xFF, 0xFF, 0xFF), 0));
        // Reads from offset 1, so the leading 9 is skipped; 01 00 00 80 little-endian is
        // 0x80000001.
        assertEquals(0x80000001, WireDecoder.readLittleEndianInt(b(9, 0x01, 0, 0, 0x80), 1));
        // The last byte is the most significant, so 0x88 makes the long negative.
        assertEquals(0x8807060504030201L, WireDecoder.readFixed64(b(1, 2, 3, 4, 5, 6, 7, 0x88), 0));
    }

    @Test
    public void repeatedFieldsStopBeforeAnotherTag() throws Exception {
        Msgs msgs = new Msgs();
        // The call starts at the first record's length byte, after its 0x0A tag has been read. It
        // reads 02 08 01, finds tag 0A again and reads 02 08 02. It stops at the other tag 0x12
        // and returns its offset, 7.
        byte[] buf = b(0x02, 0x08, 0x01, 0x0A, 0x02, 0x08, 0x02, 0x12, 0x00);
        assertEquals(7, WireDecoder.readRepeatedMessage(new MessageSchema(), 0x0A, buf, 0, buf.length, msgs, r));
        assertEquals(2, msgs.size());

        IntArrayList ints = new IntArrayList();
        // Same for unpacked ints: 01, then tag 08 and 96 01 = 150, stopping at tag 0x10 at offset
        // 4.
        assertEquals(4, WireDecoder.readRepeatedInt(0x08, b(0x01, 0x08, 0x96, 0x01, 0x10, 0x05), 0, 6, ints, r));
        assertEquals(Arrays.asList(1, 150), ints);

        IntArrayList packed = new IntArrayList();
        // Length 3 covers 01 and 96 01, giving 1 and 150; 4 is just past the payload, before the
        // trailing 0x07.
        assertEquals(4, WireDecoder.readPackedInts(b(0x03, 0x01, 0x96, 0x01, 0x07), 0, packed, r));
        assertEquals(Arrays.asList(1, 150), packed);

        // 0x1C is field 3 with wire type 4, end group. The body 08 07 gives 7, and 3 is the offset
        // just past the end tag, leaving 0x99 unread.
        assertEquals(3, WireDecoder.readGroupField(new MessageSchema(), b(0x08, 0x07, 0x1C, 0x99), 0, 4, 0x1C, r));
        assertEquals(Arrays.asList((Object) 7L), ((UnknownFieldSetLite) r.object1).values);
    }

    @Test
    public void stringsAndBytes() throws Exception {
        // Length 2, then C3 A9, the two-byte UTF-8 form of e-acute.
        assertEquals(3, WireDecoder.readStrictUtf8String(b(0x02, 0xC3, 0xA9), 0, r));
        assertEquals("\u00e9", r.object1);
        byte[] bad = b(0x02, 0xC3, 0x28);
        // 0x28 is not a continuation byte after C3. The lenient reader puts U+FFFD for C3 and
        // keeps the '(', while the strict reader throws.
        assertEquals(3, WireDecoder.readStringUtf8(bad, 0, r));
        assertEquals("\ufffd(", r.object1);
        assertInvalidProtocolBuffer("invalid UTF-8", () -> WireDecoder.readStrictUtf8String(bad, 0, r));
        assertEquals(1, WireDecoder.readStrictUtf8String(b(0x00), 0, r));
        assertEquals("", r.object1);
        // A zero length yields the shared ByteString.EMPTY instance rather than a new empty one.
        assertEquals(1, WireDecoder.readBytes(b(0x00), 0, r));
        assertSame(ByteString.EMPTY, r.object1);
    }

    @Test
    public void protobufErrors() {
        String truncated = "input ended unexpectedly";
        // Each case runs past its bound. Here 5 bytes are asked for with 2 left. Next, a message
        // of length 3 at offset 1 needs offset 4 but the limit is 3. Last, a packed length 2 cuts
        // the varint 96 01 in half.
        assertInvalidProtocolBuffer(truncated, () -> WireDecoder.readBytes(b(0x05, 'a', 'b'), 0, r));
        assertInvalidProtocolBuffer(truncated, () -> WireDecoder.readMessageField(new MessageSchema(), b(0x03, 0x08, 0x01, 0x00), 0, 3, r));
        assertInvalidProtocolBuffer(truncated, () -> WireDecoder.readPackedInts(b(0x02, 0x01, 0x96, 0x01), 0, new IntArrayList(), r));
        String negative = "negative size";
        // A size read from MINUS_ONE_10 is -1 and is rejected by each of the three readers.
        assertInvalidProtocolBuffer(negative, () -> WireDecoder.readBytes(MINUS_ONE_10, 0, r));
        assertInvalidProtocolBuffer(negative, () -> WireDecoder.readStringUtf8(MINUS_ONE_10, 0, r));
        assertInvalidProtocolBuffer(negative, () -> WireDecoder.readStrictUtf8String(MINUS_ONE_10, 0, r));
        for (int tag : new int[] {0x05, 0x0C, 0x0F}) { // field 0; end group alone; wire type 7
            assertInvalidProtocolBuffer("invalid tag", () -> WireDecoder.readUnknownField(tag, b(0, 0, 0, 0), 0, 4, UnknownFieldSetLite.newInstance(), r));
        }
        // 0x0B opens a group for field 1, but the input ends after 08 01 without the end tag 0x0C.
        assertInvalidProtocolBuffer("Failed to parse", () -> WireDecoder.readUnknownField(0x0B, b(0x08, 0x01), 0, 2, UnknownFieldSetLite.newInstance(), r));
        WireDecoder.checkArgument(true, "unused");
        assertEquals("bad", assertThrows(IllegalArgumentException.class,
                () -> WireDecoder.checkArgument(false, "bad")).getMessage());
    }

    @Test
    public void buildsOpusInitialisationData() {
        // After the 8-byte magic come version 1, channel count 2, then the pre-skip bytes 0x80
        // 0x96.
        byte[] header = b('O', 'p', 'u', 's', 'H', 'e', 'a', 'd', 1, 2, 0x80, 0x96, 0x80, 0xBB, 0, 0, 0, 0, 0);
        List<byte[]> data = WireDecoder.buildInitializationData(header);
        assertSame(header, data.get(0));
        // pre-skip 0x9680 = 38528 samples at 48 kHz; both bytes unsigned, low byte first.
        assertEquals(802_666_666L, nativeLong(data.get(1)));
        // 38528 × 1,000,000,000 / 48,000 = 802,666,666 ns after truncation; the third entry holds
        // 80,000,000 ns.
        assertEquals(80_000_000L, nativeLong(data.get(2)));
    }

    /**
     * Reads an entry as a long in native byte order, the order the test expects the builder to
     * use; an entry that is not exactly 8 bytes fails.
     */
    private static long nativeLong(byte[] bytes) {
        assertEquals(8, bytes.length);
        return ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder()).getLong();
    }
}
