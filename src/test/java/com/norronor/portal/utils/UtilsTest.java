package com.norronor.portal.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void moneyFromTenThousandUpIsShownInW() {
        assertEquals("12.35w", BigDecimalUtils.addW(new BigDecimal("123456")));
        assertEquals("356.50", BigDecimalUtils.addW("356.5"));
        assertEquals("--", BigDecimalUtils.addW(null));
        assertEquals("85.50%", BigDecimalUtils.addPercent("85.5"));
        assertEquals("12.35", BigDecimalUtils.scale(new BigDecimal("12.345")));
    }

    @Test
    public void mobileNumbersAreElevenDigitsFrom13To19() {
        assertTrue(MyUtils.isMobileNO("13800138000"));
        assertFalse(MyUtils.isMobileNO("12800138000"));
        assertFalse(MyUtils.isMobileNO("1380013800"));
        assertFalse(MyUtils.isMobileNO("138 0013 8000"));
    }

    @Test
    public void cacheSizeIsShownInKAndClearingEmptiesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DataCleanManager.clearAllCache(context);
        assertEquals("0K", DataCleanManager.getTotalCacheSize(context));

        File dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.bin"))) {
            out.write(new byte[1536]);
        }
        assertEquals("1.50K", DataCleanManager.getTotalCacheSize(context));
        assertEquals("1.20M", DataCleanManager.getFormatSize(1.2 * 1024 * 1024));

        DataCleanManager.clearAllCache(context);
        assertEquals("0K", DataCleanManager.getTotalCacheSize(context));
    }

    @Test
    public void cardNumberIsTheTagIdInHexOrTheNdefText() {
        Tag tag = Tag.createMockTag(new byte[]{0x04, (byte) 0xA2, 0x1F, 0x00}, new int[0], new Bundle[0], 0);
        Intent tagIntent = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
        assertEquals("04A21F00", NfcUtils.processIntent(tagIntent));

        NdefMessage message = new NdefMessage(NdefRecord.createTextRecord("en", "80012345"));
        Intent ndefIntent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, tag)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{message});
        assertEquals("80012345", NfcUtils.processIntent(ndefIntent));

        assertEquals("", NfcUtils.processIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED)));
    }
}
