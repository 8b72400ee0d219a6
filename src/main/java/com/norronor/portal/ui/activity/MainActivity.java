/*
 * Builds the signed-in main screen. initData restores the user from preferences, collects the
 * organisation ids and resets the shared readiness flags. It then asks MainPresenter for the
 * visible menus, whose answer showData splits between the Home and Working tabs. The four
 * fragments sit in one ViewPager that keeps all of them in memory, and the tab bar and pages are
 * selected together. Most public methods are callbacks the presenter answers and relays into
 * HomeFragment. The static fields carry the user, the chosen hotel and the flags to other screens.
 */
package com.norronor.portal.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xstatecontroller.XStateController;

import com.alibaba.fastjson.JSON;
import com.norronor.portal.R;
import com.norronor.portal.adapter.FragmentListAdapter;
import com.norronor.portal.base.BaseFragment;
import com.norronor.portal.base.MyBaseActivity;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.HotelChoice;
import com.norronor.portal.bean.Jurisdiction;
import com.norronor.portal.bean.Login;
import com.norronor.portal.bean.OneIdOrganization;
import com.norronor.portal.bean.OneIdUserInfo;
import com.norronor.portal.bean.OrgTreeModel;
import com.norronor.portal.bean.OrgTreeModelPage;
import com.norronor.portal.bean.param.MessageUnReadCountParam;
import com.norronor.portal.home.MainPresenter;
import com.norronor.portal.netWork.UrlConstent;
import com.norronor.portal.ui.fragment.HomeFragment;
import com.norronor.portal.ui.fragment.MessageFragment;
import com.norronor.portal.ui.fragment.MineFragment;
import com.norronor.portal.ui.fragment.WorkingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页: the four tabs (首页, 工作台, 消息, 我的) in a ViewPager over a bottom tab bar. Holds the
 * signed-in user and the hotel or region chosen, which the tabs and screens read; loads the
 * visible menus for the Home and Working tabs, the org tree for Home's picker and the unread
 * message count shown on the message tab.
 */
public class MainActivity extends MyBaseActivity<MainPresenter, ViewDataBinding> implements View.OnClickListener {

    /**
     * The signed-in user, parsed from the preference R.string.OneIdUserInfo.
     */
    public static OneIdUserInfo mOneIdUserInfo;
    /**
     * The chosen hotel's id (comma-joined ids for a region); "" or null when none is chosen.
     */
    public static String chainCode;
    public static String regionId;
    public static HotelChoice h5HotelChoice;
    /**
     * The ids of the user's organizations, the roots of the org tree.
     */
    public static List<String> opIdList = new ArrayList<>();
    /**
     * True right after a sign-in with phone and code (no cached figures to show first).
     */
    public static boolean isAccountLogin;
    /**
     * Set by HomeFragment and WorkingFragment once their lists exist, and here once the menus
     * arrived: a tab whose views come after the menus takes them from what it stored.
     */
    public static boolean homeFragmentOK;
    public static boolean workingFragmentOK;
    public static boolean showDataok;

    /**
     * Module codes that showData routes to Home and Working; menus with other codes are ignored.
     */
    private static final String MENU_HOME = "MENU_01";
    private static final String MENU_WORKING = "MENU_02";

    private ViewPager mViewpager;
    private FragmentListAdapter mAdapter;
    private HomeFragment homeFragment;
    private WorkingFragment workingFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;
    /**
     * Indexed in page order (0 home, 1 working, 2 message, 3 mine); onClick and selectTab both
     * depend on that order.
     */
    private TextView[] tabs;
    private TextView unreadTv;

    @Override
    public void initData(Bundle savedInstanceState) {
        initImmersionBar();
        // An empty or missing preference parses to no user, which every accessor below turns into
        // "".
        mOneIdUserInfo = JSON.parseObject(SharedPref.getInstance(context).getString(getString(R.string.OneIdUserInfo), ""), OneIdUserInfo.class);
        opIdList = new ArrayList<>();
        if (mOneIdUserInfo != null && mOneIdUserInfo.getOrganizationList() != null) {
            for (OneIdOrganization organization : mOneIdUserInfo.getOrganizationList()) {
                // Organisations without an id are skipped, so opIdList never holds null.
                if (organization.getOrganizationID() != null) {
                    opIdList.add(organization.getOrganizationID());
                }
            }
        }
        ((TextView) findViewById(R.id.user_name_tv)).setText(getRealName());
        // the flags belong to this screen's tabs, not to an earlier one
        homeFragmentOK = false;
        workingFragmentOK = false;
        showDataok = false;
        // The fragments are built before the menus are asked for, because showData hands the menus
        // straight to homeFragment and workingFragment.
        initFragments();
        loadWorkingFragmentData();
    }

    private void initFragments() {
        homeFragment = new HomeFragment();
        workingFragment = new WorkingFragment();
        messageFragment = new MessageFragment();
        mineFragment = new MineFragment();
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(workingFragment);
        fragments.add(messageFragment);
        fragments.add(mineFragment);
        mAdapter = new FragmentListAdapter(getSupportFragmentManager());
        mAdapter.setFragments(fragments);
        mViewpager = findViewById(R.id.main_viewpager);
        // every tab stays alive, so each keeps its data while another is shown
        mViewpager.setOffscreenPageLimit(fragments.size());
        mViewpager.setAdapter(mAdapter);
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                // Every page is created at once, so each one is told when it becomes visible and
                // can refresh then.
                mAdapter.getFragments().get(position).onPageSelected();
            }
        });
        tabs = new TextView[]{(TextView) findViewById(R.id.tab_home), (TextView) findViewById(R.id.tab_working),
                (TextView) findViewById(R.id.tab_message), (TextView) findViewById(R.id.tab_mine)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        unreadTv = findViewById(R.id.message_unread_tv);
        // Set by hand, because ViewPager reports no selection for the page it starts on.
        selectTab(0);
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                // false switches pages without the slide. The page listener then restyles the bar,
                // so it is not done here. Tapping the current tab changes nothing.
                mViewpager.setCurrentItem(i, false);
            }
        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // Exactly one tab is selected and coloured brand_blue; the others are text_grey.
            tabs[i].setSelected(i == position);
            tabs[i].setTextColor(ContextCompat.getColor(context, i == position ? R.color.brand_blue : R.color.text_grey));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // back from a message or another screen: the count may have changed
        MessageUnReadCountParam param = new MessageUnReadCountParam();
        // With no stored user the id is "", and the count is still requested.
        param.setUserAccountID(getUserAccountID());
        getP().queryUnReadCount(param);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenter newP() {
        return new MainPresenter(context);
    }

    @Override
    public XStateController getXStateController() {
        return null;
    }

    /**
     * Loads the visible menus again (the Working tab's pull to refresh); showData hands them on.
     */
    public void loadWorkingFragmentData() {
        Login login = new Login();
        // Sends the session and user id currently held in static state, which LoginActivity and
        // initData set.
        login.setSessionId(LoginActivity.sessionID);
        login.setUserID(getUserID());
        getP().loadVisibleMenu(login);
    }

    /**
     * The visible menus: MENU_01's modules go to the Home tab, MENU_02's groups to the Working tab.
     */
    public void showData(BaseModel<List<Jurisdiction.MenuBean>> model) {
        if (model == null || model.getItem() == null) {
            // A failed or empty answer only stops the Working tab's refresh indicator; both tabs
            // keep what they already show.
            finishWorkPageRefreshing();
            return;
        }
        // Records that menus have arrived, for tabs that check this when their views come up
        // later.
        showDataok = true;
        for (Jurisdiction.MenuBean menu : model.getItem()) {
            if (MENU_HOME.equals(menu.getModuledCode())) {
                // Home receives the module list before loading, so loadHomeData sees the modules
                // granted.
                homeFragment.setChildModules(menu.getChildModuleList());
                // with Home's views up, its figures load for the modules granted (else its own start does)
                if (homeFragmentOK) {
                    homeFragment.loadHomeData();
                }
            } else if (MENU_WORKING.equals(menu.getModuledCode())) {
                workingFragment.setData(menu.getChildModuleList());
            }
        }
    }

    public void finishWorkPageRefreshing() {
        workingFragment.finishRefresh();
    }

    /**
     * The org tree of the user's organizations, for the Home tab's picker; answered by initOrgTree.
     */
    public void getTree() {
        OrgTreeModel.ParameterBean parameterBean = new OrgTreeModel.ParameterBean();
        // The roots are opIdList as collected in initData, so a user without organisations asks
        // with an empty list.
        parameterBean.setOrgIdList(opIdList);
        getP().loadOrgTree(parameterBean, true);
    }

    /**
     * One page of the hotels under the user's organizations, those matching searchKey when it is
     * not null; answered by orgTreeAllChildren.
     */
    public void getTreeAllChildren(int pageNum, String searchKey) {
        OrgTreeModel.ParameterBean parameterBean = new OrgTreeModel.ParameterBean();
        parameterBean.setOrgIdList(opIdList);
        // pageNum is passed as the caller counts it. The page size is always UrlConstent.PAGE_SIZE
        // and paging is always on, so each answer is a single page for setOrgTreePage.
        parameterBean.setPageNum(pageNum);
        parameterBean.setPageSize(UrlConstent.PAGE_SIZE);
        parameterBean.setPaging(true);
        parameterBean.setSearchKey(searchKey);
        getP().loadOrgTreeAllChildren(parameterBean, true);
    }

    public void initOrgTree(List<OrgTreeModel> item) {
        homeFragment.setOrgTreeList(item);
    }

    public void orgTreeAllChildren(OrgTreeModelPage item, boolean isPage) {
        homeFragment.setOrgTreePage(item);
    }

    /**
     * The competitor picked on the Home tab: its prices are loaded there.
     */
    public void competitor(String competitorId) {
        homeFragment.loadCompetitorGoods(competitorId);
    }

    /**
     * The business report of the Home tab for the period picked (1 day, 2 week, 3 month).
     */
    public void getHomepageBusinessReportData(int queryType) {
        homeFragment.loadBusinessReportByType(queryType);
    }

    /**
     * The unread count on the message tab; hidden when there is none.
     */
    public void showMessageUnReadCount(BaseModel<Integer> model) {
        // Example: an answer of 3 shows "3". A null model or item counts as 0, and the badge is
        // hidden.
        int count = model == null || model.getItem() == null ? 0 : model.getItem();
        unreadTv.setText(String.valueOf(count));
        unreadTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    public MessageFragment getMessageFragement() {
        return messageFragment;
    }

    public ViewPager getmViewpager() {
        return mViewpager;
    }

    public FragmentListAdapter getmAdapter() {
        return mAdapter;
    }

    // The accessors give "" when no user is stored.

    public String getRealName() {
        return mOneIdUserInfo == null || mOneIdUserInfo.getRealName() == null ? "" : mOneIdUserInfo.getRealName();
    }

    public String getPhone() {
        return mOneIdUserInfo == null || mOneIdUserInfo.getPhone() == null ? "" : mOneIdUserInfo.getPhone();
    }

    public String getUserAccountID() {
        return mOneIdUserInfo == null || mOneIdUserInfo.getUserAccountID() == null ? "" : mOneIdUserInfo.getUserAccountID();
    }

    /**
     * The user's id. Not getUserId: the compile jar's Context has a hidden int getUserId().
     */
    public String getUserID() {
        return mOneIdUserInfo == null || mOneIdUserInfo.getUserId() == null ? "" : mOneIdUserInfo.getUserId();
    }

    public String getAvatarUrl() {
        return mOneIdUserInfo == null || mOneIdUserInfo.getAvatarUrl() == null ? "" : mOneIdUserInfo.getAvatarUrl();
    }

    /**
     * The name of the user's first organization.
     */
    public String getOrganizationName() {
        // Only the first organisation is used. With no user, no list or an empty list, the name is
        // "".
        if (mOneIdUserInfo == null || mOneIdUserInfo.getOrganizationList() == null || mOneIdUserInfo.getOrganizationList().isEmpty()) {
            return "";
        }
        String name = mOneIdUserInfo.getOrganizationList().get(0).getOrganizationName();
        return name == null ? "" : name;
    }
}
