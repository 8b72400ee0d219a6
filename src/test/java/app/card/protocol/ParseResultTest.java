/*
 * Runs a sample CardRecord through ParseResult's frame builders and back through its parser. It
 * also checks that a frame built with key data differs from the plain one and that
 * HotelCardWriter.xorKeyOne with the same key data restores it, and that a short card number is
 * refused. card() builds a fresh record each time, so a change made in one test never reaches
 * another.
 */
package app.card.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.codec.HexCodec;

import org.junit.Test;

public class ParseResultTest {

    private static CardRecord card() {
        CardRecord card = new CardRecord();
        card.typeChar = "G";
        card.cardNo = 123456789;
        card.startTime = "2026-12-15 14:00";
        card.endTime = "2026-12-17 12:00";
        card.typeCode = 300;
        card.groupCode = "a1b2c3";
        card.branchCode = "0d0e";
        return card;
    }

    @Test
    public void cardFramesReadBackAsWritten() {
        byte[] header = new byte[16];
        byte[] cardBlock = new byte[16];
        byte[] timeBlock = new byte[16];
        assertEquals(StatusCodes.STATUS_SUCCESS, ParseResult.buildOpenFrame((byte) 3, DateUtil.KEY_PRIMARY, 1, null, card(), cardBlock, header).getValue());
        // The block buildOpenFrame fills must also equal the second frame recorded in
        // CardDevice.lastFrames.
        assertArrayEquals(cardBlock, CardDevice.lastFrames[1]);
        // The check-in frame fills timeBlock, which parseCardInfo reads together with cardBlock.
        ParseResult.buildCheckInFrame((byte) 3, DateUtil.KEY_PRIMARY, 1, null, 26, card(), header, timeBlock);

        ParseResult<CardRecord> read = ParseResult.parseCardInfo(cardBlock, timeBlock);
        assertTrue(read.success);
        assertEquals("G", read.payload.typeChar);
        assertEquals(123456789, read.payload.cardNo);
        assertEquals(300, read.payload.typeCode);
        assertEquals("a1b2c3", read.payload.groupCode);
        assertEquals("0d0e", read.payload.branchCode);
        // Only the first 16 characters, up to the minute, are compared, so anything the parser
        // adds after that does not matter.
        assertEquals("2026-12-15 14:00", read.payload.startTime.substring(0, 16));
        assertEquals("2026-12-17 12:00", read.payload.endTime.substring(0, 16));
        assertFalse(read.payload.checksumError);
    }

    @Test
    public void keyedFrameIsScrambledAndRestoredByTheSameKey() {
        byte[] keyData = new byte[32];
        // The key bytes are i*7+1, such as 1, 8 and 15, and none of the 32 bytes is zero.
        for (int i = 0; i < keyData.length; i++) {
            keyData[i] = (byte) (i * 7 + 1);
        }
        byte[] plain = new byte[16];
        ParseResult.buildOpenFrame((byte) 3, DateUtil.KEY_PRIMARY, 1, null, card(), plain, new byte[16]);
        byte[] keyed = new byte[16];
        // This is the same card built with 2 and keyData in place of 1 and null.
        ParseResult.buildOpenFrame((byte) 3, DateUtil.KEY_PRIMARY, 2, keyData, card(), keyed, new byte[16]);

        assertFalse(java.util.Arrays.equals(plain, keyed));
        HotelCardWriter.xorKeyOne(keyed, keyData);
        assertArrayEquals(plain, keyed);
    }

    @Test
    public void cardNumberOfWrongLengthIsRefused() {
        CardRecord card = card();
        // 1234 has four digits, where the sample's 123456789 has nine.
        card.cardNo = 1234;
        HexCodec status = ParseResult.buildOpenFrame((byte) 3, DateUtil.KEY_PRIMARY, 1, null, card, new byte[16], new byte[16]);
        assertEquals(StatusCodes.STATUS_FAILURE, status.getValue());
    }
}
