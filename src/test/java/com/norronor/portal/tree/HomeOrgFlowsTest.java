/*
 * Drives the Home tab's organisation flows in MainActivity, opened on hotel H001. The flows are
 * picking another hotel in the H5 selector, following and unfollowing it, picking another
 * competitor, and a region chosen with no H5 condition. setUp waits until the competitor names and
 * goods are loaded and the feed shows ¥428, so every test starts from a settled screen. Assertions
 * read visible TextViews by walking the view tree with collect, and assertRow matches a list row
 * by its leading texts. The very tall screen qualifier lets the lists lay out all their rows at
 * once.
 */
package com.norronor.portal.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.norronor.backend.BackendServer;
import com.norronor.backend.BackendStore;
import com.norronor.portal.BackendTestSupport;
import com.norronor.portal.R;
import com.norronor.portal.bean.HotelChoice;
import com.norronor.portal.config.Constents;
import com.norronor.portal.event.H5FinishEvent;
import com.norronor.portal.ui.activity.MainActivity;
import com.norronor.portal.ui.activity.WebActivity;
import com.norronor.portal.ui.fragment.HomeFragment;
import com.norronor.portal.web.H5Page;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Home tab's organisation: another hotel from the H5 selector, follow and unfollow, another
 * competitor. Starts on hotel H001 of the backend stand-in's demo data (price 458; competitors
 * 如家精选 30 below, 全季酒店 20 above).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class HomeOrgFlowsTest {

    private BackendServer server;
    private MainActivity main;
    /**
     * The fragment MainActivity gives for the Home tab. The tests poll its public loaded flags to
     * know when a request has finished.
     */
    private HomeFragment home;

    @Before
    public void setUp() {
        server = BackendTestSupport.start();
        main = BackendTestSupport.openOnHotel(server, "H001");
        home = main.getHomeFragment();
        // the pull-to-refresh that the first load starts loads the feed once more: let it end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // ¥428 is H001's 458 less the 30 by which the first competitor is below, so its presence
        // shows competitor prices have reached the feed.
        BackendTestSupport.waitFor(() -> home.competitorNamesLoaded && home.competitorGoodsLoaded && shows(R.id.home_listview, "¥428"));
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(server);
        // The static choice fields are reset so that the next test's hotel is not taken from this
        // one.
        MainActivity.chainCode = null;
        Constents.isShop = false;
        Constents.organizationName = null;
    }

    @Test
    public void choosingAnotherHotelReloadsTheFeedForIt() throws Exception {
        // Clicking the organisation name starts the H5 selector; its intent is then run as a
        // WebActivity.
        main.findViewById(R.id.part_tv).performClick();
        Intent selector = shadowOf(main).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, selector).setup().get();
        H5Page.choose(web, "H003");

        // the selector's finish reloads the choice (/zc/hotel/getHotelId) and the feed for it
        BackendTestSupport.waitFor(() -> "诺荣酒店(杭州西湖店)".equals(text(R.id.part_tv)) && home.competitorGoodsLoaded);
        // The wait ends once the data is loaded; layOut then runs the frames that redraw the feed.
        layOut();
        // The choice lands in three places: the static chainCode, the shop flag and the stored
        // poiID.
        assertEquals("H003", MainActivity.chainCode);
        assertTrue(Constents.isShop);
        assertEquals("H003", SharedPref.getInstance(main).getString(main.getString(R.string.poiID), ""));
        // 大床房 368 here, 如家精选 30 below
        assertEquals("如家精选(杭州西湖店)", text(R.id.competitorNametv));
        // The last column is the difference from our price: -¥30 for a competitor 30 below.
        assertRow(R.id.list_item_home_fragment_listview4_listView, "大床房", "¥328", "¥338", "-¥30");
    }

    @Test
    public void followThenUnfollowChangesTheIconAndTheStandInsList() {
        // what the area selector's finish leaves: the stand-in holds the choice, H5FinishEvent tells the app
        server.store().setHotelChoice(BackendStore.DEMO_USER, "H002");
        // H5FinishEvent makes the app reload the choice that the backend now holds, as the
        // selector finishing would.
        EventBus.getDefault().post(new H5FinishEvent());
        View follow = main.findViewById(R.id.iv_follow);
        // The tests treat the icon becoming clickable again as the end of a follow request.
        BackendTestSupport.waitFor(() -> "诺荣酒店(上海虹桥店)".equals(text(R.id.part_tv)) && follow.isClickable());
        // A hotel that is not followed shows the ic_unfollow background.
        assertEquals(R.mipmap.ic_unfollow, shadowOf(follow.getBackground()).getCreatedFromResId());

        follow.performClick();
        BackendTestSupport.waitFor(() -> follow.isClickable());
        // The backend's follow list for the user is checked, not only the icon.
        assertEquals(Collections.singletonList("H002"), server.store().followedOrganizationIds(BackendStore.DEMO_USER));
        assertEquals(R.mipmap.ic_follow, shadowOf(follow.getBackground()).getCreatedFromResId());

        follow.performClick();
        BackendTestSupport.waitFor(() -> follow.isClickable());
        assertEquals(Collections.emptyList(), server.store().followedOrganizationIds(BackendStore.DEMO_USER));
        assertEquals(R.mipmap.ic_unfollow, shadowOf(follow.getBackground()).getCreatedFromResId());
    }

    @Test
    public void pickingACompetitorLoadsItsPrices() {
        assertEquals("如家精选(上海外滩店)", text(R.id.competitorNametv));
        main.findViewById(R.id.competitorNametvll).performClick();
        // The click shows the picker popup at once, so it is read without waiting.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView names = picker.getContentView().findViewById(R.id.Mylist);
        assertEquals(2, names.getAdapter().getCount());

        // performItemClick with the row view for position 1 selects the second competitor name.
        names.performItemClick(names.getAdapter().getView(1, null, names), 1, 1);
        assertFalse(picker.isShowing());
        // The click clears competitorGoodsLoaded at once, before the new prices arrive.
        assertFalse(home.competitorGoodsLoaded);
        BackendTestSupport.waitFor(() -> home.competitorGoodsLoaded);
        layOut();
        // 全季酒店: 20 above ours (458)
        assertEquals("全季酒店(上海外滩店)", text(R.id.competitorNametv));
        // +¥20 is the difference for a competitor 20 above our 458.
        assertRow(R.id.list_item_home_fragment_listview4_listView, "大床房", "¥468", "¥478", "+¥20");
    }

    @Test
    public void aRegionChosenWithoutTheH5ConditionLoadsItsFeed() {
        // the choice as /zc/hotel/getHotelId gives it when the H5 selector set no condition
        HotelChoice choice = new HotelChoice();
        // SMALLAREA with a list of hotel ids is a region rather than one shop, which is why isShop
        // turns false.
        choice.setOrgType("SMALLAREA");
        choice.setOrgId("R110");
        choice.setOrgName("上海");
        choice.setHotelIdList(java.util.Arrays.asList("H001", "H002"));
        // Called directly, which skips the selector and the network lookup of the choice.
        home.onHotelChoiceChanged(choice);

        assertEquals("上海", text(R.id.part_tv));
        assertFalse(Constents.isShop);
        // A region loads other sections of the feed, so the test waits for their three flags
        // instead.
        BackendTestSupport.waitFor(() -> home.shopZoologyLoaded && home.reportByTypeLoaded && home.saleCardLoaded);
    }

    /** Runs the frames that lay the feed out again after a change. */
    private static void layOut() {
        // Half a second of main-looper time, enough for the pending layout frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** A row of the list with id listId shows these texts first, in this order. */
    private void assertRow(int listId, String... texts) {
        // Only the list's direct children count as rows. Each row is flattened to its visible
        // texts in tree order, and the first row whose leading texts equal the given ones passes.
        // Rows that do not match are joined with | in the failure message.
        ViewGroup list = main.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            collect(list.getChildAt(i), row);
            if (row.size() >= texts.length && row.subList(0, texts.length).equals(java.util.Arrays.asList(texts))) return;
            rows.add(String.join("|", row));
        }
        throw new AssertionError("no row " + String.join("|", texts) + " in " + rows);
    }

    private boolean shows(int id, String text) {
        List<String> texts = new ArrayList<>();
        collect(main.findViewById(id), texts);
        return texts.contains(text);
    }

    private static void collect(View view, List<String> texts) {
        // Views that are not VISIBLE are skipped together with their subtrees, so only what the
        // user sees is matched.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        // A TextView is taken as a leaf, and its own children, if any, are not walked.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
