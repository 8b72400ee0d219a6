/*
 * Packs CardRecord fields into blocks, passes each with a command and key to CardDevice.sendFrame,
 * and parses two read blocks back into a CardRecord wrapped in a ParseResult whose success flag is
 * false if an exception occurred. The first block holds type character, card number, start
 * seconds, type code, group and branch at bytes 0, 1-4, 5-8, 9-10, 11-13 and 14-15. The second
 * holds short start and end times at 5-9 and 10-14 and, at 15, a checksum over the first block
 * followed by the second. buildOpenFrame fills header with the plain first block that
 * buildCheckInFrame and buildCancelFrame checksum against.
 */
package app.card.protocol;

import app.codec.HexCodec;

public final class ParseResult<T> {
    /**
     * Set even when parsing fails, holding the fields read before the exception.
     */
    T payload;
    boolean success = false;

    static HexCodec buildCheckInFrame(byte command, byte[] key, int useKey, byte[] keyData, int sectorIndex, CardRecord card, byte[] header, byte[] buffer) {
        // For sectorIndex 10 the text is "0000000a", giving bytes 00 00 00 0a in buffer[1..4]; a
        // negative index already has eight hex digits.
        String hexSector = Integer.toHexString(sectorIndex);
        int padding = 8 - hexSector.length();
        for (int i = 0; i < padding; i++) {
            hexSector = "0".concat(String.valueOf(hexSector));
        }
        byte[] sectorBytes = HexCodec.hexToBytes(hexSector);
        for (int i = 0; i < sectorBytes.length; i++) {
            buffer[i + 1] = sectorBytes[i];
        }
        // startTime and endTime are "yyyy-MM-dd HH:mm", so ":00" completes the pattern
        // formatShortDateTime parses; an unparsable time gives an empty array and leaves those
        // five bytes unchanged.
        byte[] startBytes = HexCodec.hexToBytes(DateUtil.formatShortDateTime(card.startTime + ":00"));
        for (int i = 0; i < startBytes.length; i++) {
            buffer[i + 5] = startBytes[i];
        }
        byte[] endBytes = HexCodec.hexToBytes(DateUtil.formatShortDateTime(card.endTime + ":00"));
        for (int i = 0; i < endBytes.length; i++) {
            buffer[i + 10] = endBytes[i];
        }
        // Checksum covers the header followed by this block.
        byte[] mixed = new byte[32];
        // mixed[0..15] is header and mixed[16..31] this buffer, so checksum, which reads 31 bytes,
        // skips buffer[15] where its own result goes.
        for (int i = 0; i < 32; i++) {
            if (i > 15) {
                mixed[i] = buffer[i - 16];
            } else {
                mixed[i] = header[i];
            }
        }
        buffer[15] = DateUtil.checksum(mixed);
        // The key transform runs after the checksum is stored, so the check covers the plain
        // bytes.
        if (useKey == 2) {
            HotelCardWriter.xorKeyTwo(buffer, keyData);
            return CardDevice.sendFrame(command, key, (byte) 1, buffer);
        }
        return CardDevice.sendFrame(command, key, (byte) 1, buffer);
    }

    static HexCodec buildOpenFrame(byte command, byte[] key, int useKey, byte[] keyData, CardRecord card, byte[] buffer, byte[] header) {
        HexCodec result = new HexCodec();
        byte[] typeBytes = card.typeChar.getBytes();
        // Only the first byte of typeChar in the platform charset is kept; an empty typeChar
        // throws ArrayIndexOutOfBoundsException.
        buffer[0] = typeBytes[0];
        long cardNo;
        // A card number of 0 is replaced by the start time's seconds, so a 2000-01-02 00:00 start
        // gives 86400; any other value must print as exactly nine characters, such as 123456789,
        // or the method returns STATUS_FAILURE with a message and sends nothing.
        if (card.cardNo == 0) {
            cardNo = DateUtil.parseDateTime(card.startTime + ":00");
        } else {
            if (("" + card.cardNo).length() != 9) {
                result.setValue(StatusCodes.STATUS_FAILURE);
                result.setText("操作失败，卡号必需传入9位数,或者传入0");
                return result;
            }
            cardNo = card.cardNo;
        }
        byte[] cardBytes = new byte[4];
        DateUtil.longToBytes(cardNo, cardBytes);
        for (int i = 0; i < 4; i++) {
            buffer[i + 1] = cardBytes[i];
        }
        long startSeconds = DateUtil.parseDateTime(card.startTime + ":00");
        byte[] startBytes = new byte[4];
        DateUtil.longToBytes(startSeconds, startBytes);
        for (int i = 0; i < 4; i++) {
            buffer[i + 5] = startBytes[i];
        }
        // typeCode 300 becomes "012c" and the bytes 01 2c at buffer[9..10].
        String typeHex = HexCodec.padHex4(card.typeCode);
        byte[] typeCodeBytes = HexCodec.hexToBytes(typeHex);
        for (int i = 0; i < typeCodeBytes.length; i++) {
            buffer[i + 9] = typeCodeBytes[i];
        }
        // groupCode and branchCode are hex text, six and four digits for their three and two
        // bytes; null or blank text writes nothing.
        byte[] groupBytes = HexCodec.hexToBytes(card.groupCode);
        for (int i = 0; i < groupBytes.length; i++) {
            buffer[i + 11] = groupBytes[i];
        }
        byte[] branchBytes = HexCodec.hexToBytes(card.branchCode);
        for (int i = 0; i < branchBytes.length; i++) {
            buffer[i + 14] = branchBytes[i];
        }
        // The copy is taken before xorKeyOne, so header keeps the plain block that later checksums
        // combine with the second block.
        for (int i = 0; i < 16; i++) {
            header[i] = buffer[i];
        }
        if (useKey == 2) {
            HotelCardWriter.xorKeyOne(buffer, keyData);
            return CardDevice.sendFrame(command, key, (byte) 1, buffer);
        }
        return CardDevice.sendFrame(command, key, (byte) 1, buffer);
    }

    static HexCodec buildReadFrame(byte command, byte[] key, byte[] data, byte[] buffer) {
        // data longer than buffer throws ArrayIndexOutOfBoundsException; bytes past data.length
        // keep their old values.
        for (int i = 0; i < data.length; i++) {
            buffer[i] = data[i];
        }
        return CardDevice.sendFrame(command, key, (byte) 2, buffer);
    }

    static ParseResult<CardRecord> parseCardInfo(byte[] payload, byte[] header) {
        ParseResult<CardRecord> result = new ParseResult<>();
        CardRecord card = new CardRecord();
        try {
            // payload is the first block and header the second; each field is read at the offsets
            // the build methods write.
            card.typeChar = new String(new byte[]{payload[0]});
            byte[] cardBytes = new byte[4];
            for (int i = 0; i < 4; i++) {
                cardBytes[i] = payload[i + 1];
            }
            card.cardNo = DateUtil.bytesToLong(cardBytes);
            byte[] timeBytes = new byte[4];
            for (int i = 0; i < 4; i++) {
                timeBytes[i] = payload[i + 5];
            }
            card.timestamp = DateUtil.bytesToLong(timeBytes);
            byte[] typeBytes = new byte[2];
            for (int i = 0; i < 2; i++) {
                typeBytes[i] = payload[i + 9];
            }
            // Big-endian unsigned, so bytes 01 2c give 300.
            card.typeCode = (HexCodec.unsignedByte(typeBytes[0]) << 8) + HexCodec.unsignedByte(typeBytes[1]);
            byte[] groupBytes = new byte[3];
            for (int i = 0; i < 3; i++) {
                groupBytes[i] = payload[i + 11];
            }
            card.groupCode = HexCodec.bytesToHex(groupBytes);
            byte[] branchBytes = new byte[2];
            for (int i = 0; i < 2; i++) {
                branchBytes[i] = payload[i + 14];
            }
            card.branchCode = HexCodec.bytesToHex(branchBytes);
            byte[] serialBytes = new byte[4];
            for (int i = 0; i < 4; i++) {
                serialBytes[i] = header[i];
            }
            card.serial = HexCodec.bytesToHex(serialBytes);
            byte[] startBytes = new byte[5];
            for (int i = 0; i < 5; i++) {
                startBytes[i] = header[i + 5];
            }
            // The five time bytes print as ten digits that parseShortDateTime reads as minute,
            // hour, day, month and year.
            card.startTime = DateUtil.parseShortDateTime(HexCodec.bytesToHex(startBytes));
            byte[] endBytes = new byte[5];
            for (int i = 0; i < 5; i++) {
                endBytes[i] = header[i + 10];
            }
            card.endTime = DateUtil.parseShortDateTime(HexCodec.bytesToHex(endBytes));
            byte checksumRead = header[15];
            // Rebuilds the 32-byte order the build methods use, first block then second; a
            // mismatch only sets checksumError and still counts as success.
            byte[] mixed = new byte[32];
            for (int j = 0; j < 32; j++) {
                if (j > 15) {
                    mixed[j] = header[j - 16];
                } else {
                    mixed[j] = payload[j];
                }
            }
            byte checksumCalc = DateUtil.checksum(mixed);
            if (checksumRead == checksumCalc) {
                card.checksumError = false;
            } else {
                card.checksumError = true;
            }
        } catch (Exception e) {
            result.success = false;
            result.payload = card;
            return result;
        }
        result.success = true;
        result.payload = card;
        return result;
    }

    /**
     * Reads only the type, card number and the two times, plus extra as hex text; no checksum is
     * compared.
     */
    static ParseResult<CardRecord> parseCardWithExtra(byte[] payload, byte[] header, byte[] extra) {
        ParseResult<CardRecord> result = new ParseResult<>();
        CardRecord card = new CardRecord();
        try {
            card.typeChar = new String(new byte[]{payload[0]});
            byte[] cardBytes = new byte[4];
            for (int i = 0; i < 4; i++) {
                cardBytes[i] = payload[i + 1];
            }
            card.cardNo = DateUtil.bytesToLong(cardBytes);
            byte[] startBytes = new byte[5];
            for (int i = 0; i < 5; i++) {
                startBytes[i] = header[i + 5];
            }
            card.startTime = DateUtil.parseShortDateTime(HexCodec.bytesToHex(startBytes));
            byte[] endBytes = new byte[5];
            for (int i = 0; i < 5; i++) {
                endBytes[i] = header[i + 10];
            }
            card.endTime = DateUtil.parseShortDateTime(HexCodec.bytesToHex(endBytes));
            card.extraData = HexCodec.bytesToHex(extra);
        } catch (Exception e) {
            result.success = false;
            result.payload = card;
            return result;
        }
        result.success = true;
        result.payload = card;
        return result;
    }

    static HexCodec buildCancelFrame(byte command, byte[] key, int useKey, byte[] keyData, CardRecord card, byte[] header, byte[] buffer) {
        byte[] serialBytes = HexCodec.hexToBytes(card.serial);
        for (int i = 0; i < serialBytes.length; i++) {
            buffer[i] = serialBytes[i];
        }
        // Byte 4 is cleared; serial must be eight hex digits to fill bytes 0 to 3.
        buffer[4] = 0;
        byte[] startBytes = HexCodec.hexToBytes(DateUtil.formatShortDateTime(card.startTime + ":00"));
        for (int i = 0; i < startBytes.length; i++) {
            buffer[i + 5] = startBytes[i];
        }
        byte[] endBytes = HexCodec.hexToBytes(DateUtil.formatShortDateTime(card.endTime + ":00"));
        for (int i = 0; i < endBytes.length; i++) {
            buffer[i + 10] = endBytes[i];
        }
        // Same checksum as buildCheckInFrame, over header then this block.
        byte[] mixed = new byte[32];
        for (int i = 0; i < 32; i++) {
            if (i > 15) {
                mixed[i] = buffer[i - 16];
            } else {
                mixed[i] = header[i];
            }
        }
        buffer[15] = DateUtil.checksum(mixed);
        if (useKey == 2) {
            HotelCardWriter.xorKeyTwo(buffer, keyData);
            return CardDevice.sendFrame(command, key, (byte) 2, buffer);
        }
        return CardDevice.sendFrame(command, key, (byte) 2, buffer);
    }

    /**
     * Uses fixed command 15; bytes 9 and 10 are not written, and remark bytes in the platform
     * charset start at 11, so a remark longer than buffer.length minus 11 throws.
     */
    static HexCodec buildQueryFrame(byte[] key, CardRecord card, byte[] buffer) {
        byte[] typeBytes = card.typeChar.getBytes();
        buffer[0] = typeBytes[0];
        byte[] groupBytes = HexCodec.hexToBytes(card.groupCode);
        for (int i = 0; i < groupBytes.length; i++) {
            buffer[i + 1] = groupBytes[i];
        }
        byte[] endBytes = HexCodec.hexToBytes(DateUtil.formatShortDateTime(card.endTime + ":00"));
        for (int i = 0; i < endBytes.length; i++) {
            buffer[i + 4] = endBytes[i];
        }
        String remark = card.remark;
        if (remark != null && !remark.equals("")) {
            byte[] remarkBytes = remark.getBytes();
            for (int i = 0; i < remarkBytes.length; i++) {
                buffer[i + 11] = remarkBytes[i];
            }
        }
        return CardDevice.sendFrame((byte) 15, key, (byte) 1, buffer);
    }
}
