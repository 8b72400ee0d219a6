/*
 * Static helpers convert between bytes and lowercase hex text, and each instance carries an int
 * value, -1 until set, and a text, used as a status result.
 */
package app.codec;

public final class HexCodec {
    private int value = -1;
    private String text = "";

    /**
     * Maps a signed byte to 0 to 255, so -1 gives 255.
     */
    public static int unsignedByte(byte b) {
        return b < 0 ? b + 256 : b;
    }

    /**
     * Pads the hex digits of n with zeros to four characters, so 300 gives "012c". Longer values
     * are not cut.
     */
    public static String padHex4(int n) {
        String result = Integer.toHexString(n);
        int gap = 4 - result.length();
        for (int i = 0; i < gap; i++) {
            result = "0".concat(String.valueOf(result));
        }
        return result;
    }

    /**
     * Two lowercase digits per byte, so {0x0a, (byte) 0xff} gives "0aff"; an empty array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        String result = "";
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 255);
            if (hex.length() == 1) {
                hex = "0".concat(String.valueOf(hex));
            }
            result = result + hex;
        }
        return result;
    }

    /**
     * Two digits per byte; an odd length drops the last digit and a non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        if (str == null || str.trim().equals("")) {
            return new byte[0];
        }
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length() / 2; i++) {
            bytes[i] = (byte) Integer.parseInt(str.substring(i * 2, (i * 2) + 2), 16);
        }
        return bytes;
    }

    public final int getValue() {
        return this.value;
    }

    public final String getText() {
        return this.text;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
