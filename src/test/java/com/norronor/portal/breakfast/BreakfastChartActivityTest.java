/*
 * Opens BreakfastChartActivity for hotel H001 with the demo user signed in on the test backend. It
 * checks that the bar chart and pie chart hold the counts drawn from the store's guest and coupon
 * data.
 */
package com.norronor.portal.breakfast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.norronor.backend.BackendServer;
import com.norronor.backend.BackendStore;
import com.norronor.portal.BackendTestSupport;
import com.norronor.portal.MyChart.MyBarChart;
import com.norronor.portal.MyChart.MyPieChart;
import com.norronor.portal.R;
import com.norronor.portal.bean.OneIdUserInfo;
import com.norronor.portal.ui.activity.BreakfastChartActivity;
import com.norronor.portal.ui.activity.LoginActivity;
import com.norronor.portal.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BreakfastChartActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendTestSupport.start();
        // The session is signed in on the test server, and the same account is set as
        // MainActivity's static user.
        LoginActivity.sessionID = server.store().signIn(BackendStore.DEMO_USER);
        OneIdUserInfo user = new OneIdUserInfo();
        user.setUserAccountID(BackendStore.DEMO_USER);
        MainActivity.mOneIdUserInfo = user;
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(server);
    }

    @Test
    public void barsHoldTheHotelsCountsAndThePieUnusedThenUsed() {
        // H001: guests in 1001 (2), 1002 (1), 1003 (2), 1101 (1), 1103 (2); coupons 1001 equity 3,
        // 1002 presented 1, 1003 bought 2, 1103 free 2; one of 1001's is set used up
        server.store().setCouponCount("H001", "1001", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreakfastChartActivity.class)
                .putExtra("CHINA_CODE", "H001");
        BreakfastChartActivity chart = Robolectric.buildActivity(BreakfastChartActivity.class, intent).setup().get();
        // autoRefresh starts the pull-down animation, which asks for the report when it settles
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MyBarChart bars = chart.findViewById(R.id.breakfastChart1);
        // A first bar above zero means the report has arrived and been drawn.
        BackendTestSupport.waitFor(() -> bars.getBarData().getDataSetByIndex(0).getEntryForIndex(0).getY() > 0);

        IBarDataSet set = bars.getBarData().getDataSetByIndex(0);
        // The first bar is all guests, 2+1+2+1+2 = 8. The other four are the coupon counts, with
        // 1001 now at 2: 2, 1, 2, 2.
        float[] expected = {8f, 2f, 1f, 2f, 2f};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], set.getEntryForIndex(i).getY(), 0f);
        }
        MyPieChart pie = chart.findViewById(R.id.breakfastChart2);
        // The first pie slice, 7, is the sum of the four coupon bars, 2+1+2+2; the second slice is
        // 0.
        assertEquals(7f, pie.getData().getDataSet().getEntryForIndex(0).getY(), 0f);
        assertEquals(0f, pie.getData().getDataSet().getEntryForIndex(1).getY(), 0f);
    }
}
