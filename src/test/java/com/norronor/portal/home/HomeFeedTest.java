/*
 * Drives the Home tab of a MainActivity opened on hotel H001 against a local BackendServer and
 * checks the figures each feed row renders. setUp starts the server, opens the activity through
 * BackendTestSupport, and waits until every per-module loaded flag on HomeFragment is set and the
 * room-status row is drawn. tearDown stops the server and resets the static MainActivity.chainCode
 * and Constents.isShop so later tests do not inherit this hotel's state. Figures are read either
 * from laid-out views, walked by collect and matched by assertRow or shows, or from grid cells
 * built directly by their adapter, so off-screen cells still give their text.
 */
package com.norronor.portal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;


import com.norronor.backend.BackendServer;
import com.norronor.portal.BackendTestSupport;
import com.norronor.portal.R;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.Jurisdiction;
import com.norronor.portal.config.Constents;
import com.norronor.portal.ui.activity.MainActivity;
import com.norronor.portal.ui.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The Home tab of MainActivity after sign-in, for hotel H001 (a shop) of the backend stand-in's
 * demo data: 8 rooms (大床房 1001 1002 1101 in, 1102 free; 双床房 1003 1103 in, 1004 booked;
 * 套房 1104 out of order), price 458, so 2290 of income today. The window is tall enough for every
 * row to be laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class HomeFeedTest {

    private BackendServer server;
    private MainActivity main;
    /**
     * Taken from the activity once it opens; allLoaded and the tests read its per-module flags.
     */
    private HomeFragment home;

    @Before
    public void setUp() {
        server = BackendTestSupport.start();
        main = BackendTestSupport.openOnHotel(server, "H001");
        home = main.getHomeFragment();
        // The adapter check comes first because the adapter is null until the fragment builds it,
        // and allLoaded is only evaluated once the adapter is non-null and non-empty.
        BackendTestSupport.waitFor(() -> home.getHomeAdapter() != null && home.getHomeAdapter().getItemCount() > 0 && allLoaded());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(server);
        // Static fields outlive this test instance; left set, they would carry H001 and shop mode
        // into later tests.
        MainActivity.chainCode = null;
        Constents.isShop = false;
    }

    @Test
    public void shopWithEveryModuleShowsEachRowsFiguresFromTheStandIn() {
        // room status by type: name (rooms), sellable, valid bookings
        assertRow(R.id.list_item_home_fragment_listview1_listView, "大床房（4）", "1", "0");
        assertRow(R.id.list_item_home_fragment_listview1_listView, "双床房（3）", "0", "1");
        // the header's counts: sellable, in house
        assertEquals("1", text(R.id.tv0));
        // In house is 5 (1001, 1002, 1101, 1003, 1103); sellable counts only 1102, so the booked
        // 1004 and the out-of-order 1104 are left out.
        assertEquals("5", text(R.id.tv1));
        // business report of the day: income, RevPAR, ADR ... OCC
        GridView report = main.findViewById(R.id.list_item_home_fragment_listview2_gridview);
        // Cell 0 is the income: 5 occupied rooms × 458 = 2290, shown with grouping and two
        // decimals.
        assertEquals("2,290.00", cell(report, 0, R.id.list_item_home_fragment_listview2_griditem_tv1));
        assertEquals("营收", cell(report, 0, R.id.list_item_home_fragment_listview2_griditem_tv2));
        // Cell 5 is OCC: 5 rooms in house of all 8 gives 5 / 8 = 62.50%, so the out-of-order room
        // still counts in the total.
        assertEquals("62.50%", cell(report, 5, R.id.list_item_home_fragment_listview2_griditem_tv1));
        // key tasks: 月任务 6
        GridView tasks = main.findViewById(R.id.list_item_home_fragment_listview3_gridview);
        assertEquals("6", cell(tasks, 2, R.id.list_item_home_fragment_listview3_griditem_tv1));
        assertEquals("月任务", cell(tasks, 2, R.id.list_item_home_fragment_listview3_griditem_tv2));
        // competitor prices of the first competitor: 大床房 418 then 428, 30 below ours
        assertEquals("如家精选(上海外滩店)", text(R.id.competitorNametv));
        // The last column is the later competitor price minus ours: 428 − 458 = −30, shown as
        // -¥30.
        assertRow(R.id.list_item_home_fragment_listview4_listView, "大床房", "¥418", "¥428", "-¥30");
        // sale cards: 7 sold today, 46 of 120 this month; income of the day; honour; members; index
        View feed = main.findViewById(R.id.home_listview);
        // shows needs an exact match anywhere in the feed, so these checks pass whichever card
        // holds the number.
        assertTrue(shows(feed, "7"));
        assertTrue(shows(feed, "46") && shows(feed, "120"));
        assertTrue(shows(feed, "2,564.80"));
        // This figure has no thousands separator, unlike the income card's 2,564.80, so the cards
        // format their numbers differently.
        assertTrue(shows(feed, "1280.50"));
        // The w suffix marks a value divided by 10000, the same way the month target is built in
        // the next test.
        assertTrue(shows(feed, "1.35w"));
        assertTrue(shows(feed, "81") && shows(feed, "71"));
        // revenue suggestions of a smart hotel
        assertRow(R.id.suggest_recyclerView, "大床房", "458 → 478", "涨价￥+20");
    }

    @Test
    public void daySwitchAndMonthSwitchReloadTheIncome() {
        TextView monthTab = main.findViewById(R.id.tv_month_tab);
        // The month tab issues a new request, so the income flag drops to false and the test then
        // waits for it to rise again.
        monthTab.performClick();
        // the request is on its way: the income counts as loading until it answers
        assertFalse(home.incomeLoaded);
        BackendTestSupport.waitFor(() -> home.incomeLoaded);
        View feed = main.findViewById(R.id.home_listview);
        // The month target depends on the current month's length, so it is computed here: for a
        // 30-day month 2564.8 × 30 / 10000 = 7.6944, formatted as 7.69w; for a 31-day month it is
        // 7.95w.
        int monthDays = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        String monthTarget = new DecimalFormat("##,##0.00").format(new BigDecimal("2564.8").multiply(BigDecimal.valueOf(monthDays))
                .divide(BigDecimal.valueOf(10000))) + "w";
        assertTrue(shows(feed, "月指标") && shows(feed, monthTarget));

        // The flag must drop again on the day tab, which shows that switching back sends its own
        // request rather than reusing the month answer.
        main.findViewById(R.id.tv_day_tab).performClick();
        assertFalse(home.incomeLoaded);
        BackendTestSupport.waitFor(() -> home.incomeLoaded);
        assertTrue(shows(feed, "日指标") && shows(feed, "2,564.80"));
    }

    @Test
    public void saleCardTapWithNoSaleCardAsksForItsLink() {
        // what the fragment hands on with no hotel chosen, or when the answer held no sale card
        home.onSaleCardLoaded(new BaseModel<>());
        // The model is handed in directly, so the main looper has to be idled before the re-bound
        // card is laid out and can be searched.
        idleLayout();
        ArrayList<View> labels = new ArrayList<>();
        main.findViewById(R.id.home_listview).findViewsWithText(labels, main.getString(R.string.sell_card_title), View.FIND_VIEWS_WITH_TEXT);
        // The first view whose text matches the sale card title is tapped; with an empty model
        // there is no link, so the tap ends in this toast.
        labels.get(0).performClick();
        assertEquals("请配置日售卡详情链接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eyeTogglesMaskTheFigures() {
        // Each eye masks only its own module: here the sellable column turns to *** while the
        // bookings column stays 0.
        main.findViewById(R.id.iv_eye_can_sell_room).performClick();
        idleLayout();
        assertRow(R.id.list_item_home_fragment_listview1_listView, "大床房（4）", "***", "0");

        main.findViewById(R.id.iv_business_report_eye).performClick();
        idleLayout();
        GridView report = main.findViewById(R.id.list_item_home_fragment_listview2_gridview);
        // The report's eye masks the grid cells too, which is checked on a cell freshly built by
        // the adapter.
        assertEquals("***", cell(report, 0, R.id.list_item_home_fragment_listview2_griditem_tv1));

        // A second tap on the same eye brings the figures back, so the eye toggles rather than
        // masking for good.
        main.findViewById(R.id.iv_eye_can_sell_room).performClick();
        idleLayout();
        assertRow(R.id.list_item_home_fragment_listview1_listView, "大床房（4）", "1", "0");
    }

    @Test
    public void moduleTheMenusDoNotGrantHasNoRow() {
        // 门店生态 (MENU_01_24) is granted to regions only (classification 2), not to a shop
        List<String> codes = new ArrayList<>();
        // The adapter's data source is the module list after menu filtering; module codes, not
        // display names, are compared.
        for (Jurisdiction.MenuBean.ChildModuleListBean module : home.getHomeAdapter().getDataSource()) {
            codes.add(module.getModuledCode());
        }
        assertTrue(codes.contains("MENU_01_25"));
        assertFalse(codes.contains("MENU_01_24"));
        // The selector holds exactly as many entries as the feed, so the same filtering applies to
        // both.
        assertEquals(codes.size(), home.getSelecterAdapter().getItemCount());
        assertFalse(shows(main.findViewById(R.id.home_listview), "门店生态"));
    }

    /**
     * Each module has its own flag because each answer arrives on its own; the final text check
     * also requires the room row to be laid out, not only its data received.
     */
    private boolean allLoaded() {
        return home.roomStatusLoaded && home.roomSummaryLoaded && home.keyTaskLoaded && home.competitorNamesLoaded
                && home.competitorGoodsLoaded && home.businessReportLoaded && home.reportByTypeLoaded && home.saleCardLoaded
                && home.incomeLoaded && home.honourLoaded && home.memberTotalLoaded && home.revenueLoaded && home.norronorIndexLoaded
                && shows(main.findViewById(R.id.home_listview), "大床房（4）");
    }

    private static void idleLayout() {
        // Robolectric's paused main looper runs posted work only when idled, so every tap that
        // changes the UI is followed by this before views are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String cell(GridView grid, int position, int id) {
        // Passing null as the convert view makes the adapter build a fresh cell for the position,
        // independent of what the grid has laid out.
        View cell = grid.getAdapter().getView(position, null, grid);
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    /** A row of the list with id listId shows these texts, in this order. */
    private void assertRow(int listId, String... texts) {
        ViewGroup list = main.findViewById(listId);
        assertNotNull(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            collect(list.getChildAt(i), row);
            rows.add(String.join("|", row));
            // A row matches when its leading texts equal the expected ones, so extra trailing
            // columns are ignored; texts of rows already seen are kept only for the failure
            // message.
            if (row.size() >= texts.length && row.subList(0, texts.length).equals(Arrays.asList(texts))) return;
        }
        throw new AssertionError("no row " + String.join("|", texts) + " in " + rows);
    }

    private static void collect(View view, List<String> texts) {
        // Hidden views and everything under them are skipped, which is how masked or collapsed
        // parts drop out of a row.
        if (view.getVisibility() != View.VISIBLE) return;
        // A TextView is a leaf here; subclasses such as Button and EditText count as texts too.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private static boolean shows(View root, String text) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        // Only whole texts match: "2,290" would not find "2,290.00".
        return texts.contains(text);
    }
}
