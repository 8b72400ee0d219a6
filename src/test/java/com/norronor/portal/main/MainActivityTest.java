/*
 * Signs in through LoginActivity against a local BackendServer and checks the four-tab
 * MainActivity that the sign-in starts. signIn goes through the real login flow: it types the demo
 * phone, asks for a code, reads the code the server store recorded, submits it, and builds
 * MainActivity from the intent LoginActivity started. Working-tab tests go through workingGrid,
 * which switches tabs and waits for the module groups, then find module tiles by their label text
 * using the depth-first views helper. Launch tests read the next started intent from Robolectric's
 * shadow instead of running the target activity.
 */
package com.norronor.portal.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.norronor.backend.BackendServer;
import com.norronor.backend.BackendStore;
import com.norronor.portal.BackendTestSupport;
import com.norronor.portal.R;
import com.norronor.portal.bean.Jurisdiction;
import com.norronor.portal.config.Constents;
import com.norronor.portal.ui.activity.BreakfastCouponActivity;
import com.norronor.portal.ui.activity.LoginActivity;
import com.norronor.portal.ui.activity.MainActivity;
import com.norronor.portal.ui.activity.WebActivity;
import com.norronor.portal.ui.fragment.HomeFragment;
import com.norronor.portal.ui.fragment.MessageFragment;
import com.norronor.portal.ui.fragment.MineFragment;
import com.norronor.portal.ui.fragment.WorkingFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for every row of the Working grid
public class MainActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        // A fresh server per test, so sign-ins and store changes do not carry from one test to the
        // next.
        server = BackendTestSupport.start();
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(server);
    }

    /** Signs in with the demo phone and its code, then opens the MainActivity the sign-in started. */
    private MainActivity signIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_edt)).setText(BackendStore.DEMO_PHONE);
        login.findViewById(R.id.send_code_btn).performClick();
        // The code is read back from the server store rather than fixed, and waiting first avoids
        // reading null while the send request is still running.
        BackendTestSupport.waitFor(() -> server.store().lastSmsCode(BackendStore.DEMO_PHONE) != null);
        ((EditText) login.findViewById(R.id.code_edt)).setText(server.store().lastSmsCode(BackendStore.DEMO_PHONE));
        login.findViewById(R.id.login_btn).performClick();
        // The test waits until the login screen is finishing before reading the intent it started.
        BackendTestSupport.waitFor(login::isFinishing);
        Intent started = shadowOf(login).getNextStartedActivity();
        // MainActivity is built from that intent so any extras the sign-in put on it reach the
        // activity.
        return Robolectric.buildActivity(MainActivity.class, started).setup().get();
    }

    /** The views with this id under root, in layout order. */
    private static List<TextView> views(View root, int id) {
        List<TextView> found = new ArrayList<>();
        // The root itself is checked before its children, depth first, so the result follows
        // layout order and includes nested matches.
        if (root.getId() == id && root instanceof TextView) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    private static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(root, id)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /** The Working grid once the stand-in's three module groups are laid out. */
    private static RecyclerView workingGrid(MainActivity main) {
        main.findViewById(R.id.tab_working).performClick();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.working_frag_recyclerView);
        // The grid only fills once the menu answer arrives, so three children, one per module
        // group, are the readiness signal.
        BackendTestSupport.waitFor(() -> grid.getChildCount() == 3);
        return grid;
    }

    @Test
    public void unreadCountShowsOnTheMessageTab() {
        MainActivity main = signIn();
        TextView badge = (TextView) main.findViewById(R.id.message_unread_tv);
        // The badge becomes visible once the unread count arrives, so its visibility is the signal
        // that its text can be read.
        BackendTestSupport.waitFor(() -> badge.getVisibility() == View.VISIBLE);

        // The expected number comes from the store itself, so the test does not hard-code how many
        // messages are unread.
        int unread = server.store().unreadCount(BackendStore.DEMO_USER);
        assertTrue(unread > 0);
        assertEquals(String.valueOf(unread), badge.getText().toString());
    }

    @Test
    public void signingInShowsTheFourTabsWithTheMenus() {
        Constents.isShop = false; // no hotel chosen yet: Home shows the region's modules
        MainActivity main = signIn();
        HomeFragment home = main.getHomeFragment();
        // The selector adapter is null until the menus arrive, hence the null check before the
        // count.
        BackendTestSupport.waitFor(() -> home.getSelecterAdapter() != null && home.getSelecterAdapter().getItemCount() > 0);

        List<String> tabs = new ArrayList<>();
        for (int id : new int[]{R.id.tab_home, R.id.tab_working, R.id.tab_message, R.id.tab_mine}) {
            // isShown also requires every ancestor to be visible, so this confirms the tab bar
            // itself is on screen.
            assertTrue(main.findViewById(id).isShown());
            tabs.add(((TextView) main.findViewById(id)).getText().toString());
        }
        assertEquals(Arrays.asList("首页", "工作台", "消息", "我的"), tabs);
        List<String> modules = new ArrayList<>();
        for (Jurisdiction.MenuBean.ChildModuleListBean module : home.getSelecterAdapter().getDataSource()) {
            modules.add(module.getModuleName());
        }
        // All eight region modules, including 门店生态, which HomeFeedTest shows is dropped for a
        // shop.
        assertEquals(Arrays.asList("房态概览", "营业日报", "关键任务", "售卡", "我的收益", "我的荣誉", "门店会员", "门店生态"), modules);
    }

    @Test
    public void tabsSwitchTheirPages() {
        MainActivity main = signIn();
        int[] tabs = {R.id.tab_home, R.id.tab_working, R.id.tab_message, R.id.tab_mine};
        Class<?>[] pages = {HomeFragment.class, WorkingFragment.class, MessageFragment.class, MineFragment.class};

        // Tabs are clicked from last to first, so the Home tab, which is clicked last, is only
        // reached after leaving it, and its click really changes the page.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            // The page is found by the pager's current item in the adapter's fragment list, so the
            // tab order must match the fragment order.
            Fragment page = main.getmAdapter().getFragments().get(main.getmViewpager().getCurrentItem());
            assertEquals(pages[i], page.getClass());
            assertTrue(page.getView().isShown());
            for (int j = 0; j < tabs.length; j++) {
                // Exactly the clicked tab is selected; every other tab must be deselected.
                assertEquals(i == j, main.findViewById(tabs[j]).isSelected());
            }
        }
    }

    @Test
    public void workingTabShowsTheGrantedModulesUnderTheirTitles() {
        RecyclerView grid = workingGrid(signIn());

        // Titles and labels are listed in layout order, so these checks also fix the order of the
        // groups and of the tiles within them.
        assertEquals(Arrays.asList("门店服务", "经营分析", "常用工具"), texts(grid, R.id.classifyTitle));
        assertEquals(Arrays.asList("早餐券", "微信售卡", "周边情报", "营业报表", "房价日历", "渠道分析", "会员分析", "点评管理", "任务中心", "计时券"),
                texts(grid, R.id.moduleTv));
    }

    @Test
    public void webModuleOpensWebActivityWithItsUrl() {
        MainActivity main = signIn();
        for (TextView module : views(workingGrid(main), R.id.moduleTv)) {
            // The click goes to the label's parent, the whole tile.
            if ("计时券".equals(module.getText().toString())) {
                ((View) module.getParent()).performClick();
            }
        }

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        // The URL is the server base, then /h5/module/, then the module code, so 计时券 opens as a
        // web page addressed by its code.
        assertEquals(server.url() + "/h5/module/MENU_02_03_01", started.getStringExtra(WebActivity.URL));
    }

    @Test
    public void breakfastModuleOpensTheCouponsOfTheChosenHotel() {
        MainActivity main = signIn();
        // the hotel chosen, as the Home tab stores it after the area selector
        SharedPref.getInstance(main).putString(main.getString(R.string.poiID), "H001");
        for (TextView module : views(workingGrid(main), R.id.moduleTv)) {
            if ("早餐券".equals(module.getText().toString())) {
                ((View) module.getParent()).performClick();
            }
        }

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BreakfastCouponActivity.class.getName(), started.getComponent().getClassName());
        // The hotel id written under the poiID key above is the one handed on as the CHAIN_CODE
        // extra.
        assertEquals("H001", started.getStringExtra("CHAIN_CODE"));
    }
}
