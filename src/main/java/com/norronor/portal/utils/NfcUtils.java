/*
 * processIntent looks at the NDEF messages extra first. It passes the first record to readText
 * only when isTextRecord accepts it; otherwise it falls back to the raw tag id, which toHex
 * formats.
 */
package com.norronor.portal.utils;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Parcelable;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Reads the room card number from an intent delivered by NFC foreground dispatch.
 */
public class NfcUtils {

    /**
     * The text of the card's first NDEF text record if it has one, else the tag id in upper-case
     * hex (e.g. bytes 04 A2 1F gives "04A21F"). "" when the intent carries neither.
     */
    public static String processIntent(Intent intent) {
        if (intent == null) return "";
        Parcelable[] messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (messages != null && messages.length > 0) {
            // Only the first message and its first record are checked, so a card whose first
            // record is of another type falls back to the tag id.
            NdefRecord[] records = ((NdefMessage) messages[0]).getRecords();
            if (records.length > 0 && isTextRecord(records[0])) {
                return readText(records[0]);
            }
        }
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null) {
            return toHex(tag.getId());
        }
        return "";
    }

    private static boolean isTextRecord(NdefRecord record) {
        return record.getTnf() == NdefRecord.TNF_WELL_KNOWN
                && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT);
    }

    /**
     * Payload: a status byte (bit 7 UTF-16, bits 0-5 length of the language code), the language
     * code, then the text.
     */
    private static String readText(NdefRecord record) {
        byte[] payload = record.getPayload();
        if (payload.length == 0) return "";
        Charset charset = Charset.forName((payload[0] & 0x80) == 0 ? "UTF-8" : "UTF-16");
        // For example, status byte 0x02 with the language "en" and a payload of 10 bytes gives
        // UTF-8 text that starts at index 3 and is 7 bytes long.
        int languageLength = payload[0] & 0x3F;
        return new String(payload, 1 + languageLength, payload.length - 1 - languageLength, charset);
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // b & 0xFF gives a value from 0 to 255, so each byte prints as exactly two digits,
            // such as -94 as "A2". An empty id gives "".
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }
}
