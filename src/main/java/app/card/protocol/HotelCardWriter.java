/*
 * XORs each buffer byte in place with keyData, starting at index 0 for key one and 16 for key two
 * and wrapping modulo keyData's length. For example, with 32-byte keyData, byte 3 under key two
 * uses keyData[19].
 */
package app.card.protocol;

/**
 * Scrambles a 16-byte block with the hotel's key before it is written: key one covers the card
 * block, key two the time block. keyData holds key one in its first 16 bytes and key two in the
 * next 16; a 16-byte keyData serves as both.
 */
public class HotelCardWriter {

    static void xorKeyOne(byte[] buffer, byte[] keyData) {
        xor(buffer, keyData, 0);
    }

    static void xorKeyTwo(byte[] buffer, byte[] keyData) {
        xor(buffer, keyData, 16);
    }

    private static void xor(byte[] buffer, byte[] keyData, int offset) {
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] ^= keyData[(offset + i) % keyData.length];
        }
    }
}
