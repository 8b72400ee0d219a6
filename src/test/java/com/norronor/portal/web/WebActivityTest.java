/*
 * Robolectric tests of WebActivity against a backend server started for each test. A plain
 * Activity acts as the opener: WebActivity.launch starts from it, and the test builds WebActivity
 * from the captured intent. The tests check the title and the loaded URL, a choice on the area
 * selector (stored preferences, the server's record, the finish event and the activity result),
 * finishWindow without an argument, and copying the link from the share popup. H5FinishEvents
 * posted on the default EventBus are collected into a list for assertions.
 */
package com.norronor.portal.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.norronor.backend.BackendServer;
import com.norronor.backend.BackendStore;
import com.norronor.portal.BackendTestSupport;
import com.norronor.portal.R;
import com.norronor.portal.event.H5FinishEvent;
import com.norronor.portal.netWork.UrlConstent;
import com.norronor.portal.ui.activity.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private BackendServer server;
    private Activity opener;
    /**
     * JUnit makes a new instance for every test, so this list starts empty each time.
     */
    private final List<H5FinishEvent> events = new ArrayList<>();

    @Before
    public void setUp() {
        server = BackendTestSupport.start();
        // A bare activity is enough to launch from. Its shadow captures the intents
        // WebActivity.launch starts.
        opener = Robolectric.buildActivity(Activity.class).setup().get();
        // The default bus is process-wide. tearDown must unregister, or instances from earlier
        // tests would keep receiving events and be kept alive.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        BackendTestSupport.stop(server);
    }

    /**
     * With the default posting thread mode, events arrive on the thread that posts them. That is
     * why the tests idle the main looper before counting.
     */
    @Subscribe
    public void onH5Finish(H5FinishEvent event) {
        events.add(event);
    }

    /**
     * Builds WebActivity fully through resume from an intent captured from the opener.
     */
    private WebActivity open(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void linkOpensWithItsTitle() throws Exception {
        // ZAIXIANKEFU's first value: MineFragment (in any MainActivity) overwrites it from /zc/hyperlink/getUrl
        WebActivity.launch(opener, "https://zc.hotelportal.example/roomStatus/current/onlineService", "在线客服");
        // The launch URL has a different host than the server. The assertion below expects only
        // its path to be kept, on the test server's base URL.
        WebActivity web = open(shadowOf(opener).getNextStartedActivity());

        assertEquals("在线客服", ((TextView) web.findViewById(R.id.titleTv)).getText().toString());
        String loaded = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.url() + "/roomStatus/current/onlineService", loaded);
        // The WebView loads nothing under Robolectric, so the page is fetched directly to check
        // that the URL serves the expected page.
        assertTrue(H5Page.fetch(loaded).contains("<title>在线客服</title>"));
    }

    @Test
    public void selectorChoiceSetsTheHotelAndFinishes() throws Exception {
        WebActivity.launch(opener, UrlConstent.H5_AREA_SELECTOR + "&pickerType=1", "", "true", 555, "BreakfastCouponActivity");
        // The six-argument launch starts for a result, and the request code 555 is expected to
        // come back unchanged.
        ShadowActivity.IntentForResult started = shadowOf(opener).getNextStartedActivityForResult();
        assertEquals(555, started.requestCode);
        WebActivity web = open(started.intent);

        H5Page.choose(web, "H002");
        // Lets main-thread work posted by the bridge calls run before the results are checked.
        ShadowLooper.idleMainLooper();

        SharedPref pref = SharedPref.getInstance(web);
        assertEquals("诺荣酒店(上海虹桥店)", pref.getString(web.getString(R.string.hotel), ""));
        assertEquals("H002", pref.getString(web.getString(R.string.poiID), ""));
        // The list preference holds a JSON array with just the chosen id.
        assertEquals("[\"H002\"]", pref.getString(web.getString(R.string.poiIDList), ""));
        assertTrue(pref.getBoolean("SHOP", false));
        // The server recorded the choice because H5Page.choose fetched the entry's link.
        assertEquals("H002", server.store().hotelChoice(BackendStore.DEMO_USER));

        // Exactly one event is expected, so a duplicate post from the bridge would fail here.
        assertEquals(1, events.size());
        assertEquals("H002", events.get(0).getPayload());
        assertFalse(events.get(0).navigateToWorkBench());
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        Intent result = shadowOf(web).getResultIntent();
        assertEquals("H002", result.getStringExtra("data"));
        // The "from" value passed to launch comes back in the result under WebActivity.FROM.
        assertEquals("BreakfastCouponActivity", result.getStringExtra(WebActivity.FROM));
    }

    @Test
    public void finishWindowWithNoArgumentClosesThePage() throws Exception {
        WebActivity.launch(opener, UrlConstent.H5_AREA_SELECTOR + "&pickerType=1", "", "true", 555, "BreakfastCouponActivity");
        WebActivity web = open(shadowOf(opener).getNextStartedActivityForResult().intent);
        Object bridge = shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface(WebActivity.JS_BRIDGE_NAME);

        // The cast makes invoke pass one null argument. A bare null would be taken as a missing
        // argument array and throw IllegalArgumentException.
        bridge.getClass().getMethod("finishWindow", Object.class).invoke(bridge, (Object) null);

        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        // Even without a payload, finishing still posts one event and sets RESULT_OK.
        assertEquals(1, events.size());
    }

    @Test
    public void copyLinkPutsTheRecommendUrlOnTheClipboard() {
        String link = server.url() + "/h5/message/M1";
        WebActivity.launch(opener, link, "公告详情", WebActivity.createShareInfo("公告", "发布人：张伟", link), "false");
        WebActivity web = open(shadowOf(opener).getNextStartedActivity());

        TextView share = web.findViewById(R.id.titleRightTv);
        // The right title text reads "分享", which only shows because share info was passed to
        // launch.
        assertEquals("分享", share.getText().toString());
        share.performClick();
        // Robolectric's application shadow tracks the latest popup shown, which here is the share
        // menu.
        PopupWindow pop = shadowOf(web.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.fuzhilianjieLL).performClick();

        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the fixed UrlConstent.TUIJIANZHICHENG, not the message link given to
        // createShareInfo.
        assertEquals(UrlConstent.TUIJIANZHICHENG, clipboard.getText().toString());
        assertEquals("链接已复制成功！", ShadowToast.getTextOfLatestToast());
        // Copying is expected to close the popup as well as show the toast.
        assertFalse(pop.isShowing());
    }
}
