/*
 * Drives WeChatEWMActivity, which shows a QR code for a hotel and one of its salespeople, against
 * a local backend with the demo user signed in. setUp clears the static shop and chain fields that
 * the screen reads. openFor sets those fields to a chosen hotel; opening with them cleared makes
 * the screen start the H5 area selector instead. Every controller that is opened is kept in
 * opened, so tearDown can pause, stop and destroy it before the server stops. The code is checked
 * by decoding the ImageView's pixels with ZXing, so the test sees what is actually drawn.
 */
package com.norronor.portal.salecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norronor.backend.BackendServer;
import com.norronor.backend.BackendStore;
import com.norronor.portal.BackendTestSupport;
import com.norronor.portal.R;
import com.norronor.portal.bean.OneIdUserInfo;
import com.norronor.portal.config.Constents;
import com.norronor.portal.ui.activity.LoginActivity;
import com.norronor.portal.ui.activity.MainActivity;
import com.norronor.portal.ui.activity.WeChatEWMActivity;
import com.norronor.portal.ui.activity.WebActivity;
import com.norronor.portal.web.H5Page;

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

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Native graphics mode makes Bitmap.getPixels return real drawn pixels, which decode depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeChatEWMActivityTest {

    private BackendServer server;
    /**
     * Controllers in the order they were opened. The first test reads entry 0 as the
     * WeChatEWMActivity.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = BackendTestSupport.start();
        LoginActivity.sessionID = server.store().signIn(BackendStore.DEMO_USER);
        OneIdUserInfo user = new OneIdUserInfo();
        user.setUserAccountID(BackendStore.DEMO_USER);
        user.setRealName("张伟");
        MainActivity.mOneIdUserInfo = user;
        // With isShop false and chainCode null, the screen has no hotel and starts the selector.
        // This undoes whatever a previous openFor left behind.
        Constents.isShop = false;
        Constents.organizationName = "";
        MainActivity.chainCode = null;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        BackendTestSupport.stop(server);
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity to resumed. The controller is recorded so that tearDown can
        // end its lifecycle.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The screen for a shop already chosen. */
    private WeChatEWMActivity openFor(String hotelId) {
        Constents.isShop = true;
        // Setting these statics before the activity is built is what lets the screen skip the
        // selector.
        MainActivity.chainCode = hotelId;
        return open(WeChatEWMActivity.class, null);
    }

    /** The text of the QR code the screen shows, read back from its pixels. */
    private static String shownCode(WeChatEWMActivity screen) throws Exception {
        ImageView image = screen.findViewById(R.id.ewmImage);
        // A one-element array lets the lambda store the decoded text, because a lambda can only
        // capture effectively final locals.
        String[] text = new String[1];
        // the clock moves too: a layout pass (frames) gives Glide the view's size it waits for
        BackendTestSupport.waitFor(() -> {
            // Each poll runs 20 ms of main-looper time, so layout and image loading move forward
            // between reads.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return (text[0] = decode(image)) != null;
        });
        return text[0];
    }

    // the QR code's text, or null while the image shows none (not loaded yet, or the previous one)
    private static String decode(ImageView image) {
        // Until a BitmapDrawable is set, there is no loaded image to read.
        if (!(image.getDrawable() instanceof BitmapDrawable)) return null;
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // One ARGB int per pixel, filled row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        try {
            // the image holds the code alone; read as such, a code scaled to the view's size reads
            // whatever the port in its text
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                    Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (Exception e) {
            // Any decode failure, such as finding no code, counts as not shown yet, so the caller
            // keeps polling.
            return null;
        }
    }

    private static PopupWindow popup() {
        // Waits until some popup exists, then returns the most recent one the application shadow
        // recorded.
        BackendTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void oneSalespersonShowsTheHotelsCodeOnceTheSelectorChoosesIt() throws Exception {
        WeChatEWMActivity screen = open(WeChatEWMActivity.class, null);
        // The window-focus change and 300 ms of looper time come before the selector is expected
        // to have started.
        opened.get(0).windowFocusChanged(true);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Intent selector = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no area selector opened", selector);
        // The selector intent is run as a real WebActivity so that H5Page can make the choice in
        // it.
        WebActivity web = open(WebActivity.class, selector);

        H5Page.choose(web, "H001");
        String code = shownCode(screen);

        // H001 has the single salesperson S001, so the code appears without a picker. The URL
        // starts with the test server's own address.
        assertEquals(server.url() + "/h5/saleCard?hotelId=H001&salerCode=S001", code);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.DataLL).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.noDataLL).getVisibility());
        // The chosen hotel is written back to the static chainCode.
        assertEquals("H001", MainActivity.chainCode);
    }

    @Test
    public void twoOfOneNameAskForAPickAndThePickReloadsWithItsCode() throws Exception {
        WeChatEWMActivity screen = openFor("H002");
        // H002 has two salespeople, so a picker popup opens instead of a code.
        PopupWindow pop = popup();
        assertTrue(pop.isShowing());
        RecyclerView list = pop.getContentView().findViewById(R.id.wxsk_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        // Picks the second row. The code that then loads carries S003.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        pop.getContentView().findViewById(R.id.ok_tv).performClick();

        assertEquals(server.url() + "/h5/saleCard?hotelId=H002&salerCode=S003", shownCode(screen));
        assertFalse(pop.isShowing());
    }

    @Test
    public void confirmingWithNoPickClosesThePopup() {
        WeChatEWMActivity screen = openFor("H002");
        PopupWindow pop = popup();

        // Confirming with no row picked only dismisses the popup; the screen stays open.
        pop.getContentView().findViewById(R.id.ok_tv).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(pop.isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aHotelWithNoSalespersonShowsTheNoDataView() {
        // H003 has no salesperson, so the no-data view is shown and the data view hidden.
        WeChatEWMActivity screen = openFor("H003");
        View noData = screen.findViewById(R.id.noDataLL);
        BackendTestSupport.waitFor(() -> noData.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, screen.findViewById(R.id.DataLL).getVisibility());
    }
}
