/*
 * Drives BreakfastCouponActivity for hotel H001 with a shop already chosen and NFC switched on,
 * against a seeded test backend. A room can be looked up in two ways: typeRoom uses the
 * room-number tab and the search field, and swipe sends a fake NFC tag to the running screen
 * through its controller. The tests check the coupon count and masked guest names, the check-off
 * of a picked number of coupons, and the dialogs for an unknown room, a room with no coupons and
 * an unlinked card. shows searches a dialog's views for a text, so a test can wait on dialogs
 * whose layouts it does not reach by id.
 */
package com.norronor.portal.breakfast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.alibaba.fastjson.JSON;
import com.norronor.backend.BackendServer;
import com.norronor.backend.BackendStore;
import com.norronor.portal.BackendTestSupport;
import com.norronor.portal.R;
import com.norronor.portal.bean.OneIdUserInfo;
import com.norronor.portal.config.Constents;
import com.norronor.portal.ui.activity.BreakfastCouponActivity;
import com.norronor.portal.ui.activity.LoginActivity;
import com.norronor.portal.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BreakfastCouponActivityTest {

    private BackendServer server;
    /**
     * The store is kept so tests can seed guests and read coupon counts directly, without the
     * screen.
     */
    private BackendStore store;
    /**
     * The controller is kept so swipe can deliver new intents to the running activity.
     */
    private ActivityController<BreakfastCouponActivity> controller;
    private BreakfastCouponActivity screen;

    @Before
    public void setUp() {
        server = BackendTestSupport.start();
        store = server.store();
        LoginActivity.sessionID = store.signIn(BackendStore.DEMO_USER);
        OneIdUserInfo user = new OneIdUserInfo();
        user.setUserAccountID(BackendStore.DEMO_USER);
        MainActivity.mOneIdUserInfo = user;
        Context app = RuntimeEnvironment.getApplication();
        // The user is set statically and also stored as JSON in shared preferences.
        SharedPref.getInstance(app).putString(app.getString(R.string.OneIdUserInfo), JSON.toJSONString(user));
        // a shop is chosen, so the screen does not open the area selector
        Constents.isShop = true;
        // a phone with NFC switched on
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        // Here the extra key is "CHAIN_CODE".
        Intent intent = new Intent(app, BreakfastCouponActivity.class).putExtra("CHAIN_CODE", "H001");
        controller = Robolectric.buildActivity(BreakfastCouponActivity.class, intent).setup();
        screen = controller.get();
        // Runs the work the screen posted during start-up before any test touches it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Constents.isShop is static, so it is reset to keep it from carrying over into other
        // tests.
        Constents.isShop = false;
        BackendTestSupport.stop(server);
    }

    private TextView text(int id) {
        return screen.findViewById(id);
    }

    private void typeRoom(String room) {
        screen.findViewById(R.id.tab_input_room).performClick();
        ((EditText) screen.findViewById(R.id.seach_edt)).setText(room);
        // setText alone does not finish the search; idling the looper lets the posted work run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void roomNumberShowsItsCouponsAndChecksOffTheCountPicked() {
        typeRoom("1001");
        // "--张券" is the placeholder count shown before any answer, so a change means the room's
        // data has arrived.
        BackendTestSupport.waitFor(() -> !"--张券".equals(text(R.id.breakfastCouponCountTv).getText().toString()));
        assertEquals("3张券", text(R.id.breakfastCouponCountTv).getText().toString());
        assertEquals("入住人：王**,李**", text(R.id.nameTv).getText().toString());

        // btn2 picks two coupons and buy_btn submits them, so room 1001 goes from 3 to 1.
        screen.findViewById(R.id.btn2).performClick();
        screen.findViewById(R.id.buy_btn).performClick();
        // Waits for both the store and the label, because they update at different times.
        BackendTestSupport.waitFor(() -> store.couponCount("H001", "1001") == 1
                && "1张券".equals(text(R.id.breakfastCouponCountTv).getText().toString()));
        assertEquals("早餐券核销成功2张！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestWithoutANameShowsAsDashes() {
        // The second guest's name is empty.
        store.setGuests("H001", "1101", "张三", "");
        typeRoom("1101");
        BackendTestSupport.waitFor(() -> !"入住人：--".equals(text(R.id.nameTv).getText().toString()));
        // The given name is masked after its first character, and the empty name shows as "--".
        assertEquals("入住人：张**,--", text(R.id.nameTv).getText().toString());

        // the card page's refusal (no coupons left) names the guests the same way
        screen.findViewById(R.id.tab_swipe_card).performClick();
        swipe(store.cardNumber("H001", "1101"));
        BackendTestSupport.waitFor(() -> shows(ShadowDialog.getLatestDialog(), "无早餐券"));
        // The refusal dialog lists the occupants in the same masked form, without the label
        // prefix.
        assertEquals("张**,--", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_occupant_name)).getText().toString());
    }

    @Test
    public void unknownRoomShowsTheNoRoomMessage() {
        // 9999 is not a room in the store.
        typeRoom("9999");
        BackendTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("未找到房间信息！", ((TextView) dialog.findViewById(R.id.contentTv)).getText().toString());
        // After the failed lookup the count stays at its placeholder.
        assertEquals("--张券", text(R.id.breakfastCouponCountTv).getText().toString());
    }

    @Test
    public void emptyRoomNumberIsRefused() {
        screen.findViewById(R.id.tab_input_room).performClick();
        // Searches with the field left empty.
        screen.findViewById(R.id.seach_tv).performClick();

        assertEquals("请输入房间号或券号查询！", ShadowToast.getTextOfLatestToast());
    }

    /** Hands the open card page a room card with that id, as the NFC reader does. */
    private void swipe(String cardNo) {
        // cardNo is a hex string with two characters per byte, so "0A0B0C0D" gives 4 bytes: 0x0A,
        // 0x0B, 0x0C, 0x0D.
        byte[] id = new byte[cardNo.length() / 2];
        for (int i = 0; i < id.length; i++) {
            id[i] = (byte) Integer.parseInt(cardNo.substring(2 * i, 2 * i + 2), 16);
        }
        // A mock tag that carries only the id, with no technologies.
        Tag tag = Tag.createMockTag(id, new int[0], new Bundle[0], 0L);
        // newIntent hands the tag to the already running screen, the way a tag dispatched to a
        // foreground activity would arrive.
        controller.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, tag).putExtra(NfcAdapter.EXTRA_ID, id));
    }

    private static boolean shows(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // A null dialog counts as not showing the text.
        if (dialog != null) dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void roomCardFindsItsRoomAndChecksOffOneCoupon() {
        // The swipe comes straight after setUp, with no tab clicked.
        swipe(store.cardNumber("H001", "1001"));

        BackendTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // One coupon is checked off: 3 becomes 2.
        assertEquals(2, store.couponCount("H001", "1001"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1001", ((TextView) dialog.findViewById(R.id.tv_room_number)).getText().toString());
        // The dialog shows the room and the count left after the check-off.
        assertEquals("2", ((TextView) dialog.findViewById(R.id.tv_coupon_count)).getText().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void refusedCardsShowTheirDialogsAndNoSuccess() {
        // room 1101 has no coupons left: the check-off is refused
        swipe(store.cardNumber("H001", "1101"));
        BackendTestSupport.waitFor(() -> shows(ShadowDialog.getLatestDialog(), "无早餐券"));
        // The refusal dialog shows the room's count as 0.
        assertEquals("0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_coupon_count)).getText().toString());

        // A card id the store has not linked to any room.
        swipe("0A0B0C0D");
        BackendTestSupport.waitFor(() -> shows(ShadowDialog.getLatestDialog(), "该房卡未关联房间，请输入房间号查询"));

        // Checks every dialog shown during the test, not just the last one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(shows(dialog, "核销成功"));
    }
}
