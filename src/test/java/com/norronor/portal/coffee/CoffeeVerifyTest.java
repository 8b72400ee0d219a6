/*
 * Tests coffee coupon scanning and check-off on ScanQrCodeActivity and CoffeeVerifyActivity. A
 * scanned code opens the verify screen with the raw text as its "bean" extra. The verify screen
 * then loads the coupon from the test backend and shows either the check-off button or the gray
 * "已核销" label. A code that is not JSON toasts and pauses scanning for a while, and a screen
 * stopped during that pause does not scan again until it is started and resumed. Every activity
 * opened is tracked in opened and torn down before the server stops.
 */
package com.norronor.portal.coffee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norronor.backend.BackendServer;
import com.norronor.backend.BackendStore;
import com.norronor.portal.BackendTestSupport;
import com.norronor.portal.R;
import com.norronor.portal.ui.activity.CoffeeVerifyActivity;
import com.norronor.portal.ui.activity.LoginActivity;
import com.norronor.portal.ui.activity.ScanQrCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoffeeVerifyTest {

    private BackendServer server;
    /**
     * Records each opened controller so tearDown can end its lifecycle.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = BackendTestSupport.start();
        LoginActivity.sessionID = server.store().signIn(BackendStore.DEMO_USER);
    }

    @After
    public void tearDown() {
        // Activities are shut down before the server stops.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        BackendTestSupport.stop(server);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The code a coupon carries, as the app reads it (CoffeeVerifyQRCode). */
    private static String couponJson(String couponCode) {
        // The JSON holds one coupon code, a member code and idType 1.
        return "{\"couponCodeList\":[\"" + couponCode + "\"],\"memberCode\":\"M0001\",\"idType\":1}";
    }

    /** A picture of the QR code holding text, as the camera would see it. */
    private static Bitmap qrPicture(String text) throws Exception {
        // Writes a 300×300 bit matrix and copies it into a row-major pixel array, so pixel (x, y)
        // is at index y*300+x; for example, (5, 2) is at 605.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[300 * 300];
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                pixels[y * 300 + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888);
    }

    private static List<String> shownTexts(View view, List<String> texts) {
        // A view that is not visible is skipped along with all its children, so only what shows on
        // screen is collected.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownTexts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    private static List<String> shownTexts(Activity screen) {
        return shownTexts(screen.getWindow().getDecorView(), new ArrayList<>());
    }

    private static View grayLabel(Activity screen) {
        // The parent of tv_btn_gray is the view whose visibility switches, so the tests check that
        // one.
        return (View) screen.findViewById(R.id.tv_btn_gray).getParent();
    }

    private CoffeeVerifyActivity verifyScreenFor(String couponName, Intent intent) {
        CoffeeVerifyActivity screen = open(CoffeeVerifyActivity.class, intent);
        // The coupon's name appears only after the backend has answered, so it marks the screen as
        // loaded.
        BackendTestSupport.waitFor(() -> shownTexts(screen).contains(couponName));
        return screen;
    }

    @Test
    public void scanningAValidCouponShowsItAndChecksItOff() throws Exception {
        // Granting the camera before the screen opens lets scanning start at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanQrCodeActivity scan = open(ScanQrCodeActivity.class, null);
        ZXingView scanner = scan.findViewById(R.id.zxingview);

        // scanPicture returns whether a code was read from the bitmap.
        assertTrue("no code read from the picture", scanner.scanPicture(qrPicture(couponJson("CF0001"))));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(CoffeeVerifyActivity.class.getName(), next.getComponent().getClassName());
        // The intent the scan screen started is used to open the verify screen.
        CoffeeVerifyActivity screen = verifyScreenFor("美式咖啡券", next);

        List<String> texts = shownTexts(screen);
        assertTrue(texts.toString(), texts.contains("2099-12-31 23:59:59"));
        assertTrue(texts.toString(), texts.contains("凭此券可在门店大堂吧兑换美式咖啡一杯，每人限用一张。"));
        assertTrue(texts.toString(), texts.contains("立即核销"));
        // While the coupon can be used, the gray label stays hidden.
        assertEquals(View.GONE, grayLabel(screen).getVisibility());

        screen.findViewById(R.id.fl_verify).performClick();
        BackendTestSupport.waitFor(() -> "核销成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the check-off the backend holds the coupon at status 4.
        assertEquals(4, server.store().coffeeCouponStatus("CF0001"));
        assertEquals(View.GONE, screen.findViewById(R.id.fl_verify).getVisibility());
        assertEquals(View.VISIBLE, grayLabel(screen).getVisibility());
        assertEquals("已核销", ((TextView) screen.findViewById(R.id.tv_btn_gray)).getText().toString());
    }

    @Test
    public void aUsedCouponShowsNoButton() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoffeeVerifyActivity.class)
                .putExtra("bean", couponJson("CF0002"));
        CoffeeVerifyActivity screen = verifyScreenFor("拿铁咖啡券", intent);

        assertEquals(View.GONE, screen.findViewById(R.id.fl_verify).getVisibility());
        assertEquals(View.VISIBLE, grayLabel(screen).getVisibility());
        assertEquals("已核销", ((TextView) screen.findViewById(R.id.tv_btn_gray)).getText().toString());
        assertFalse(shownTexts(screen).contains("立即核销"));
    }

    @Test
    public void aCodeThatIsNoJsonToastsAndScansAgain() {
        ActivityController<ScanQrCodeActivity> c = Robolectric.buildActivity(ScanQrCodeActivity.class).setup();
        opened.add(c);
        ScanQrCodeActivity scan = c.get();
        ZXingView scanner = scan.findViewById(R.id.zxingview);
        // the camera is asked for; scanning starts once it is granted
        assertEquals(Manifest.permission.CAMERA, shadowOf(scan).getLastRequestedPermission().requestedPermissions[0]);
        // Takes the permission dialog's activity off the queue, so the null check later only
        // concerns coupon screens.
        shadowOf(scan).getNextStartedActivity(); // the permission dialog
        // Before the grant, scanning reads nothing.
        assertFalse(scanner.scanText("CF0001"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The result grants both the camera and storage.
        scan.onRequestPermissionsResult(shadowOf(scan).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // The text is read, but it is not JSON, so it toasts and starts no activity.
        assertTrue(scanner.scanText("CF0001"));
        assertEquals("扫码错误，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
        // A valid code right after the error is still refused while the pause lasts.
        assertFalse("scanning before the pause is over", scanner.scanText(couponJson("CF0001")));

        // After 1000 ms of looper time scanning works again.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(scanner.scanText(couponJson("CF0001")));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertNotNull(next);
        // The raw scanned text is passed on unchanged as "bean".
        assertEquals(couponJson("CF0001"), next.getStringExtra("bean"));
    }

    @Test
    public void aScreenStoppedDuringThePauseScansNoMoreUntilItIsBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<ScanQrCodeActivity> c = Robolectric.buildActivity(ScanQrCodeActivity.class).setup();
        opened.add(c);
        ZXingView scanner = c.get().findViewById(R.id.zxingview);
        // A non-JSON code starts the pause.
        assertTrue(scanner.scanText("CF0001"));

        c.pause().stop();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // Time passing during the pause does not restart scanning while the screen is stopped.
        assertFalse("the camera is back on while stopped", scanner.scanText(couponJson("CF0001")));
        c.start().resume();
        // Once the screen is started and resumed, scanning works again.
        assertTrue(scanner.scanText(couponJson("CF0001")));
    }
}
