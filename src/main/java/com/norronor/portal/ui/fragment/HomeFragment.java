package com.norronor.portal.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.droidlover.xstatecontroller.XStateController;

import com.norronor.portal.App;
import com.norronor.portal.BR;
import com.norronor.portal.R;
import com.norronor.portal.adapter.HomeListAdapter;
import com.norronor.portal.adapter.ModuleSelectorAdapter;
import com.norronor.portal.base.BaseFragment;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.Competitor;
import com.norronor.portal.bean.CompetitorGoods;
import com.norronor.portal.bean.CompetitorName;
import com.norronor.portal.bean.CurrentIncome;
import com.norronor.portal.bean.FollowOrganization;
import com.norronor.portal.bean.GetCurSaleCard;
import com.norronor.portal.bean.GetHomepageBusinessReportData;
import com.norronor.portal.bean.GetHomepageCurrentRoomMode;
import com.norronor.portal.bean.GetHomepageCurrentRoomStatusSummary;
import com.norronor.portal.bean.GetHomepageKeyTask;
import com.norronor.portal.bean.GetHomepageKeyTaskParam;
import com.norronor.portal.bean.GetMemberTotal;
import com.norronor.portal.bean.HomeNorronorIndex;
import com.norronor.portal.bean.HomeRevenueManagement;
import com.norronor.portal.bean.HomeShopZoology;
import com.norronor.portal.bean.HonourPersonal;
import com.norronor.portal.bean.HotelChoice;
import com.norronor.portal.bean.Jurisdiction;
import com.norronor.portal.bean.OrgTreeModel;
import com.norronor.portal.bean.OrgTreeModelPage;
import com.norronor.portal.bean.param.CurrentIncomeParam;
import com.norronor.portal.bean.param.FollowInfoParam;
import com.norronor.portal.bean.param.HonourPersonalParam;
import com.norronor.portal.config.Constents;
import com.norronor.portal.event.H5FinishEvent;
import com.norronor.portal.home.HomePresenter;
import com.norronor.portal.home2.HonourViewModel;
import com.norronor.portal.home2.RoomStatusViewModel;
import com.norronor.portal.netWork.UrlConstent;
import com.norronor.portal.ui.activity.MainActivity;
import com.norronor.portal.ui.activity.WebActivity;
import com.norronor.portal.ui.myView.MyYNDialog;
import com.norronor.portal.ui.myView.TopSmoothScroller;
import com.norronor.portal.ui.myView.WaterMarkBg;
import com.norronor.portal.utils.Collections;
import com.norronor.portal.utils.MyUtils;
import com.norronor.portal.utils.Strings;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Besides the fragment lifecycle, the class is the click listener for the organisation name, the
 * area image, the follow icon and the exclamation icon, all routed through onClick.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements View.OnClickListener {

    /**
     * selecterRecyclerView is looked up in the activity layout and sits in the pinned container,
     * secondSelecterRecyclerView lives inside the selecterView list header, and homeRecyclerView
     * is the module list itself.
     */
    private XRecyclerView selecterRecyclerView, secondSelecterRecyclerView, homeRecyclerView;
    /**
     * Both selector adapters are given the same moduleList as the home adapter, so selector index
     * i and module i refer to the same entry.
     */
    private ModuleSelectorAdapter selecterAdapter, secondSelecterAdapter;
    private HomeListAdapter homeAdapter;
    private LinearLayout bottomLayout, selecterLayout;
    /**
     * smoothScrolling blocks the scroll listener from moving the selectors during a tap-driven
     * scroll; requestStarted lets refreshHomeData tell whether loadAllData ran; the has flags, set
     * by setChildModules and collectModuleFlags, decide which loaders do any work.
     */
    private boolean smoothScrolling, requestStarted, hasKeyTaskModule, hasRoomSummaryModule, hasBusinessReportModule, hasRoomStatusModule, hasSaleCardModule, hasMemberModule, hasIncomeModule, hasHonourModule, hasShopZoologyModule, hasRevenueModule, hasNorronorIndexModule, hasCompetitorModule;
    private TextView bgTextView, organizationNameText, welcomeSubtitleText, userNameText;
    private RefreshLayout refreshLayout;
    private PopupTreeView treePopup;
    private LinearLayoutManager listLayoutManager;
    private ImageView followImage, areaSelectorImage;
    /**
     * headerView holds the bound room-count layout and selecterView the list header carrying the
     * second selector; updateFixedVisibility reads selecterView's visibility.
     */
    private View selecterView, headerView, backgroundView, exclamationView;
    /**
     * The pinned selector container, shown once the list has scrolled past its first position so a
     * selector stays reachable.
     */
    private FrameLayout fixedContainer;
    private ConstraintLayout titleLayout;
    /**
     * positionPending and lastPinnedPosition are written by scrollRecyclerToPosition only when the
     * target lay strictly between the first and last visible items.
     */
    private boolean positionPending;
    /**
     * The most recent menu list given to setChildModules; it is re-applied after an organisation
     * change and when initHomeViews finds the menu already delivered.
     */
    private List<Jurisdiction.MenuBean.ChildModuleListBean> childModules;
    /**
     * Written on every onScrolled and read when the scroll state changes, so the selector syncs to
     * where the list ended up.
     */
    private int firstVisiblePosition;
    private int lastPinnedPosition;
    /**
     * Replaced with a new view model on each honour result; dismissHonourView only clears its
     * loading state.
     */
    HonourViewModel honourModel;
    private int selectedPosition;
    /**
     * Bound as the data variable of the header layout; setRoomSummary pushes counts into it and
     * loadRoomSummary turns its loading state on.
     */
    private RoomStatusViewModel headerCountModel;
    /**
     * Id of the follow record matching the current organisation name; a non-empty value makes the
     * follow icon remove that record instead of saving a new one.
     */
    private String followId;
    /**
     * Built by prepareFollowParam for the current selection and sent by onClick when no follow
     * record matches.
     */
    private FollowInfoParam followParam;
    private MyYNDialog yesNoDialog, confirmDialog;
    /**
     * The menu entry with code MENU_01_07, captured by collectModuleFlags and exposed through
     * getIncomeModule.
     */
    private Jurisdiction.MenuBean.ChildModuleListBean incomeModule;

    /**
     * setChildModules replaces this with a fresh list on every call and hands the new list to the
     * home adapter and both selector adapters.
     */
    private List<Jurisdiction.MenuBean.ChildModuleListBean> moduleList = new ArrayList<>();

    /**
     * Cleared by the first setChildModules call; initHomeViews checks it to re-apply a menu that
     * arrived before the views existed.
     */
    public boolean menuNotLoaded = true;
    /**
     * Loaded flags: true means no request is outstanding. A loader sets its flag false just before
     * asking for data and the matching callback sets it true again; all start true so a module the
     * user lacks never holds up checkAllLoaded.
     */
    public boolean businessReportLoaded = true;
    public boolean roomStatusLoaded = true;
    public boolean keyTaskLoaded = true;
    public boolean competitorNamesLoaded = true;
    public boolean saleCardLoaded = true;
    public boolean memberTotalLoaded = true;
    public boolean incomeLoaded = true;
    public boolean honourLoaded = true;
    public boolean shopZoologyLoaded = true;
    public boolean revenueLoaded = true;
    public boolean norronorIndexLoaded = true;
    public boolean competitorGoodsLoaded = true;
    public boolean reportByTypeLoaded = true;
    public boolean roomSummaryLoaded = true;

    public ModuleSelectorAdapter getSelecterAdapter() {
        return selecterAdapter;
    }

    public ModuleSelectorAdapter getSecondSelecterAdapter() {
        return secondSelecterAdapter;
    }

    public HomeListAdapter getHomeAdapter() {
        return homeAdapter;
    }

    /**
     * Builds the views, refresh layout and popup, which also starts the first data load, and then
     * asks the presenter for the follow list.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initComponents();
        getPresenter().loadFollowList();
    }

    /**
     * Order matters: initSelecter fills activity when it is still null, initHomeViews needs it and
     * the selector adapter, and initRefreshLayout must come before loadHomeData because
     * refreshHomeData triggers the refresh through refreshLayout.
     */
    public void initComponents() {
        initSelecter();
        initHomeViews();
        initRefreshLayout();
        treePopup = new PopupTreeView(activity);
        loadHomeData();
    }

    public void loadHomeData() {
        refreshHomeData();
    }

    /**
     * Delivered on the main thread by EventBus; a null event or one asking to go to the workbench
     * is ignored, otherwise the hotel choice is reloaded through the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(H5FinishEvent event) {
        if (event == null || event.navigateToWorkBench())
            return;
        getPresenter().loadHotelChoice();
    }

    /**
     * Returns null until initComponents has created the popup.
     */
    public XStateController getStateController() {
        if (treePopup != null) {
            return treePopup.getStateController();
        }
        return null;
    }

    /**
     * The greeting is rebuilt on each resume because it depends on the current hour.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        MobclickAgent.onPageStart("MainScreen");
        updateWelcomeText();
    }

    /**
     * Closes the organisation tree popup so it is not left open while the page is paused.
     */
    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        MobclickAgent.onPageEnd("MainScreen");
        if (treePopup != null) {
            treePopup.dismissPopup();
        }
    }

    /**
     * The pinned selector hides its item text through setTvVisible(false), while the header
     * selector set up in initHomeViews keeps the adapter default.
     */
    private void initSelecter() {
        if (null == activity) activity = getHostActivity();
        selecterRecyclerView = activity.findViewById(R.id.home_frament_selecter_recyclerView);
        selecterAdapter = new ModuleSelectorAdapter(activity);
        selecterAdapter.setTvVisible(false);
        setupSelecter(selecterRecyclerView, selecterAdapter);
    }

    /**
     * Pulling down runs loadAllData; load-more is switched off and its listener does nothing; the
     * header may be dragged to 1.8 times its height.
     */
    private void initRefreshLayout() {
        refreshLayout = activity.findViewById(R.id.refreshLayout);
        refreshLayout.setHeaderMaxDragRate(1.8f);
        backgroundView = activity.findViewById(R.id.backgroundView);
        Rect rect = new Rect();
        backgroundView.getGlobalVisibleRect(rect);
        refreshLayout.setOnRefreshListener(refreshlayout -> loadAllData());
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
        });
    }

    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    public void dismissHonourView() {
        if (honourModel != null) {
            honourModel.setLoading(false);
        }
    }

    /**
     * Both selectors get a horizontal SmoothScrollLayoutManager and the shared moduleList, and a
     * tap on either one scrolls the module list and realigns both selectors.
     */
    private void setupSelecter(XRecyclerView recyclerView, ModuleSelectorAdapter adapter) {
        SmoothScrollLayoutManager linearLayoutManager = new SmoothScrollLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.setData(moduleList);
        recyclerView.setAdapter(adapter);
        adapter.setRecItemClick(new cn.droidlover.xrecyclerview.RecyclerItemCallback<Jurisdiction.MenuBean.ChildModuleListBean,
                        ModuleSelectorAdapter.ModuleSelectorViewHolder>() {
                    @Override
                    public void onItemClick(int position, Jurisdiction.MenuBean.ChildModuleListBean
                            model, int tag, ModuleSelectorAdapter.ModuleSelectorViewHolder holder) {
                        // Set before the list scroll starts so onScrollStateChanged does not pull
                        // the selectors back to intermediate positions while the list is moving.
                        smoothScrolling = true;
                        selectedPosition = position;
                        androidx.recyclerview.widget.LinearSmoothScroller smoothScroller = new TopSmoothScroller(activity);
                        // The list target is two positions past the tapped module index, so
                        // tapping module 3 scrolls list position 5 to the top.
                        smoothScroller.setTargetPosition(position + 2);
                        listLayoutManager.startSmoothScroll(smoothScroller);
                        scrollSelecterTo(position, false);
                        // Updates the pinned container from the current first visible position
                        // without waiting for the next onScrolled.
                        updateFixedVisibility(listLayoutManager.findFirstVisibleItemPosition());
                        // A background thread clears smoothScrolling after 500 ms, so scroll-state
                        // changes within half a second of a tap leave the selectors alone.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                smoothScrolling = false;
                            }
                        }.start();
                    }
                }
        );
    }

    /**
     * The pinned container is shown only while the header selector is not INVISIBLE and the first
     * visible list position is at least 1; position 0 or an invisible header selector hides it, so
     * position 2 shows it and position 0 hides it.
     */
    private void updateFixedVisibility(int firstVisiblePosition) {
        if (selecterView.getVisibility() != View.INVISIBLE) {
            if (firstVisiblePosition >= 1) {
                fixedContainer.setVisibility(View.VISIBLE);
            } else {
                fixedContainer.setVisibility(View.GONE);
            }
        } else {
            fixedContainer.setVisibility(View.GONE);
        }
    }

    /**
     * With programmatic true the second adapter's highlight is left as is, though both recyclers
     * are still scrolled; every call in this file passes false.
     */
    private void scrollSelecterTo(int index, boolean programmatic) {
        if (selecterAdapter != null) {
            selecterAdapter.setSelectedIndex(index);
            selecterAdapter.notifyDataSetChanged();
        }
        if (secondSelecterAdapter != null && !programmatic) {
            secondSelecterAdapter.setSelectedIndex(index);
            secondSelecterAdapter.notifyDataSetChanged();
        }
        scrollRecyclerToPosition(selecterRecyclerView, index);
        scrollRecyclerToPosition(secondSelecterRecyclerView, index);
    }


    /**
     * Every hour from 0 to 23 falls into exactly one branch. With needWholeMessage true the result
     * is the subtitle line, which is empty from 12 to 14 and from 17 to 23, and with false it is a
     * time-of-day greeting followed by username; at 13:00 the subtitle is empty and
     * updateWelcomeText hides it.
     */
    private String getGreeting(String username, boolean needWholeMessage) {
        String message = "";
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 6 && hour < 12) {
            message = needWholeMessage ? "今天也请继续加油！" : "早上好，" + username;
        } else if (hour >= 12 && hour < 14) {
            message = needWholeMessage ? "" : "中午好，" + username;
        } else if (hour >= 14 && hour < 17) {
            message = needWholeMessage ? "下午也要加油哦" : "下午好，" + username;
        } else if (hour >= 17 && hour < 19) {
            message = needWholeMessage ? "" : "傍晚好，" + username;
        } else if (hour >= 19 && hour < 23) {
            message = needWholeMessage ? "" : "晚上好，" + username;
        } else if (hour >= 23 || hour < 2) {
            message = needWholeMessage ? "请注意休息哦" : "夜深了，" + username;
        } else if (hour >= 2 && hour < 6) {
            message = needWholeMessage ? "请早点睡别熬夜哦" : "凌晨了，" + username;
        }
        return message;
    }

    /**
     * Returns early until initHomeViews has found both text views; the user name comes from the
     * host, which is cast to MainActivity.
     */
    private void updateWelcomeText() {
        if (welcomeSubtitleText == null || userNameText == null) return;
        String realName = ((MainActivity) activity).getRealName();
        String general = getGreeting(realName, true);
        welcomeSubtitleText.setText(general);
        welcomeSubtitleText.setVisibility(Strings.isEmpty(general) ? View.GONE : View.VISIBLE);
        userNameText.setText(getGreeting(realName, false));
    }


    /**
     * Finds the title-area views in the activity layout, builds the list with its two headers and
     * scroll listener, and marks the fragment ready for setChildModules.
     */
    public void initHomeViews() {
        followImage = activity.findViewById(R.id.iv_follow);
        followImage.setOnClickListener(this);
        exclamationView = activity.findViewById(R.id.ic_exclamation);
        exclamationView.setOnClickListener(this);
        titleLayout = activity.findViewById(R.id.title);
        homeRecyclerView = activity.findViewById(R.id.home_listview);
        organizationNameText = activity.findViewById(R.id.part_tv);
        areaSelectorImage = activity.findViewById(R.id.imageView);
        organizationNameText.setOnClickListener(this);
        areaSelectorImage.setOnClickListener(this);
        fixedContainer = activity.findViewById(R.id.fl_outside_fixed);
        userNameText = activity.findViewById(R.id.user_tv);
        welcomeSubtitleText = activity.findViewById(R.id.tv_comeon);
        updateWelcomeText();
        organizationNameText.setText(((MainActivity) activity).getOrganizationName());
        bgTextView = activity.findViewById(R.id.bg_tv);
        listLayoutManager = new LinearLayoutManager(activity);
        homeRecyclerView.setLayoutManager(listLayoutManager);
        // The room-count header is inflated through data binding so that RoomStatusViewModel
        // updates reach it without further lookups.
        ViewDataBinding mHeaderViewBinding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.include_home_fragment_count, homeRecyclerView, false);
        headerCountModel = new RoomStatusViewModel(activity);
        mHeaderViewBinding.setVariable(BR.data, headerCountModel);
        headerView = mHeaderViewBinding.getRoot();
        // 筛选框selecter：
        selecterView = LayoutInflater.from(activity).inflate(R.layout.include_home_fragment_selecter, homeRecyclerView, false);
        secondSelecterRecyclerView = selecterView.findViewById(R.id.home_frament_selecter_recyclerView);
        LinearLayout linearLayout = selecterView.findViewById(R.id.home_frament_selecter);
        // The header copy of the selector gets a transparent background so the list shows through
        // it.
        linearLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity, R.color.transparent));
        secondSelecterAdapter = new ModuleSelectorAdapter(activity);
        setupSelecter(secondSelecterRecyclerView, secondSelecterAdapter);
        // Adds both headers before any menu arrives; setChildModules later hides the count header
        // unless a MENU_01_A or MENU_01_B entry matches the current scope.
        setHeaderVisible(true);
        // The adapter is created before loadCachedData, which writes cached results straight into
        // it.
        homeAdapter = new HomeListAdapter(new ArrayList<>(), activity, this);
        // Cached responses are shown first only when MainActivity.isAccountLogin is false and
        // isOnline() returns true.
        if (!MainActivity.isAccountLogin && isOnline()) {
            loadCachedData();
        }
        homeRecyclerView.setAdapter(homeAdapter);
        homeRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (!smoothScrolling) {
                    // firstVisiblePosition is capped at selecterAdapter.getItemCount() before it is
                    // used to move the selector.
                    if (firstVisiblePosition > selecterAdapter.getItemCount()) {
                        firstVisiblePosition = selecterAdapter.getItemCount();
                    }
                    scrollSelecterToItem(firstVisiblePosition);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Recorded on every scroll event and consumed in onScrollStateChanged, which maps
                // it to a selector index through scrollSelecterToItem.
                firstVisiblePosition = listLayoutManager.findFirstVisibleItemPosition();
                updateFixedVisibility(firstVisiblePosition);
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // From here setChildModules may build the list; a menu delivered earlier, with
        // MainActivity.showDataok set, is applied now from the stored childModules.
        MainActivity.homeFragmentOK = true;
        if (MainActivity.showDataok && !menuNotLoaded) {
            setChildModules(childModules);
        }
        updateWatermark();
    }

    /**
     * The watermark text is the real name followed by the last four characters of the phone
     * string, so a six-character phone contributes its final four; an empty or four-character
     * phone is appended whole.
     */
    private void updateWatermark() {
        List<String> stringList = new ArrayList<>();
        String phone = ((MainActivity) activity).getPhone();
        if (!"".equals(phone) && phone.length() > 4) {
            phone = phone.substring(phone.length() - 4, phone.length());
        }
        String name = ((MainActivity) activity).getRealName() + phone;
        stringList.add(name);
        bgTextView.setBackgroundDrawable(new WaterMarkBg(activity, stringList, -30, 14));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    //切换组织机构树选项
    public void onHotelChoiceChanged(HotelChoice choice) {
        // A null choice changes nothing.
        if (choice == null) return;
        // h5HotelChoice is kept only when the choice carries the H5 select condition; otherwise it
        // becomes null, which makes loadShopZoologyData clear its module and setRegionParams fall
        // back to MainActivity.regionId.
        MainActivity.h5HotelChoice = choice.isH5SelectCondition() ? choice : null;
        // Asks the message fragment for push messages when it exists but has not loaded its data
        // yet.
        if (((MainActivity) activity).getMessageFragement() != null) {
            boolean isMessageDataInitFinish = ((MainActivity) activity).getMessageFragement().isDataLoaded();
            if (!isMessageDataInitFinish) {
                ((MainActivity) activity).getMessageFragement().requestPushingMessages();
            }
        }
        // Any organisation type other than SHOP: the selection is stored as an OrgTreeModel JSON
        // string under the organization key and the scope becomes non-shop.
        if (!Strings.isEquals("SHOP", choice.getOrgType())) {//已选择集团/战区/大区/公司
            OrgTreeModel orgTreeModel = new OrgTreeModel();
            orgTreeModel.setOrganizationID(choice.getOrgId());
            orgTreeModel.setOrganizationName(choice.getOrgName());
            orgTreeModel.setHotelIDlist(choice.getHotelIdList());
            Constents.organizationName = choice.getOrgName();
            SharedPref.getInstance(activity).putString("organization", com.alibaba.fastjson.JSON.toJSONString(orgTreeModel));
            Constents.isShop = false;
            SharedPref.getInstance(activity).putBoolean("SHOP", false);
            // Modules are re-filtered after isShop is cleared, so entries with classification 2
            // are chosen, and before loadAllData, whose loaders read the has flags this sets.
            setChildModules(childModules);
            if (activity instanceof MainActivity) {
                // The hotel id list is saved under both the poiIDList resource key and region_id;
                // an empty list only shows a toast, and chainCode is still rebuilt from it below.
                if (Collections.isNotEmpty(choice.getHotelIdList())) {
                    SharedPref.getInstance(activity).putString(activity.getResources().getString(R.string.poiIDList), com.alibaba.fastjson.JSON.toJSONString(choice.getHotelIdList()));
                    SharedPref.getInstance(activity).putString("region_id", com.alibaba.fastjson.JSON.toJSONString(choice.getHotelIdList()));
                } else {
                    MyUtils.showToast(activity, "该区域未找到相关门店数据！");
                }
                MainActivity.chainCode = Strings.list2String(choice.getHotelIdList());
                MainActivity.regionId = choice.getOrgId();
                loadAllData();
            }
            // Shop-level preferences are blanked so nothing still points at a previously chosen
            // hotel.
            SharedPref.getInstance(activity).putString(activity.getResources().getString(R.string.poiID), "");
            SharedPref.getInstance(activity).putString(activity.getResources().getString(R.string.hotel), "");
            organizationNameText.setText(Constents.organizationName);
            // Uses MainActivity.regionId, which is updated only inside the MainActivity check
            // above; organisation type 1 marks a non-shop follow.
            prepareFollowParam(MainActivity.regionId, "1", choice.getOrgType());

        } else {//已选择门店
            // Shop branch: the hotel name becomes the organisation name and the hotel id becomes
            // the chain code before modules are re-filtered for classification 1 and data is
            // reloaded.
            Constents.organizationName = choice.getHotelName();
            SharedPref.getInstance(activity).putString(activity.getResources().getString(R.string.hotel), choice.getHotelName());
            SharedPref.getInstance(activity).putString(activity.getResources().getString(R.string.poiID), choice.getHotelId());
            SharedPref.getInstance(activity).putBoolean("SHOP", true);
            Constents.isShop = true;
            MainActivity.chainCode = choice.getHotelId();
            setChildModules(childModules);
            organizationNameText.setText(Constents.organizationName);
            loadAllData();
            SharedPref.getInstance(activity).putString(activity.getResources().getString(R.string.poiID), MainActivity.chainCode);
            SharedPref.getInstance(activity).putString(activity.getResources().getString(R.string.hotel), Constents.organizationName);
            // Organisation type 2 with type code SHOP marks a hotel follow.
            prepareFollowParam(choice.getHotelId(), "2", "SHOP");
        }
        // The follow list is fetched again so the follow icon reflects the new organisation.
        getPresenter().loadFollowList();
    }

    /**
     * Each cache is read in its own try block, so a missing or unparsable entry only skips that
     * module; the keys match the ones written by onRoomStatusLoaded, onRoomSummaryLoaded,
     * onKeyTaskLoaded and onCompetitorNamesLoaded.
     */
    private void loadCachedData() {
        try {
            BaseModel<GetHomepageCurrentRoomMode> getHomepageCurrentRoomModel;
            String roomStatusCache = SharedPref.getInstance(activity).getString(getResources().getString(R.string.getHomepageCurrentRoomStatusDetail), "");
            // Room status is cached as the whole BaseModel, unlike the other entries, so it is
            // parsed back through a TypeReference to that wrapper.
            getHomepageCurrentRoomModel = com.alibaba.fastjson.JSON.parseObject(roomStatusCache
                    , new com.alibaba.fastjson.TypeReference<BaseModel<GetHomepageCurrentRoomMode>>() {
                    });
            if (getHomepageCurrentRoomModel != null && getHomepageCurrentRoomModel.getItem() != null)
                homeAdapter.setRoomStatusData(getHomepageCurrentRoomModel.getItem().getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String roomSummaryCache = SharedPref.getInstance(activity).getString(getResources().getString(R.string.getHomepageCurrentRoomStatusSummary), "");
            GetHomepageCurrentRoomMode.DataBean dataBean = com.alibaba.fastjson.JSON
                    .parseObject(roomSummaryCache, GetHomepageCurrentRoomMode.DataBean.class);
            setRoomSummary(dataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String keyTaskCache = SharedPref.getInstance(activity).getString(getResources().getString(R.string.getHomepageKeyTask), "");
            GetHomepageKeyTask keyTask = com.alibaba.fastjson.JSON.parseObject(keyTaskCache, GetHomepageKeyTask.class);
            homeAdapter.setKeyTask(keyTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String competitorNameCache = SharedPref.getInstance(activity).getString(getResources().getString(R.string.competitorNameId), "");
            List<CompetitorName> competitorNames = com.alibaba.fastjson.JSON.parseObject(competitorNameCache, new com.alibaba.fastjson.TypeReference<List<CompetitorName>>() {
            });
            homeAdapter.setCompetitors(competitorNames);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks every OkHttpClient in the XApi client map, skips null clients, and cancels each queued
     * and running call except those whose encoded path is /zc/hotel/getHotelId.
     */
    public void cancelPendingRequests() {
        cn.droidlover.xdroidmvp.log.XLog.e("canceHttps", "取消HTTP请求");
        Map<String, OkHttpClient> map = cn.droidlover.xdroidmvp.net.XApi.getInstance(App.getContext()).getClientMap();
        Iterator<Map.Entry<String, OkHttpClient>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, OkHttpClient> entry = it.next();
            String key = entry.getKey();
            OkHttpClient client = entry.getValue();
            if (client == null) continue;

            for (okhttp3.Call call : client.dispatcher().queuedCalls()) {
                if (Strings.isEquals("/zc/hotel/getHotelId", call.request().url().encodedPath())) {
                    continue;
                } else {
                    call.cancel();
                }
            }
            for (okhttp3.Call call : client.dispatcher().runningCalls()) {
                if (Strings.isEquals("/zc/hotel/getHotelId", call.request().url().encodedPath())) {
                    continue;
                } else {
                    call.cancel();
                }
            }
        }
        // Every loaded flag goes back to true, since a load whose request was cancelled would
        // otherwise keep its flag false and stop checkAllLoaded from ending the refresh.
        resetLoadFlags();
    }


    /**
     * Each loader returns at once when its module is absent; loaders without a chain code call
     * their callbacks synchronously, so some flags are already true again before this method
     * returns.
     */
    public void loadAllData() {
        requestStarted = true;
        loadRoomStatus();
        loadRoomSummary();
        loadKeyTask();
        loadCompetitors();
        loadBusinessReport();
        loadSaleCard(1);
        // Asks for income with date type 1 when the adapter reports income enabled and type 2
        // otherwise.
        loadCurrentIncome(getHomeAdapter().isIncomeEnabled() ? 1 : 2);
        loadBusinessReportByType(1);
        loadHonourData();
        loadMemberTotal();
        loadShopZoologyData();
        loadRevenueData();
        loadNorronorIndex();
        if (homeAdapter != null) homeAdapter.resetAdapter();
        // Ends the refresh straight away when no loader left a flag false, such as when no modules
        // are granted or every loader took the empty chain code path.
        checkAllLoaded();
        // The exclamation icon is hidden while the stored SHOP preference is true and shown for
        // organisation scopes.
        exclamationView.setVisibility(SharedPref.getInstance(activity).getBoolean("SHOP", false) ? View.GONE : View.VISIBLE);
    }

    /**
     * Requests the honour data for the calendar day before today, for the current chain code and
     * the signed-in user's account id.
     */
    private void loadHonourData() {
        if (!hasHonourModule) return;
        honourLoaded = false;
        if (isChainCodeEmpty()) {
            honourLoaded = true;
            onHonourLoaded(new BaseModel<>());
        } else {
            HonourPersonalParam honourPersonalParam = new HonourPersonalParam();
            Calendar cld = Calendar.getInstance();
            cld.setTime(new Date());
            cld.add(Calendar.DATE, -1);
            honourPersonalParam.setBizday(Kits.Date.getYmd(cld.getTimeInMillis()));
            honourPersonalParam.setHotelId(MainActivity.chainCode);
            honourPersonalParam.setUserid(MainActivity.mOneIdUserInfo.getUserAccountID());
            getPresenter().loadNorronorHonor(honourPersonalParam);
        }
    }

    /**
     * This request uses the org id of MainActivity.h5HotelChoice rather than chainCode. Without
     * that choice (one without the H5 select condition) the module is cleared as without a chain code.
     */
    private void loadShopZoologyData() {
        if (!hasShopZoologyModule) return;
        shopZoologyLoaded = false;
        if (isChainCodeEmpty() || MainActivity.h5HotelChoice == null) {
            shopZoologyLoaded = true;
            onShopZoologyLoaded(new BaseModel<>());
        } else {
            Competitor competitor = new Competitor();
            competitor.setRegionId(MainActivity.h5HotelChoice.getOrgId());
            // The region type comes from the org type of MainActivity.h5HotelChoice and the date
            // is today in compact form.
            competitor.setRegionType(getRegionType());
            competitor.setDate(Kits.Date.getYmdCompact(System.currentTimeMillis()));
            getPresenter().loadStoreEcologyData(competitor);
        }
    }

    /**
     * Revenue data is requested per hotel, with type set to hotel and the current chain code.
     */
    private void loadRevenueData() {
        if (!hasRevenueModule) return;
        revenueLoaded = false;
        if (isChainCodeEmpty()) {
            revenueLoaded = true;
            onRevenueLoaded(new BaseModel<>());
        } else {
            Competitor competitor = new Competitor();
            competitor.setHotelId(MainActivity.chainCode);
            competitor.setType("hotel");
            getPresenter().loadRevenueManagement(competitor);
        }
    }

    private void loadNorronorIndex() {
        if (!hasNorronorIndexModule) return;
        norronorIndexLoaded = false;
        if (isChainCodeEmpty()) {
            norronorIndexLoaded = true;
            onNorronorIndexLoaded(new BaseModel<>());
        } else {
            Competitor competitor = new Competitor();
            competitor.setHotelId(MainActivity.chainCode);
            getPresenter().loadNorronorIndex(competitor);
        }
    }

    /**
     * Maps GROUP to 0, WARZONE to 1, COMPANY to 2 and AREA to 3; any other org type, SHOP
     * included, stays 0. It needs h5HotelChoice and its org type to be non-null, because a string
     * switch on null throws NullPointerException.
     */
    private int getRegionType() {
        int reginType = 0;
        switch (MainActivity.h5HotelChoice.getOrgType()) {
            case "GROUP":
                reginType = 0;
                break;
            case "WARZONE":
                reginType = 1;
                break;
            case "COMPANY":
                reginType = 2;
                break;
            case "AREA":
                reginType = 3;
                break;
        }
        return reginType;
    }

    /**
     * The literal text null counts as empty as well as null and the empty string, so a chain code
     * built from a null value never reaches a request.
     */
    private boolean isChainCodeEmpty() {
        return MainActivity.chainCode == null
                || "".equals(MainActivity.chainCode)
                || "null".equals(MainActivity.chainCode);
    }

    /**
     * requestStarted is cleared first and set by loadAllData, so the second check still loads when
     * refreshLayout is null or autoRefresh() returned true and loadAllData has not run yet.
     */
    public void refreshHomeData() {
        requestStarted = false;
        if (refreshLayout != null) {
            boolean isTriggerRefreshEvent = refreshLayout.autoRefresh();
            if (!isTriggerRefreshEvent) {
                loadAllData();
            }
        }
        if (!requestStarted) {
            loadAllData();
        }
    }


    /**
     * Both headers are removed first so repeated calls never stack duplicates. Visible adds the
     * count header and then the selector header; hidden keeps only the selector header, made
     * INVISIBLE so it keeps its space, and shows the pinned container until the next scroll
     * recomputes it.
     */
    private void setHeaderVisible(boolean visible) {
        if (homeRecyclerView == null) return;
        homeRecyclerView.removeHeaderView(headerView);
        homeRecyclerView.removeHeaderView(selecterView);
        if (visible) {
            homeRecyclerView.addHeaderView(headerView);
            homeRecyclerView.addHeaderView(selecterView);
            selecterView.setVisibility(View.VISIBLE);
        } else {
            homeRecyclerView.addHeaderView(selecterView);
            selecterView.setVisibility(View.INVISIBLE);
            fixedContainer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Converts a list position into a selector index by dropping one position for the header, so
     * first visible item 4 selects module 3, while 0 selects module 0.
     */
    public void scrollSelecterToItem(int firstVisibleItem) {
        if (firstVisibleItem > 0) {
            scrollSelecterTo(firstVisibleItem - 1, false);
        } else {
            scrollSelecterTo(firstVisibleItem, false);
        }
    }

    /**
     * Highlights the index in both selector adapters but scrolls only the recycler passed in.
     */
    private void selectPosition(int positon, XRecyclerView recyclerView) {
        selecterAdapter.setSelectedIndex(positon);
        selecterAdapter.notifyDataSetChanged();
        secondSelecterAdapter.setSelectedIndex(positon);
        secondSelecterAdapter.notifyDataSetChanged();
        scrollRecyclerToPosition(recyclerView, positon);
    }

    /**
     * This keeps one neighbour of the target in view. If the target is at or before the first
     * visible item, it scrolls one earlier. If the target is at or after the last visible item, it
     * scrolls one later. For example, with items 3 to 6 visible, target 6 scrolls to 7 unless 6 is
     * the final index. The selecterAdapter.getItemCount() bound is also used for the second
     * recycler, because both share moduleList.
     */
    private void scrollRecyclerToPosition(RecyclerView recyclerView, int position) {
        int firstItemPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        int lastItemPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position <= firstItemPosition) {
            if (position != 0) recyclerView.smoothScrollToPosition(position - 1);
            else recyclerView.smoothScrollToPosition(position);
        } else if (position >= lastItemPosition) {
            if (position < selecterAdapter.getItemCount() - 1) recyclerView.smoothScrollToPosition(position + 1);
            else recyclerView.smoothScrollToPosition(position);
        } else {
            recyclerView.smoothScrollToPosition(position);
            lastPinnedPosition = position;
            positionPending = true;
        }
    }

    /**
     * The list is stored and menuNotLoaded cleared even when the views are not ready yet, so
     * initHomeViews can apply it later.
     */
    public void setChildModules(List<Jurisdiction.MenuBean.ChildModuleListBean> childModuleList) {
        childModules = childModuleList;
        menuNotLoaded = false;
        if (MainActivity.homeFragmentOK && homeAdapter != null) {
            // A new list is built each time and every flag that collectModuleFlags can set is
            // cleared first, so modules from an earlier scope or menu do not survive.
            moduleList = new ArrayList<>();
            setHeaderVisible(false);
            hasRoomStatusModule = false;
            hasKeyTaskModule = false;
            hasCompetitorModule = false;
            hasSaleCardModule = false;
            hasMemberModule = false;
            hasIncomeModule = false;
            hasHonourModule = false;
            hasShopZoologyModule = false;
            hasRevenueModule = false;
            hasNorronorIndexModule = false;
            hasBusinessReportModule = false;
            // With a null list the flags stay cleared and the count header stays hidden, but the
            // adapters keep their previous data.
            if (childModuleList != null) {
                for (int i = 0; i < childModuleList.size(); i++) {
                    if (childModuleList.get(i) == null) continue;
                    // MENU_01_A and MENU_01_B entries never become list modules; a match in the
                    // current scope only shows the count header and enables the room summary load.
                    if (!"MENU_01_A".equals(childModuleList.get(i).getModuledCode())
                            && !"MENU_01_B".equals(childModuleList.get(i).getModuledCode())) {
                        //门店或集团类任务都添加到普通模块列表中
                        if (Constents.isShop
                                && childModuleList.get(i).getClassificationId().contains("1")) {
                            moduleList.add(childModuleList.get(i));
                            collectModuleFlags(childModuleList, i);
                        } else if (!Constents.isShop
                                && childModuleList.get(i).getClassificationId().contains("2")) {
                            moduleList.add(childModuleList.get(i));
                            collectModuleFlags(childModuleList, i);
                        }
                    } else {
                        //门店任务处理
                        if (Constents.isShop
                                && childModuleList.get(i).getClassificationId().contains("1")) {
                            setHeaderVisible(true);
                            hasRoomSummaryModule = true;
                        }
                        //集团类任务处理
                        else if (!Constents.isShop
                                && childModuleList.get(i).getClassificationId().contains("2")) {
                            setHeaderVisible(true);
                            hasRoomSummaryModule = true;
                        }
                    }
                }
                // The same list object goes to the home adapter and both selector adapters, and
                // the update time is stamped before any data arrives.
                homeAdapter.setData(moduleList);
                homeAdapter.setUpdateTime(Kits.Date.getYmdhm(System.currentTimeMillis()));
                homeAdapter.notifyDataSetChanged();
                selecterAdapter.setData(moduleList);
                secondSelecterAdapter.setData(moduleList);
                selecterAdapter.notifyDataSetChanged();
                secondSelecterAdapter.notifyDataSetChanged();
                // Position 1 maps to selector index 0, so the first module starts highlighted.
                scrollSelecterToItem(1);
            }
        }
    }

    /**
     * Maps the module code at index i to its has flag; room status accepts MENU_01_02 or
     * MENU_01_22 and the business report MENU_01_03 or MENU_01_23, and any other code stays in the
     * list with no loader behind it.
     */
    public void collectModuleFlags(List<Jurisdiction.MenuBean.ChildModuleListBean> childModuleList, int i) {
        if ("MENU_01_02".equals(childModuleList.get(i).getModuledCode())
                || "MENU_01_22".equals(childModuleList.get(i).getModuledCode())) {
            hasRoomStatusModule = true;
        }
        if ("MENU_01_04".equals(childModuleList.get(i).getModuledCode())) { //关键任务
            hasKeyTaskModule = true;
        }
        if ("MENU_01_05".equals(childModuleList.get(i).getModuledCode())) { //竞品
            hasCompetitorModule = true;
        }
        if ("MENU_01_06".equals(childModuleList.get(i).getModuledCode())) { //销售卡
            hasSaleCardModule = true;
        }
        if ("MENU_01_09".equals(childModuleList.get(i).getModuledCode())) {
            hasMemberModule = true;
        }
        if ("MENU_01_07".equals(childModuleList.get(i).getModuledCode())) {
            incomeModule = childModuleList.get(i);
            hasIncomeModule = true;
        }
        if ("MENU_01_08".equals(childModuleList.get(i).getModuledCode())) {
            hasHonourModule = true;
        }
        if ("MENU_01_24".equals(childModuleList.get(i).getModuledCode())) {
            hasShopZoologyModule = true;
        }
        if ("MENU_01_25".equals(childModuleList.get(i).getModuledCode())) {
            hasRevenueModule = true;
        }
        if ("MENU_01_26".equals(childModuleList.get(i).getModuledCode())) {
            hasNorronorIndexModule = true;
        }
        if ("MENU_01_03".equals(childModuleList.get(i).getModuledCode())
                || "MENU_01_23".equals(childModuleList.get(i).getModuledCode())) {
            hasBusinessReportModule = true;
        }
    }

    /**
     * Loader pattern shared by the loaders below: skip when the module is absent, clear the loaded
     * flag, then either request through the presenter or, with no chain code, set the flag back
     * and call the callback with an empty model.
     */
    public void loadRoomStatus() {
        if (!hasRoomStatusModule) return;
        roomStatusLoaded = false;
        if (isChainCodeEmpty()) {
            roomStatusLoaded = true;
            // The empty model wraps a new GetHomepageCurrentRoomMode so onRoomStatusLoaded passes
            // its null checks and applies and caches the empty content.
            onRoomStatusLoaded(new BaseModel<>(new GetHomepageCurrentRoomMode()));
        } else {
            getPresenter().loadRoomStatusDetail(new GetHomepageCurrentRoomStatusSummary(MainActivity.chainCode));
        }
    }

    public void loadRoomSummary() {
        if (!hasRoomSummaryModule) return;
        roomSummaryLoaded = false;
        if (isChainCodeEmpty()) {
            roomSummaryLoaded = true;
            onRoomSummaryLoaded(new BaseModel<>(new GetHomepageCurrentRoomMode.DataBean()));
        } else {
            // The header shows its loading state only for a real request; setRoomSummary turns it
            // off again.
            headerCountModel.setLoading(true);
            getPresenter().loadRoomStatusSummary(new GetHomepageCurrentRoomStatusSummary(MainActivity.chainCode));
        }
    }

    public void loadKeyTask() {
        if (!hasKeyTaskModule) return;
        // Without an activity the load is skipped before the flag is touched, so the flag keeps
        // its previous value.
        if (activity == null) return;
        keyTaskLoaded = false;
        if (isChainCodeEmpty()) {
            keyTaskLoaded = true;
            onKeyTaskLoaded(new BaseModel<>(new GetHomepageKeyTask()));
        } else {
            getPresenter().loadKeyTask(new GetHomepageKeyTaskParam(MainActivity.chainCode, ((MainActivity) activity).getUserAccountID()));
        }
    }

    private void loadCompetitors() {
        if (!hasCompetitorModule) return;
        competitorNamesLoaded = false;
        if (isChainCodeEmpty()) {
            competitorNamesLoaded = true;
            // An empty competitor list means onCompetitorNamesLoaded does not go on to request
            // competitor goods.
            onCompetitorNamesLoaded(new BaseModel<>(new ArrayList<>()));
        } else {
            Competitor competitorParam = new Competitor(MainActivity.chainCode);
            getPresenter().loadCompetitorNames(competitorParam);
        }
    }

    /**
     * dateType is passed unchanged to the request; loadAllData always passes 1.
     */
    public void loadSaleCard(int dateType) {
        if (!hasSaleCardModule) return;
        saleCardLoaded = false;
        if (isChainCodeEmpty()) {
            saleCardLoaded = true;
            onSaleCardLoaded(new BaseModel<>());
        } else {
            Competitor competitor = new Competitor(MainActivity.chainCode);
            competitor.setDateType(dateType);
            getPresenter().loadCurSaleCard(competitor);
        }
    }

    public void loadMemberTotal() {
        if (!hasMemberModule) return;
        memberTotalLoaded = false;
        if (isChainCodeEmpty()) {
            memberTotalLoaded = true;
            onMemberTotalLoaded(new BaseModel<>());
        } else {
            Competitor competitor = new Competitor(MainActivity.chainCode);
            getPresenter().loadMemberTotal(competitor);
        }
    }

    public void loadCurrentIncome(int dateType) {
        if (!hasIncomeModule) return;
        incomeLoaded = false;
        if (isChainCodeEmpty()) {
            incomeLoaded = true;
            onCurrentIncomeLoaded(new BaseModel<>());
        } else {
            CurrentIncomeParam param = new CurrentIncomeParam();
            param.setChainCode(MainActivity.chainCode);
            param.setDateType(dateType);
            // The account id comes from MainActivity.mOneIdUserInfo, which must already be set
            // when this runs.
            param.setUserAccountID(MainActivity.mOneIdUserInfo.getUserAccountID());
            getPresenter().loadCurrentIncome(param);
        }
    }

    /**
     * The flag is set and checkAllLoaded runs before the adapter update; data must not be null
     * because getItem is called on it.
     */
    public void onSaleCardLoaded(BaseModel<GetCurSaleCard> data) {
        saleCardLoaded = true;
        checkAllLoaded();
        homeAdapter.setSaleCard(data.getItem());
    }

    public void onMemberTotalLoaded(BaseModel<GetMemberTotal> data) {
        memberTotalLoaded = true;
        checkAllLoaded();
        homeAdapter.setMemberTotal(data.getItem());
    }

    public void onShopZoologyLoaded(BaseModel<HomeShopZoology> data) {
        shopZoologyLoaded = true;
        checkAllLoaded();
        homeAdapter.setShopZoology(data.getItem());
    }

    public void onRevenueLoaded(BaseModel<HomeRevenueManagement> data) {
        revenueLoaded = true;
        checkAllLoaded();
        homeAdapter.setRevenueManagement(data.getItem());
    }

    public void onNorronorIndexLoaded(BaseModel<HomeNorronorIndex> data) {
        norronorIndexLoaded = true;
        checkAllLoaded();
        homeAdapter.setNorronorIndex(data.getItem());
    }

    /**
     * Unlike the callbacks above, a null data model is accepted and passes null to the adapter.
     */
    public void onCurrentIncomeLoaded(BaseModel<CurrentIncome> data) {
        incomeLoaded = true;
        checkAllLoaded();
        homeAdapter.setIncome(null == data ? null : data.getItem());
    }

    /**
     * A null model gives a view model built with a null item, and the whole list is redrawn so the
     * honour row picks up the new view model.
     */
    public void onHonourLoaded(BaseModel<HonourPersonal> data) {
        honourLoaded = true;
        checkAllLoaded();
        honourModel = new HonourViewModel(activity, null == data ? null : data.getItem());
        homeAdapter.setHonorItemViewModel(honourModel);
        homeAdapter.notifyDataSetChanged();
    }

    /**
     * Shop scope asks by chain code and type; organisation scope sends a null chain code plus
     * region parameters from setRegionParams. The empty chain code branch completes through
     * onBusinessReportLoaded, which sets reportByTypeLoaded back to true.
     */
    public void loadBusinessReportByType(Integer type) {
        if (!hasBusinessReportModule) return;
        reportByTypeLoaded = false;
        if (isChainCodeEmpty()) {
            onBusinessReportLoaded(new BaseModel<>(new GetHomepageBusinessReportData()));
        } else {
            if (Constents.isShop) {
                Competitor competitor = new Competitor(MainActivity.chainCode, type);
                getPresenter().loadBusinessReport(competitor);
            } else {
                Competitor competitor = new Competitor(null, type);
                setRegionParams(competitor);
                getPresenter().loadRegionBusinessReport(competitor);
            }
        }
    }

    /**
     * Uses the comma-joined hotel ids of h5HotelChoice when that choice exists, has org params and
     * a non-empty hotel list; otherwise only MainActivity.regionId is set.
     */
    public void setRegionParams(Competitor competitor) {
        if (MainActivity.h5HotelChoice != null
                && MainActivity.h5HotelChoice.getOrgParams() != null
                && Collections.isNotEmpty(MainActivity.h5HotelChoice.getHotelIdList())) {
            String chainCodes = Strings.list2String(MainActivity.h5HotelChoice.getHotelIdList(), ",");
            competitor.setChainCode(chainCodes);
        } else {
            competitor.setRegionId(MainActivity.regionId);
        }
    }

    /**
     * Same scope split as loadBusinessReportByType but with type 0 and the time variants of the
     * presenter calls; the empty chain code branch completes through onBusinessContentLoaded.
     */
    public void loadBusinessReport() {
        if (!hasBusinessReportModule) return;
        businessReportLoaded = false;
        if (isChainCodeEmpty()) {
            businessReportLoaded = true;
            onBusinessContentLoaded(new BaseModel<>(new GetHomepageBusinessReportData()));
        } else {
            if (Constents.isShop) {
                getPresenter().loadBusinessReportTime(new Competitor(MainActivity.chainCode, Integer.valueOf(0)));
            } else {
                Competitor competitor = new Competitor(null, Integer.valueOf(0));
                setRegionParams(competitor);
                getPresenter().loadRegionBusinessReportTime(competitor);
            }
        }
    }

    /**
     * The popup's content view is shown before the tree data is set; without a popup the data is
     * dropped.
     */
    public void setOrgTreeList(List<OrgTreeModel> item) {
        if (treePopup != null) {
            treePopup.showContent();
            treePopup.setTreeData(item);
        }
    }

    public void setOrgTreePage(OrgTreeModelPage item) {
        if (treePopup != null) {
            treePopup.showContent();
            treePopup.onPageLoaded(item);
        }
    }

    /**
     * Turns off the room-status list loading first, then caches the whole model under the key
     * loadCachedData reads and applies its content and link when the item is present.
     */
    public void onRoomStatusLoaded(BaseModel<GetHomepageCurrentRoomMode> data) {
        setListLoading(false);
        roomStatusLoaded = true;
        checkAllLoaded();
        if (data != null && data.getItem() != null) {
            SharedPref.getInstance(activity).putString(getResources().getString(R.string.getHomepageCurrentRoomStatusDetail), com.alibaba.fastjson.JSON.toJSONString(data));
            homeAdapter.setRoomStatusData(data.getItem().getContent());
            homeAdapter.setRoomStatusUrl(data.getItem().getLink());
        }
    }

    /**
     * Only the item is cached, matching loadCachedData, which parses that entry directly as
     * GetHomepageKeyTask.
     */
    public void onKeyTaskLoaded(BaseModel<GetHomepageKeyTask> data) {
        keyTaskLoaded = true;
        checkAllLoaded();
        SharedPref.getInstance(activity).putString(getResources().getString(R.string.getHomepageKeyTask), com.alibaba.fastjson.JSON.toJSONString(data.getItem()));
        homeAdapter.setKeyTask(data.getItem());
    }

    /**
     * When the first competitor has a name, its goods are requested at once with the current
     * timestamp, and competitorGoodsLoaded is cleared so a later checkAllLoaded waits for them.
     */
    public void onCompetitorNamesLoaded(BaseModel<List<CompetitorName>> data) {
        competitorNamesLoaded = true;
        checkAllLoaded();
        SharedPref.getInstance(activity).putString(getResources().getString(R.string.competitorNameId), com.alibaba.fastjson.JSON.toJSONString(data.getItem()));
        homeAdapter.setCompetitors(data.getItem());
        if (data.getItem() != null && data.getItem().size() > 0 && data.getItem().get(0) != null && data.getItem().get(0).getName() != null) {
            competitorGoodsLoaded = false;
            getPresenter().loadCompetitor(new Competitor(MainActivity.chainCode, data.getItem().get(0).getId(), Kits.Date.getYmdhms(System.currentTimeMillis())));
        }
    }

    /**
     * Not gated by any module flag; it requests goods for the given competitor id with the current
     * chain code.
     */
    public void loadCompetitorGoods(String competitor) {
        competitorGoodsLoaded = false;
        getPresenter().loadCompetitor(new Competitor(MainActivity.chainCode, competitor, Kits.Date.getYmdhms(System.currentTimeMillis())));
    }

    /**
     * Both data and its item must be non-null, because prices and url are read from the item
     * without checks.
     */
    public void onCompetitorGoodsLoaded(BaseModel<CompetitorGoods> data) {
        competitorGoodsLoaded = true;
        checkAllLoaded();
        homeAdapter.setCompetitorPrices(data.getItem().getCompetitorGoodsDataRPS());
        homeAdapter.setCompetitorUrl(data.getItem().getUrl());
    }

    public void onBusinessReportLoaded(BaseModel<GetHomepageBusinessReportData> data) {
        reportByTypeLoaded = true;
        checkAllLoaded();
        homeAdapter.setBusinessReport(data.getItem());
    }

    /**
     * The item is cached as JSON before being shown, and the same setRoomSummary path serves the
     * cached copy in loadCachedData.
     */
    public void onRoomSummaryLoaded(BaseModel<GetHomepageCurrentRoomMode.DataBean> data) {
        roomSummaryLoaded = true;
        checkAllLoaded();
        SharedPref.getInstance(activity).putString(getResources().getString(R.string.getHomepageCurrentRoomStatusSummary), com.alibaba.fastjson.JSON.toJSONString(data.getItem()));
        setRoomSummary(data.getItem());
    }

    /**
     * Shared by the live and cached paths; it fills the header counts and always ends the header
     * loading state.
     */
    public void setRoomSummary(GetHomepageCurrentRoomMode.DataBean data) {
        headerCountModel.updateCounts(data);
        headerCountModel.setLoading(false);
    }

    /**
     * Business report rows and link are applied only when the model, its item and its content are
     * all non-null; otherwise the adapter keeps its previous rows.
     */
    public void onBusinessContentLoaded(BaseModel<GetHomepageBusinessReportData> data) {
        businessReportLoaded = true;
        checkAllLoaded();
        if (data != null && data.getItem() != null && data.getItem().getContent() != null) {
            homeAdapter.setBusinessReports(data.getItem().getContent());
            homeAdapter.setBusinessReportUrl(data.getItem().getLink());
        }
    }

    /**
     * All fourteen loaded flags must be true; the last callback to finish therefore ends the
     * pull-to-refresh and stamps the update time, and nothing happens while refreshLayout is null.
     */
    public void checkAllLoaded() {
        if (businessReportLoaded && roomStatusLoaded && honourLoaded && shopZoologyLoaded
                && keyTaskLoaded && competitorNamesLoaded && roomSummaryLoaded
                && norronorIndexLoaded && competitorGoodsLoaded && saleCardLoaded
                && reportByTypeLoaded && memberTotalLoaded
                && revenueLoaded && incomeLoaded) {
            if (refreshLayout != null) {
                finishRefresh();
                if (homeAdapter != null) {
                    homeAdapter.setUpdateTime(Kits.Date.getYmdhm(System.currentTimeMillis()));
                }
            }
        }
    }

    /**
     * Sets every flag that checkAllLoaded tests back to true.
     */
    public void resetLoadFlags() {
        businessReportLoaded = true;
        roomStatusLoaded = true;
        keyTaskLoaded = true;
        competitorNamesLoaded = true;
        competitorGoodsLoaded = true;
        saleCardLoaded = true;
        reportByTypeLoaded = true;
        roomSummaryLoaded = true;
        honourLoaded = true;
        shopZoologyLoaded = true;
        revenueLoaded = true;
        norronorIndexLoaded = true;
        incomeLoaded = true;
        memberTotalLoaded = true;
    }

    /**
     * Nothing here marks a load as finished.
     */
    public void onRequestError(cn.droidlover.xdroidmvp.net.NetError exception) {
    }

    /**
     * Refilled by updateFollowState with the organisation names of the latest follow list.
     */
    ArrayList<String> followedOrgNames = new ArrayList<>();

    /**
     * An organisation counts as followed when a record's name equals Constants.organizationName,
     * and followId takes the id of the last such record; with a non-empty list and no match
     * followId is cleared, while a null or empty list leaves it unchanged. The icon is re-enabled
     * because onClick disables it.
     */
    public void updateFollowState(List<FollowOrganization> followList) {
        followedOrgNames.clear();
        boolean cancleFlag = false;
        if (Collections.isNotEmpty(followList)) {
            for (FollowOrganization item : followList) {
                followedOrgNames.add(item.getOrganizationName());
                if (Strings.isEquals(item.getOrganizationName(), Constents.organizationName)) {
                    cancleFlag = true;
                    followId = item.getId();
                }
            }
            if (!cancleFlag) followId = null;
        }
        followImage.setBackgroundResource(cancleFlag ? R.mipmap.ic_follow : R.mipmap.ic_unfollow);
        followImage.setClickable(true);
    }

    /**
     * Captures Constents.organizationName at call time, so it must run after that name is updated,
     * as onHotelChoiceChanged does; the user account id fills both the user id and account id
     * fields.
     */
    public void prepareFollowParam(String organizationId, String organizationType
            , String organizationTypeCode) {
        FollowInfoParam param = new FollowInfoParam();
        param.setUserId(MainActivity.mOneIdUserInfo.getUserAccountID());
        param.setOrganizationId(organizationId);
        param.setOrganizationName(Constents.organizationName);
        param.setOrganizationType(organizationType);
        param.setOrganizationTypeCode(organizationTypeCode);
        param.setUserAccountID(MainActivity.mOneIdUserInfo.getUserAccountID());
        followParam = param;
    }

    /**
     * Only acts once the home adapter has created its room-status adapter.
     */
    public void setListLoading(boolean loading) {
        if (homeAdapter != null && homeAdapter.getRoomStatusAdapter() != null) {
            homeAdapter.getRoomStatusAdapter().setLoading(loading);
            homeAdapter.getRoomStatusAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Restores the clickable, not-followed state that onClick leaves disabled.
     */
    public void resetFollowButton() {
        followImage.setClickable(true);
        followImage.setBackgroundResource(R.mipmap.ic_unfollow);
    }

    /**
     * Selector layout manager whose smooth scrolls run slower than the default scroller.
     */
    public class SmoothScrollLayoutManager extends LinearLayoutManager {
        public SmoothScrollLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            androidx.recyclerview.widget.LinearSmoothScroller smoothScroller = new androidx.recyclerview.widget.LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel shrink as density rises: at 400 dpi one pixel takes 1
                    // ms, so a 300-pixel scroll lasts about 300 ms.
                    return 400f / displayMetrics.densityDpi;
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    public Jurisdiction.MenuBean.ChildModuleListBean getIncomeModule() {
        return incomeModule;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    /**
     * The presenter is built with the host activity.
     */
    @Override
    public HomePresenter newP() {
        return new HomePresenter(activity);
    }

    /**
     * Sets up the system bars: a white navigation bar with dark icons, with status bar colour
     * transform and keyboard handling switched off.
     */
    @Override
    public void initImmersionBar() {//immersionbar
        com.gyf.immersionbar.ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }


    /**
     * Shows Constents.organizationName when it is not empty and otherwise falls back to the name
     * MainActivity holds.
     */
    public void refreshOrgName() {
        if (organizationNameText == null) return;
        if (Strings.isNotEmpty(Constents.organizationName)) {
            organizationNameText.setText(Constents.organizationName);
        } else {
            organizationNameText.setText(((MainActivity) activity).getOrganizationName());
        }
    }


    /**
     * After the base retry, the organisation label uses the same fallback as refreshOrgName, but
     * without checking that the view exists.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        if (null != Constents.organizationName && !"".equals(Constents.organizationName)) {
            organizationNameText.setText(Constents.organizationName);
        } else {
            organizationNameText.setText(((MainActivity) activity).getOrganizationName());
        }
    }

    @Override
    public void onVisibleHook() {
        super.onVisibleHook();
    }

    /**
     * Routes clicks from the organisation label, the area image, the follow icon and the
     * exclamation icon.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView:
            case R.id.part_tv://更换组织机构
                // Both the area image and the organisation label open the H5 area selector page in
                // WebActivity, tagged with HomeFragment as the caller.
                WebActivity.launch(activity, UrlConstent.H5_AREA_SELECTOR, "", "true", -1, "HomeFragment");
                break;
            case R.id.iv_follow://关注 / 取消关注
                FollowInfoParam param = new FollowInfoParam();
                // With a matching follow record it is removed and the icon switches to
                // not-followed before the presenter call returns; otherwise the prepared
                // followParam is saved with the shop flag re-read from preferences.
                if (Strings.isNotEmpty(followId)) {
                    param.setId(followId);
                    followId = "";
                    followImage.setBackgroundResource(R.mipmap.ic_unfollow);
                    getPresenter().removeFollow(param);
                } else if (followParam != null) {
                    Constents.isShop = SharedPref.getInstance(activity).getBoolean("SHOP", false);
                    getPresenter().saveFollow(followParam, Constents.isShop);
                    followImage.setBackgroundResource(R.mipmap.ic_follow);
                }
                // The icon stays unclickable even when neither branch ran, until updateFollowState
                // or resetFollowButton enables it again.
                followImage.setClickable(false);
                break;
            case R.id.ic_exclamation:
                // The information dialog uses the dialog_show_info layout, closes on an outside
                // touch, and its cancel button dismisses it.
                com.afollestad.materialdialogs.MaterialDialog showTipDialog = com.afollestad.materialdialogs.customview.DialogCustomViewExtKt.customView(
                        new com.afollestad.materialdialogs.MaterialDialog(activity, com.afollestad.materialdialogs.ModalDialog.INSTANCE),
                        R.layout.dialog_show_info, null, true, true, true, false);
                View tipDialogView = com.afollestad.materialdialogs.customview.DialogCustomViewExtKt.getCustomView(showTipDialog);
                showTipDialog.cancelOnTouchOutside(true);
                tipDialogView.findViewById(R.id.cancleButton).setOnClickListener(v -> showTipDialog.dismiss());
                showTipDialog.show();
                break;
        }
    }
}
