/*
 * Builds the home screen list, where each entry is a permission module whose code picks one of
 * twelve row kinds: room status, business report, key tasks, competitor prices, a revenue
 * management row, six data-bound rows (sell card, yield, honour, member, shop zoology, index), and
 * a footer for any other code. The hosting screen pushes data in through the setters. They store
 * it in fields or view models, and some of them call notifyDataSetChanged. onBindViewHolder then
 * rebuilds each row from that shared state, and many rows create fresh inner adapters on every
 * bind. The competitor picker and the business report tabs cast the context to MainActivity, and
 * links open in WebActivity. Three eye toggles keep their state in SharedPref and rebind the whole
 * list.
 */
package com.norronor.portal.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.droidlover.xrecyclerview.RecyclerAdapter;

import com.norronor.portal.BR;
import com.norronor.portal.R;
import com.norronor.portal.bean.CompetitorGoods;
import com.norronor.portal.bean.CompetitorName;
import com.norronor.portal.bean.CurrentIncome;
import com.norronor.portal.bean.GetCurSaleCard;
import com.norronor.portal.bean.GetHomepageBusinessReportData;
import com.norronor.portal.bean.GetHomepageCurrentRoomMode;
import com.norronor.portal.bean.GetHomepageKeyTask;
import com.norronor.portal.bean.GetMemberTotal;
import com.norronor.portal.bean.HomeNorronorIndex;
import com.norronor.portal.bean.HomeRevenueManagement;
import com.norronor.portal.bean.HomeShopZoology;
import com.norronor.portal.bean.Jurisdiction;
import com.norronor.portal.home2.DashboardViewModel;
import com.norronor.portal.home2.HotelScoreViewModel;
import com.norronor.portal.home2.HomeShopViewModel;
import com.norronor.portal.home2.HonourViewModel;
import com.norronor.portal.ui.activity.MainActivity;
import com.norronor.portal.ui.activity.WebActivity;
import com.norronor.portal.ui.fragment.HomeFragment;
import com.norronor.portal.ui.fragment.JpSwitchPopup;
import com.norronor.portal.ui.myView.EChartsWebView;
import com.norronor.portal.ui.myView.EChartsWebViewADR;
import com.norronor.portal.ui.myView.HorProBar;
import com.norronor.portal.ui.myView.MyListView;
import com.norronor.portal.ui.myView.MyYNDialog;
import com.norronor.portal.ui.widget.CircleProgressView;
import com.norronor.portal.utils.MyUtils;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements View.OnClickListener so that one onClick serves the info icons and eye toggles of
 * every row, dispatching on the clicked view's id.
 */
public class HomeListAdapter extends RecyclerAdapter<Jurisdiction.MenuBean.ChildModuleListBean,HomeListAdapter.HomeViewHolder>
        implements View.OnClickListener {

    private int initialCount = 4;

    /**
     * Row kinds returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder; the values only need to be distinct from each other.
     */
    private final int VIEW_TYPE_ROOM_STATUS = 0;

    private final int VIEW_TYPE_BUSINESS_REPORT = 1;

    private final int VIEW_TYPE_KEY_TASK = 2;

    private final int VIEW_TYPE_COMPETITOR = 3;

    private final int VIEW_TYPE_SELL_CARD = 4;
    /**
     * Any module code that getItemViewType does not recognise maps here and is inflated with the
     * footer layout, with nothing bound to it.
     */
    private final int VIEW_TYPE_OTHER = 5;
    /**
     * 收益管理
     */
    private final int VIEW_TYPE_YIELD = 6;
    /**
     * 荣耀英雄榜
     */
    private final int VIEW_TYPE_HONOUR = 7;

    /**
     * 会员总数
     */
    private final int VIEW_TYPE_MEMBER = 8;

    /**
     * 店铺动物园
     */
    private final int VIEW_TYPE_SHOP_ZOOLOGY = 9;

    /**
     * 市场预测与收益管理
     */
    private final int VIEW_TYPE_REVENUE = 10;

    private final int VIEW_TYPE_NORRONOR_INDEX = 11;

    private HomeFragment homeFragment;

    LayoutInflater inflater;

    private List<String> labelList;

    /**
     * These URLs are read only when a row is bound and captured by createUrlItemClickListener, so
     * a URL set after binding takes effect only on the next rebind.
     */
    private String roomStatusUrl;
    private String businessReportUrl;
    private String competitorUrl;

    /**
     * 动物园数据
     */

    private HomeShopViewModel shopZoologyModel;

    /**
     * Replaced by setNorronorIndex and null until then; the index row then shows a progress of 0.
     */
    private HotelScoreViewModel norronorIndexModel;

    /**
     * Reassigned with a new RoomModeAdapter on every room status bind, so it refers to the adapter
     * of the most recent bind.
     */
    private RoomModeAdapter roomStatusAdapter;

    // List to hold real-time room status data
    private List<GetHomepageCurrentRoomMode.DataBean> roomStatusList;

    // Grid adapter of the business report
    private ReportGridAdapter businessReportAdapter;

    /**
     * Parallel lists, so index i of values, labels and URIs describe the same key task cell;
     * createKeyTaskClickListener relies on this pairing.
     */
    private List<String> keyTaskValues;
    private List<String> keyTaskLabels;
    private List<String> keyTaskUris;
    private GetHomepageKeyTask keyTask;

    // Competitor popup
    private List<CompetitorName> competitors;
    /**
     * Null until setCompetitors runs, and the name tab ignores clicks until then.
     */
    private JpSwitchPopup competitorPicker;
    /**
     * Shown in the competitor row; it stays empty until setCompetitors finds a named first entry
     * or the user picks a competitor.
     */
    private String competitorName = "";
    private List<CompetitorGoods.DataBean> competitorPrices;

    /**
     * Six-entry parallel lists (value, label, sub-line, bar percent) filled by fillBusinessReport
     * and handed to ReportGridAdapter; they are cleared and refilled in place, never replaced.
     */
    private List<String> businessValues;
    private List<String> businessLabels;
    private List<String> businessSubValues;
    /**
     * dayLabel holds the selected tab text ("日", "周" or "月") and prefixes every completion line;
     * the three value strings are date ranges shown on the tabs and read "--" until
     * setBusinessReports fills them.
     */
    private String dayLabel = "日", dayValue = "--", weekValue = "--", monthValue = "--";
    /**
     * One-shot flag: set by requestAutoSelectDay, consumed and cleared by the next business report
     * bind.
     */
    private boolean autoSelectDay;
    private List<Integer> businessPercents;
    private GetCurSaleCard saleCard;
    /**
     * Created once in the constructor and shared by both the sell card row and the yield row.
     */
    private DashboardViewModel incomeViewModel;
    private GetMemberTotal memberTotal;
    private CurrentIncome currentIncome;
    private CurrentIncomeAdapter adapter;
    private String updateTime;
    private HomeRevenueManagement revenueManagement;

    /**
     * Supplied from outside by setHonorItemViewModel and must be set before an honour row binds,
     * since onBindViewHolder calls setModuleBean on it.
     */
    private HonourViewModel honorItemViewModel;


    /**
     * The context is later cast to Activity and, in the competitor picker and the business tabs,
     * to MainActivity, so it must be that activity. The list is kept as given here, while setData
     * copies its argument.
     */
    public HomeListAdapter(List<Jurisdiction.MenuBean.ChildModuleListBean> datas, Context context, HomeFragment homeFragment) {
        super(context);
        this.homeFragment = homeFragment;
        inflater = LayoutInflater.from(context);
        data = datas;  // Store the passed-in data list
        labelList = new ArrayList<>();
        labelList.add("");
        labelList.add("");
        labelList.add("");
        labelList.add("");
        labelList.add("");
        // The room status row therefore has five blank items to draw before any data arrives.
        initRoomStatusPlaceholders(); // Initialize placeholder room status list

        // Five default values and URIs, replaced wholesale by setKeyTask with six of each.
        keyTaskValues = new ArrayList<>();
        keyTaskLabels = new ArrayList<>();
        keyTaskValues.add("");
        keyTaskValues.add("");
        keyTaskValues.add("");
        keyTaskValues.add("");
        keyTaskValues.add("");
        keyTaskUris = new ArrayList<>();
        keyTaskUris.add("https://hotel-portal.example");
        keyTaskUris.add("https://hotel-portal.example");
        keyTaskUris.add("https://hotel-portal.example");
        keyTaskUris.add("https://hotel-portal.example");
        keyTaskUris.add("https://hotel-portal.example");

        // Six labels in display order: daily, weekly, monthly and yearly tasks, the internal
        // control helper and unanswered reviews. The order must match the appends in setKeyTask.
        keyTaskLabels.add("日任务");
        keyTaskLabels.add("周任务");
        keyTaskLabels.add("月任务");
        keyTaskLabels.add("年任务");
        keyTaskLabels.add("内控助手");
        keyTaskLabels.add("未复点评");


        // Six entries per list match the six metrics fillBusinessReport writes, so the grid has
        // six whitespace cells to draw before the first report.
        businessValues = new ArrayList<>();
        businessLabels = new ArrayList<>();
        businessSubValues = new ArrayList<>();
        businessPercents = new ArrayList<>();
        businessValues.add("                   ");
        businessValues.add("                   ");
        businessValues.add("                   ");
        businessValues.add("                   ");
        businessValues.add("                   ");
        businessValues.add("                   ");
        businessLabels.add("                                ");
        businessLabels.add("                                ");
        businessLabels.add("                                ");
        businessLabels.add("                                ");
        businessLabels.add("                                ");
        businessLabels.add("                                ");
        businessSubValues.add("                               ");
        businessSubValues.add("                               ");
        businessSubValues.add("                               ");
        businessSubValues.add("                               ");
        businessSubValues.add("                               ");
        businessSubValues.add("                               ");
        businessPercents.add(0);
        businessPercents.add(0);
        businessPercents.add(0);
        businessPercents.add(0);
        businessPercents.add(0);
        businessPercents.add(0);


        // The sell card and income data go straight into this view model through setSaleCard and
        // setIncome.
        incomeViewModel = new DashboardViewModel(context);
    }

    public RoomModeAdapter getRoomStatusAdapter() {
        return roomStatusAdapter;
    }

    /**
     * A value set here is overwritten the next time the room status row binds.
     */
    public void setRoomStatusAdapter(RoomModeAdapter roomStatusAdapter) {
        this.roomStatusAdapter = roomStatusAdapter;
    }
    public void setCompetitorUrl(String competitorUrl) {
        this.competitorUrl = competitorUrl;
    }

    public void setRoomStatusUrl(String roomStatusUrl) {
        this.roomStatusUrl = roomStatusUrl;
    }

    /**
     * Sets the tab date ranges from the report periods. queryType 1 gives the day's begin date, 2
     * and 3 give "begin-end" for week and month, both through Kits.Date.getMdDot. Null entries,
     * null types and other types are skipped, and a later entry of the same type overwrites an
     * earlier one. A null list keeps the old ranges but still rebinds.
     */
    public void setBusinessReports(List<GetHomepageBusinessReportData.DataBean> data) {
        if(data!=null){
            for(int i=0;i<data.size();i++){
                if(data.get(i)!=null&&data.get(i).getQueryType()!=null){
                    if(data.get(i).getQueryType() == 1){
                        dayValue=Kits.Date.getMdDot(data.get(i).getBeginDate());
                    }
                    if(data.get(i).getQueryType() == 2){
                        weekValue=Kits.Date.getMdDot(data.get(i).getBeginDate())+"-"+Kits.Date.getMdDot(data.get(i).getEndDate());
                    }
                    if(data.get(i).getQueryType() == 3){
                        monthValue=Kits.Date.getMdDot(data.get(i).getBeginDate())+"-"+Kits.Date.getMdDot(data.get(i).getEndDate());
                    }
                }
            }
        }
        notifyDataSetChanged();
    }
    public void setBusinessReportUrl(String businessReportUrl) {
        this.businessReportUrl = businessReportUrl;
    }
    /**
     * Shown as the data update time in the room status, business report and revenue rows; no
     * rebind happens here, so it appears on the next bind.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Set room status data and refresh the list
     *
     * @param data room status data
     */
    public void setRoomStatusData(List<GetHomepageCurrentRoomMode.DataBean> data) {
        // Check if data is null
        if (data == null) {
            // Null restores five blank items, so the row keeps its height and its empty view stays
            // hidden. A non-null empty list is stored as is, and the empty view shows instead.
            initRoomStatusPlaceholders(); // Set placeholder data

        } else {
            // Update the room status list with the new data
            this.roomStatusList = data;
        }
        notifyDataSetChanged();  // Notify adapter that the list data has been updated
    }


    /**
     * The base receives a new list copied from modules, not modules itself.
     */
    @Override
    public void setData(List<Jurisdiction.MenuBean.ChildModuleListBean> modules) {
        // modules must not be null, because addAll(null) throws NullPointerException.
        List<Jurisdiction.MenuBean.ChildModuleListBean>  copy=new ArrayList<>();
        copy.addAll(modules);
        Jurisdiction.MenuBean.ChildModuleListBean footer=new Jurisdiction.MenuBean.ChildModuleListBean();
        footer.setModuledCode("floot");
        super.setData(copy);
    }

    /**
     * A null item keeps the previous values and URIs but still rebinds. A non-null item replaces
     * both lists with six entries in label order, and a missing count becomes "" through
     * integerToString.
     */
    public void setKeyTask(GetHomepageKeyTask item) {
        this.keyTask = item;

        if (item != null) {
            keyTaskValues.clear();
            keyTaskUris.clear();



            keyTaskValues.add(integerToString(item.getRrw()));
            keyTaskUris.add(item.getRrwUri());
            keyTaskValues.add(integerToString(item.getZrw()));
            keyTaskUris.add(item.getZrwUri());
            keyTaskValues.add(integerToString(item.getYrw()));
            keyTaskUris.add(item.getYrwUri());
            keyTaskValues.add(integerToString(item.getNrw()));
            keyTaskUris.add(item.getNrwUri());
            keyTaskValues.add(integerToString(item.getNkzs()));
            keyTaskUris.add(item.getNkzsUri());
            keyTaskValues.add(integerToString(item.getWfdp()));
            keyTaskUris.add(item.getWfdpUri());

        }

        notifyDataSetChanged();
    }
    /**
     * Turns a count into display text: null gives "" and 7 gives "7".
     */
    private String integerToString(Integer in){
        String result = "";
        if(in != null){
            result = ""+in;

        }
        return result;
    }


    public void setCompetitors(List<CompetitorName> item) {
        this.competitors = item;
        // A new picker is built on every call, and context is cast to Activity, so the adapter must be
        // created with an Activity context. An empty list, or a first entry with no name, keeps
        // the previous competitorName.
        competitorPicker = new JpSwitchPopup((Activity) context);

        // Only index 0 is consulted, so the first competitor becomes the displayed default.
        if (this.competitors != null && this.competitors.size() > 0) {
            if (this.competitors.get(0) != null && this.competitors.get(0).getName() != null) {
                this.competitorName = this.competitors.get(0).getName();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A null or empty list makes the competitor row show its empty view on the next bind.
     */
    public void setCompetitorPrices(List<CompetitorGoods.DataBean> item) {
        this.competitorPrices = item;
        notifyDataSetChanged();
    }

    /**
     * Only the view model is updated and no rebind is called here; the sell card and yield rows
     * show the change only if the view model publishes it or the list is rebound.
     */
    public void setSaleCard(GetCurSaleCard item) {
        saleCard = item;
        incomeViewModel.updateSaleCard(item);
    }

    public void setMemberTotal(GetMemberTotal total) {
        memberTotal = total;
        // null when no hotel is chosen: the row then binds no figures
        if (total != null) total.init(context);
    }

    /**
     * A new view model is built on every call without a rebind; the shop zoology row picks it up
     * at its next bind. A null argument is passed straight to the view model.
     */
    public void setShopZoology(HomeShopZoology homeShopZoology) {
        shopZoologyModel =  new HomeShopViewModel(context,homeShopZoology);
    }
    /**
     * Same pattern as setShopZoology: a new view model on each call, read by the index row at its
     * next bind.
     */
    public void setNorronorIndex(HomeNorronorIndex homeNorronorIndex) {
        norronorIndexModel =  new HotelScoreViewModel(context,homeNorronorIndex);
    }

    /**
     * Drives the revenue row; a null value leaves that row showing only the update time.
     */
    public void setRevenueManagement(HomeRevenueManagement homeRevenueManagement) {
        this.revenueManagement = homeRevenueManagement;
        notifyDataSetChanged();
    }


    /**
     * Forwards to the shared view model without rebinding the list.
     */
    public void setIncome(CurrentIncome income) {
        incomeViewModel.updateIncome(income);
    }

    /**
     * Acts only when an inner income adapter exists: it clears currentIncome and refreshes that
     * adapter. Otherwise it does nothing.
     */
    public void resetAdapter(){
        if(adapter!=null){
            currentIncome = null;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * df1 groups thousands with two decimals (1234567.891 prints "1,234,567.89"), while df has two
     * decimals and no grouping. A null report leaves the previous figures in the lists but still
     * rebinds.
     */
    public void setBusinessReport(GetHomepageBusinessReportData item) {
        if (item != null) {
            DecimalFormat df1 = new DecimalFormat("##,##0.00");
            DecimalFormat df = new DecimalFormat("#0.00");
            fillBusinessReport(item, df1, df, businessValues, businessSubValues, businessPercents);
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds all six metrics in a fixed order: turnover, RevPAR, ADR, room-to-card ratio,
     * official channel booking rate, and OCC. Each metric gets a value, a label, a completion line
     * prefixed by dayLabel and an integer percent. For example, with dayLabel "周" and a rate of
     * 0.9512, the line reads "周完成率95.12%" and the bar gets 95.
     */
    public void fillBusinessReport(GetHomepageBusinessReportData report, DecimalFormat df1
            , DecimalFormat df, List<String> businessValues, List<String> businessSubValues
            , List<Integer> businessPercents) {
        businessValues.clear();
        businessLabels.clear();
        businessSubValues.clear();
        businessPercents.clear();

        // Money values switch to units of ten thousand with a "w" suffix once they reach 10000, as
        // traced in formatMoney.
        businessValues.add(formatMoney(df1, report.getTurnover()));
        businessLabels.add("营收");
        businessSubValues.add(dayLabel + "完成率" + formatMoney(df, toPercent(report.getTurnoverRate())) + "%");
        businessPercents.add(toPercent(report.getTurnoverRate()).intValue());

        businessValues.add(formatMoney(df1, report.getRevPAR()));
        businessLabels.add("RevPAR");
        businessSubValues.add(dayLabel + "完成率" + formatMoney(df, toPercent(report.getRevPARRate())) + "%");
        businessPercents.add(toPercent(report.getRevPARRate()).intValue());

        businessValues.add(formatMoney(df1, report.getAdr()));
        businessLabels.add("ADR");
        businessSubValues.add(dayLabel + "完成率" + formatMoney(df, toPercent(report.getAdrRate())) + "%");
        businessPercents.add(toPercent(report.getAdrRate()).intValue());

        businessValues.add(formatMoney(df1, report.getRoomSellingCardRatio()));
        businessLabels.add("单房售卡比");
        businessSubValues.add(dayLabel + "完成率" + formatMoney(df, toPercent(report.getRoomSellingCardRatioRate())) + "%");
        businessPercents.add(toPercent(report.getRoomSellingCardRatioRate()).intValue());

        // The last two metrics are ratios, so their main value is shown as a percent: 0.8532
        // prints "85.32%".
        businessValues.add(formatPercent(df1, report.getOfficialRate(), true));
        businessLabels.add("官渠预订率");
        businessSubValues.add(dayLabel + "完成率" + formatMoney(df, toPercent(report.getOfficialRate())) + "%");
        businessPercents.add(toPercent(report.getOfficialRate()).intValue());

        businessValues.add(formatPercent(df1, report.getOcc(), true));
        businessLabels.add("综合OCC");
        businessSubValues.add(dayLabel + "完成率" + formatMoney(df, toPercent(report.getOccRate())) + "%");
        businessPercents.add(toPercent(report.getOccRate()).intValue());
    }

    /**
     * Null counts as zero, so a missing rate shows "0.00%" and a bar of 0. Otherwise it multiplies
     * by 100: 0.8532 becomes 85.3200, whose intValue is 85.
     */
    public BigDecimal toPercent(BigDecimal value) {
        if (value == null) {
            value = new BigDecimal(0);
        }
        return value.multiply(new BigDecimal(100));
    }

    /**
     * Returns "" for null. For 123456.78 the scaled value is 12.345678, whose intValue 12 is above
     * 0, so df1 prints "12.35w". For 5000 the scaled value is 0.5, whose intValue is 0, so the
     * unscaled "5,000.00" is printed. Negative values always print unscaled.
     */
    public String formatMoney(DecimalFormat number, BigDecimal value) {
        if (value != null) {
            // 10000 is a product of 2s and 5s, so this division always has a terminating decimal
            // and BigDecimal.divide without a rounding mode cannot throw here.
            BigDecimal scaled = value.divide(new BigDecimal(10000));
            if (scaled.intValue() > 0) {
                return number.format(scaled) + "w";
            } else {
                return number.format(value);
            }
        }
        return "";
    }

    /**
     * Returns "" for null, otherwise the value times 100 in the given format with "%" appended;
     * flag is not read.
     */
    public String formatPercent(DecimalFormat number, BigDecimal value, boolean flag) {
        if (value != null) {
            BigDecimal scaled = value.multiply(new BigDecimal(100));
            return number.format(scaled) + "%";
        }
        return "";
    }

    /**
     * Replaces the room status list with five empty placeholder items
     */
    public void initRoomStatusPlaceholders() {
        // A new list is built each time, so a list the caller passed earlier to setRoomStatusData
        // is not modified.
        roomStatusList = new ArrayList<>();
        roomStatusList.add(new GetHomepageCurrentRoomMode.DataBean());
        roomStatusList.add(new GetHomepageCurrentRoomMode.DataBean());
        roomStatusList.add(new GetHomepageCurrentRoomMode.DataBean());
        roomStatusList.add(new GetHomepageCurrentRoomMode.DataBean());
        roomStatusList.add(new GetHomepageCurrentRoomMode.DataBean());
    }

    /**
     * Each module must carry a non-null code, since a switch on a null String throws
     * NullPointerException. Pairs such as "MENU_01_02" and "MENU_01_22" share a row kind, and any
     * unlisted code falls to VIEW_TYPE_OTHER.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = -1;
        String moduledCode = data.get(position).getModuledCode();
        switch (moduledCode) {
            case "MENU_01_02":
            case "MENU_01_22":
                viewType = VIEW_TYPE_ROOM_STATUS;
                break;
            case "MENU_01_03":
            case "MENU_01_23":
                viewType = VIEW_TYPE_BUSINESS_REPORT;
                break;
            case "MENU_01_04":
                viewType = VIEW_TYPE_KEY_TASK;
                break;
            case "MENU_01_05":
                viewType = VIEW_TYPE_COMPETITOR;
                break;
            case "MENU_01_06":
                viewType = VIEW_TYPE_SELL_CARD;
                break;
            case "MENU_01_07":
                viewType = VIEW_TYPE_YIELD;
                break;
            case "MENU_01_08":
                viewType = VIEW_TYPE_HONOUR;
                break;
            case "MENU_01_09":
                viewType = VIEW_TYPE_MEMBER;
                break;
            case "MENU_01_24":
                //店铺动物园
                viewType = VIEW_TYPE_SHOP_ZOOLOGY;
                break;
            case "MENU_01_25":
                viewType = VIEW_TYPE_REVENUE;
                break;
            case "MENU_01_26":
                viewType = VIEW_TYPE_NORRONOR_INDEX;
                break;
            default:
                viewType = VIEW_TYPE_OTHER;
                break;
        }
        return viewType;
    }

    /**
     * Four row kinds use plain layouts whose views the holder looks up, and six use data-binding
     * layouts wrapped in BindingViewHolder. Revenue is a plain layout, and everything else gets
     * the footer. Views are inflated with attachToRoot false because RecyclerView attaches them
     * itself.
     */
    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        HomeViewHolder viewHolder;
        switch (itemType) {
            case VIEW_TYPE_ROOM_STATUS:
                viewHolder = (new RoomStatusViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_fragment_listview1, parent, false)));
                break;
            case VIEW_TYPE_BUSINESS_REPORT:
                viewHolder = (new BusinessReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_fragment_listview2, parent, false)));
                break;
            case VIEW_TYPE_KEY_TASK:
                viewHolder = (new KeyTaskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_fragment_listview3, parent, false)));
                break;
            case VIEW_TYPE_COMPETITOR:
                viewHolder = (new CompetitorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_fragment_listview4, parent, false)));
                break;
            case VIEW_TYPE_SELL_CARD:
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_home_sell_card, parent, false);
                viewHolder = (new HomeListAdapter.BindingViewHolder(binding)); // Update ViewHolder
                break;
            case VIEW_TYPE_YIELD:
                ViewDataBinding incomeBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_yeild_management, parent, false);
                viewHolder = (new HomeListAdapter.BindingViewHolder(incomeBinding)); // Update ViewHolder
                break;
            case VIEW_TYPE_HONOUR:
                ViewDataBinding honourBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_norronor_honour, parent, false);
                viewHolder = (new HomeListAdapter.BindingViewHolder(honourBinding)); // Update ViewHolder
                break;
            case VIEW_TYPE_MEMBER:
                ViewDataBinding memberBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_home_my_store_member, parent, false);
                viewHolder = (new HomeListAdapter.BindingViewHolder(memberBinding)); // Update ViewHolder
                break;

            case VIEW_TYPE_SHOP_ZOOLOGY:
                ViewDataBinding shopZoologyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_home_shop_zoology, parent, false);
                viewHolder = (new HomeListAdapter.BindingViewHolder(shopZoologyBinding)); // Update ViewHolder
                break;

            case VIEW_TYPE_REVENUE:
                viewHolder = (new RevenueViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_revenue_management, parent, false)));
                break;
            case VIEW_TYPE_NORRONOR_INDEX:
                ViewDataBinding norronorIndexBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_home_norronor_index, parent, false);
                viewHolder = (new HomeListAdapter.BindingViewHolder(norronorIndexBinding)); // Update ViewHolder
                break;
            case VIEW_TYPE_OTHER:
            default:
                viewHolder = (new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_home_fragment_footview, parent, false)));
                break;
        }
        return viewHolder;
    }

    /**
     * The type is recomputed from the position, and each case casts the holder to the class
     * onCreateViewHolder made for that type, so both switches must stay in step.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final HomeViewHolder holder, final int position) {

        int viewType = getItemViewType(position);

        switch (viewType) {
            case VIEW_TYPE_ROOM_STATUS: // Room status view
                RoomStatusViewHolder roomStatusViewHolder = (RoomStatusViewHolder) holder;
                // 设置小眼睛点击监听
                roomStatusViewHolder.eyeSellIcon.setOnClickListener(this);
                roomStatusViewHolder.eyeBookIcon.setOnClickListener(this);
                // 获取状态并设置图标
                boolean isShowSell = SharedPref.getInstance(context).getBoolean("eye_status_live_roomstatus_sell", true);
                boolean isShowBook = SharedPref.getInstance(context).getBoolean("eye_status_live_roomstatus_booking", true);
                roomStatusViewHolder.eyeSellIcon.setImageResource(isShowSell?R.mipmap.ic_eye_open:R.mipmap.ic_eye_close);
                roomStatusViewHolder.eyeBookIcon.setImageResource(isShowBook?R.mipmap.ic_eye_open:R.mipmap.ic_eye_close);
                // 设置当前房态适配器
                roomStatusAdapter = new RoomModeAdapter(roomStatusList);
                roomStatusViewHolder.listView.setAdapter(roomStatusAdapter);
                // The empty view is reset to hidden first because holders are recycled and may
                // still show an earlier empty state. It appears only for a null or empty list.
                roomStatusViewHolder.emptyView.setVisibility(View.GONE);
                if (roomStatusList == null || roomStatusList.size() <= 0) {
                    roomStatusViewHolder.emptyView.setVisibility(View.VISIBLE);
                }
                // Split the module name into the two title labels
                bindModuleTitle(position, roomStatusViewHolder.firstLabel, roomStatusViewHolder.secondLabel);
                // Enable click event of room status view
                roomStatusViewHolder.listView.setClickable(true);
                roomStatusViewHolder.listView.setPressed(true);
                // Any tap on a room status line opens roomStatusUrl as it was at bind time, after
                // passing the key "首页-实时房态" to the click counter.
                roomStatusViewHolder.listView.setOnItemClickListener(createUrlItemClickListener(roomStatusUrl, "首页-实时房态"));
                // Set up data update time
                roomStatusViewHolder.updateTimeText.setText("数据更新至：" + updateTime);

                // The three info icons each open a fixed explanation dialog in onClick.
                roomStatusViewHolder.refreshTip.setOnClickListener(this);
                roomStatusViewHolder.sellableTip.setOnClickListener(this);
                roomStatusViewHolder.validBookingTip.setOnClickListener(this);
                break;
            case VIEW_TYPE_BUSINESS_REPORT: // Business report view
                final BusinessReportViewHolder businessReportViewHolder = (BusinessReportViewHolder) holder;
                // 设置数据更新时间
                businessReportViewHolder.updateTimeText.setText("数据更新至：" + updateTime);
                businessReportViewHolder.infoIcon.setOnClickListener(this);
                // 设置经营报表小眼睛
                businessReportViewHolder.eyeIcon.setOnClickListener(this);
                // Defaults to true, like the room status eyes, and is flipped in onClick.
                boolean isShowBusinessReport = SharedPref.getInstance(context).getBoolean("eye_status_business_report", true);
                businessReportViewHolder.eyeIcon.setImageResource(isShowBusinessReport?R.mipmap.ic_eye_open:R.mipmap.ic_eye_close);
                // 绑定模块标题
                bindModuleTitle(position, businessReportViewHolder.firstLabel, businessReportViewHolder.secondLabel);
                // The grid adapter wraps the shared lists, and the field keeps the latest instance
                // so getBusinessReportAdapter can return it.
                businessReportAdapter = new ReportGridAdapter(businessValues, businessLabels, businessSubValues, businessPercents);
                businessReportViewHolder.gridView.setAdapter(businessReportAdapter);
                // Each tab shows its period range, for example "日(--)" until setBusinessReports
                // has run.
                businessReportViewHolder.dayTabText.setText("日(" + dayValue + ")");
                businessReportViewHolder.weekTabText.setText("周(" + weekValue + ")");
                businessReportViewHolder.monthTabText.setText("月(" + monthValue + ")");
                // businessReport view 可点击
                businessReportViewHolder.gridView.setClickable(true);
                businessReportViewHolder.gridView.setPressed(true);
                businessReportViewHolder.gridView.setOnItemClickListener(createUrlItemClickListener(businessReportUrl, "首页-经营报表"));
                // 按当前选中的时间段刷新表格
                if (this.dayLabel.equals("日")) {
                    businessReportAdapter.updateData(businessValues, businessLabels, businessSubValues, businessPercents, true);
                }
                if (this.dayLabel.equals("周")) {
                    businessReportAdapter.updateData(businessValues, businessLabels, businessSubValues, businessPercents, true);
                }
                if (this.dayLabel.equals("月")) {
                    businessReportAdapter.updateData(businessValues, businessLabels, businessSubValues, businessPercents, false);
                }
                // Day tab clicked
                businessReportViewHolder.dayTab.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The arguments give the text color and indicator visibility for the day,
                        // week and month tabs in turn, then the tab label and the query type (1
                        // for day, 2 for week, 3 for month).
                        switchBusinessTab(businessReportViewHolder,R.color.fountcolor5,View.VISIBLE,R.color.fountcolor4,View.INVISIBLE,
                                R.color.fountcolor4,View.INVISIBLE,"日",1,businessReportAdapter);

                    }

                });
                // Week tab clicked
                businessReportViewHolder.weekTab.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        switchBusinessTab(businessReportViewHolder,R.color.fountcolor4,View.INVISIBLE,R.color.fountcolor5,View.VISIBLE,
                                R.color.fountcolor4,View.INVISIBLE,"周",2,businessReportAdapter);
                    }

                });
                // Month tab clicked
                businessReportViewHolder.monthTab.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        switchBusinessTab(businessReportViewHolder,R.color.fountcolor4,View.INVISIBLE,R.color.fountcolor4,View.INVISIBLE,
                                R.color.fountcolor5,View.VISIBLE,"月",3,businessReportAdapter);
                    }

                });

                // performClick runs the day tab listener, which resets dayLabel to "日" and
                // requests day data. The flag is then cleared, so this happens on only one bind.
                if (autoSelectDay) {
                    businessReportViewHolder.dayTab.performClick();
                    autoSelectDay = false;
                }

                break;
            case VIEW_TYPE_KEY_TASK: // Key task view
                final KeyTaskViewHolder keyTaskViewHolder = (KeyTaskViewHolder) holder;
                keyTaskViewHolder.infoIcon.setOnClickListener(this);
                // 给 KeyTask 绑定第一行标题元素
                bindModuleTitle(position, keyTaskViewHolder.firstLabel, keyTaskViewHolder.secondLabel);
                // Taps map by position to keyTaskUris; the grid is rebuilt from the current values
                // and labels on every bind.
                keyTaskViewHolder.gridView.setOnItemClickListener(createKeyTaskClickListener());
                keyTaskViewHolder.gridView.setAdapter(new MetricGridAdapter(keyTaskValues, keyTaskLabels));
                break;
            case VIEW_TYPE_COMPETITOR: // Competitor view
                final CompetitorViewHolder competitorViewHolder = (CompetitorViewHolder) holder;
                // Shows the name stored at bind time; a pick made in the popup appears only after
                // the next rebind.
                competitorViewHolder.nameText.setText(competitorName);

                competitorViewHolder.infoIcon.setOnClickListener(this);
                // 绑定第一行标题到competitorLabel
                bindModuleTitle(position, competitorViewHolder.firstLabel, competitorViewHolder.secondLabel);
                // The popup lists competitors as they are when the tab is tapped. A pick stores
                // the name, asks MainActivity to load that competitor by id, and closes the popup.
                competitorViewHolder.nameTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (competitorPicker != null) {
                            competitorPicker.showBottom(competitors, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // competitors is read when the item is tapped, not when the
                                    // row is bound. context must be a MainActivity.
                                    competitorName = competitors.get(position).getName();
                                    ((MainActivity) context).competitor(competitors.get(position).getId());
                                    competitorPicker.dismissPopup();
                                }
                            });
                        }
                    }
                });
                // 设置竞品适配器
                competitorViewHolder.listView.setAdapter(new CompetitorAdapter(competitorPrices, context));
                // 竞品可点击
                competitorViewHolder.listView.setClickable(true);
                competitorViewHolder.listView.setPressed(true);
                // 给竞品OnItemClickListener列表
                competitorViewHolder.listView.setOnItemClickListener(createUrlItemClickListener(competitorUrl, "首页-周边竞品"));
                // 竞品列表空视图控制
                competitorViewHolder.emptyView.setVisibility(View.GONE);
                if (competitorPrices == null || competitorPrices.size() <= 0) {
                    competitorViewHolder.emptyView.setVisibility(View.VISIBLE);
                }
                // The header shows today's date through Kits.Date.getMdDot.
                competitorViewHolder.updateTimeText.setText(
                        "本日（" + Kits.Date.getMdDot(System.currentTimeMillis()) + "）竞对房价");
                // Chooses the two price capture times around the current clock. Before 7:30 both
                // are the previous day's 7:30 and 14:30, and from 14:30 on both are today's.
                // Between them, for example at 10:15, the pair is the previous day's 14:30 and
                // today's 7:30.
                if (Integer.parseInt(Kits.Date.getHour(System.currentTimeMillis()))
                        < 7 ||
                        (Integer.parseInt(Kits.Date.getHour(System.currentTimeMillis())) == 7
                                && Integer.parseInt(Kits.Date.getMinute(System.currentTimeMillis())) < 30)) {
                    // The previous day is found by subtracting 24 hours in milliseconds from now.
                    competitorViewHolder.oldTimeText.setText(Kits.Date.getMdDot(System.currentTimeMillis() - 24 * 60 * 60 * 1000) + " 7:30");
                    competitorViewHolder.newTimeText.setText(Kits.Date.getMdDot(System.currentTimeMillis() - 24 * 60 * 60 * 1000) + " 14:30");
                } else if (Integer.parseInt(Kits.Date.getHour(System.currentTimeMillis())) > 14 ||
                        (Integer.parseInt(Kits.Date.getHour(System.currentTimeMillis())) == 14
                                && Integer.parseInt(Kits.Date.getMinute(System.currentTimeMillis())) >= 30)) {
                    competitorViewHolder.oldTimeText.setText(Kits.Date.getMdDot(System.currentTimeMillis()) + " 7:30");
                    competitorViewHolder.newTimeText.setText(Kits.Date.getMdDot(System.currentTimeMillis()) + " 14:30");
                } else {
                    competitorViewHolder.oldTimeText.setText(Kits.Date.getMdDot(System.currentTimeMillis() - 24 * 60 * 60 * 1000) + " 14:30");
                    competitorViewHolder.newTimeText.setText(Kits.Date.getMdDot(System.currentTimeMillis()) + " 7:30");
                }
                break;
            case VIEW_TYPE_SELL_CARD:
                BindingViewHolder sellCardViewHolder = (BindingViewHolder) holder;
                // The sell card and yield rows bind the same incomeViewModel.
                // executePendingBindings applies it at once, so a recycled row shows no stale
                // values when it is drawn.
                sellCardViewHolder.binding.setVariable(BR.data, incomeViewModel);
                sellCardViewHolder.binding.executePendingBindings();
                break;
            case VIEW_TYPE_YIELD:
                BindingViewHolder incomeViewHolder = (BindingViewHolder) holder;
                incomeViewHolder.binding.setVariable(BR.data, incomeViewModel);
                incomeViewHolder.binding.executePendingBindings();
                break;
            case VIEW_TYPE_HONOUR: // Honour view
                BindingViewHolder honourViewHolder = (BindingViewHolder) holder;
                // This local reads the shared field through its getter, so every honour row uses
                // one view model, pointed at its own module just before binding.
                HonourViewModel honorItemViewModel = getHonorItemViewModel();
                honorItemViewModel.setModuleBean(data.get(position));
                honourViewHolder.binding.setVariable(BR.data, honorItemViewModel);
                honourViewHolder.binding.executePendingBindings();
                break;
            case VIEW_TYPE_MEMBER: // Member view
                BindingViewHolder memberViewHolder = (BindingViewHolder) holder;
                // memberTotal may be null when no hotel is chosen, and the binding then receives
                // null.
                memberViewHolder.binding.setVariable(BR.data, memberTotal);
                memberViewHolder.binding.executePendingBindings();
                break;
            // 动物园
            case VIEW_TYPE_SHOP_ZOOLOGY:
                BindingViewHolder shopZoologyViewHolder = (BindingViewHolder) holder;
                shopZoologyViewHolder.binding.setVariable(BR.data, shopZoologyModel);
                shopZoologyViewHolder.binding.executePendingBindings();
                break;
            case VIEW_TYPE_REVENUE: // Revenue management view
                // With a null revenueManagement only the update time is set, and the other views
                // keep whatever a recycled holder last showed.
                RevenueViewHolder revenueViewHolder = (RevenueViewHolder) holder;
                revenueViewHolder.updateTimeText.setText("数据更新至：" + updateTime);
                if (revenueManagement != null) {
                    // hotelType 为 "0" 时显示普通布局，否则显示智呈布局
                    if ("0".equals(revenueManagement.getHotelType())) {
                        revenueViewHolder.intelligenceLayout.setVisibility(View.GONE);
                        // 显示普通布局
                        if (revenueManagement.getGetHotelSuggestedStrategyBoardRP() != null &&
                                revenueManagement.getGetHotelSuggestedStrategyBoardRP().getMessageList() != null &&
                                revenueManagement.getGetHotelSuggestedStrategyBoardRP().getMessageList().size() != 0) {
                            // 有数据，显示banner
                            revenueViewHolder.ordinaryLayout.setVisibility(View.VISIBLE);
                            // 设置数据
                            if (revenueManagement.getGetHotelSuggestedStrategyBoardRP().getMessageList() != null &&
                                    revenueManagement.getGetHotelSuggestedStrategyBoardRP().getMessageList().size() > 0) {
                                // One banner page is inflated per strategy message, and each page
                                // is labelled with its 1-based index and the total.
                                List<View> views = new ArrayList<>();
                                for (int i = 0; i < revenueManagement.getGetHotelSuggestedStrategyBoardRP().getMessageList().size(); i++) {
                                    // The page is inflated with no parent, since BGABanner takes
                                    // the detached views through setData.
                                    View pageView = View.inflate(context, R.layout.view_home_revenue, null);
                                    HomeRevenueManagement.GetHotelSuggestedStrategyBoardRPBean.MessageListBean messageListBean = revenueManagement.getGetHotelSuggestedStrategyBoardRP().getMessageList().get(i);
                                    bindRevenueMessage(pageView, messageListBean, i, revenueManagement.getGetHotelSuggestedStrategyBoardRP().getMessageList().size());
                                    views.add(pageView);
                                }
                                revenueViewHolder.revenueBanner.setData(views);
                            }
                        } else {
                            // 无数据，隐藏布局
                            revenueViewHolder.ordinaryLayout.setVisibility(View.GONE);
                        }

                    } else {
                        // 智呈酒店，隐藏普通布局
                        revenueViewHolder.ordinaryLayout.setVisibility(View.GONE);
                        // Without a warning message the intelligent block is hidden. Otherwise the
                        // block is shown only while the warning has not expired.
                        if (revenueManagement.getAdjustWarningMessageRP() == null) {
                            // 无数据，隐藏布局
                            revenueViewHolder.intelligenceLayout.setVisibility(View.GONE);
                        } else {
                            // 判断是否过期，过期隐藏布局，不过期添加数据
                            // 过期：当前时间大于预警提醒时间+超时时间（分钟）
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Calendar expiryTime = Calendar.getInstance();
                                // The warning time must match "yyyy-MM-dd HH:mm:ss"; a parse
                                // failure lands in the catch below and hides the block.
                                expiryTime.setTime(sdf.parse(revenueManagement.getAdjustWarningMessageRP().getWarningTime()));
                                expiryTime.add(Calendar.MINUTE, revenueManagement.getAdjustWarningMessageRP().getOverTime());
                                // 当前时间
                                Date date = new Date();
                                // The expiry is the warning time plus overTime minutes. A warning
                                // at 09:50:00 with an overTime of 15 expires at 10:05:00 and is
                                // hidden from 10:05:00.001 on.
                                if (date.getTime() > expiryTime.getTimeInMillis()) {
                                    // 过期了，隐藏布局
                                    revenueViewHolder.intelligenceLayout.setVisibility(View.GONE);
                                } else {
                                    // 未过期，显示布局，设置数据
                                    revenueViewHolder.intelligenceLayout.setVisibility(View.VISIBLE);
                                    // 设置数据
                                    StringBuffer buffer = new StringBuffer();
                                    // 开头
                                    HomeRevenueManagement.AdjustWarningMessageRPBean.SuggestMessageBean suggestMessage = revenueManagement.getAdjustWarningMessageRP().getSuggestMessage();
                                    // The text is assembled as HTML font spans and rendered
                                    // through Html.fromHtml, so the head, the advice and the end
                                    // keep separate colors.
                                    buffer.append("<font color=" + "#1F2240" + ">" + suggestMessage.getHead() + "</font>");
                                    // 调价建议：上调为红色，其余为绿色
                                    if (suggestMessage.getAdjustAdvice() != null &&
                                            suggestMessage.getAdjustAdvice().getType() != null) {
                                        // "UP" advice is red and any other type green. The content
                                        // is written only when the type is non-empty, which the
                                        // null check above makes a non-null test.
                                        if (TextUtils.equals("UP", suggestMessage.getAdjustAdvice().getType())) {
                                            buffer.append("<b><font color=" + "#FD636F" + ">" + (TextUtils.isEmpty(suggestMessage.getAdjustAdvice().getType())?"":suggestMessage.getAdjustAdvice().getContent()) + "</font></b>");
                                        } else {
                                            buffer.append("<b><font color=" + "#39C269" + ">" + (TextUtils.isEmpty(suggestMessage.getAdjustAdvice().getType())?"":suggestMessage.getAdjustAdvice().getContent()) + "</font></b>");
                                        }
                                    }
                                    // 结尾
                                    buffer.append("<font color=" + "#1F2240" + ">" + suggestMessage.getEnd() + "</font>");
                                    revenueViewHolder.suggestText.setText(Html.fromHtml(buffer.toString()));
                                    // 时间
                                    revenueViewHolder.warningTimeText.setText("预警提醒时间：" + revenueManagement.getAdjustWarningMessageRP().getWarningTime());
                                    // Pads the minute to two digits: an expiry at 10:05 shows
                                    // "过期时间 10:05", not "10:5"; the hour is not padded.
                                    String mm = "";
                                    if (expiryTime.get(Calendar.MINUTE) < 10) {
                                        mm = "0" + expiryTime.get(Calendar.MINUTE);
                                    } else {
                                        mm = expiryTime.get(Calendar.MINUTE) + "";
                                    }
                                    revenueViewHolder.overTimeText.setText("过期时间 " + expiryTime.get(Calendar.HOUR_OF_DAY) + ":" + mm);

                                    // 列表
                                    SuggestAdapter suggestAdapter = new SuggestAdapter(context);
                                    revenueViewHolder.suggestList.setAdapter(suggestAdapter);
                                    // 设置layoutManager
                                    revenueViewHolder.suggestList.setLayoutManager(new LinearLayoutManager(context));
                                    suggestAdapter.setData(suggestMessage.getDataList());
                                    suggestAdapter.notifyDataSetChanged();

                                    //--------------第二块------------------------
                                    // CompeteMessage
                                    StringBuffer competeBuffer = new StringBuffer();
                                    HomeRevenueManagement.AdjustWarningMessageRPBean.CompeteMessageBean competeMessage = revenueManagement.getAdjustWarningMessageRP().getCompeteMessage();
                                    competeBuffer.append("<font color=" + "#1F2240" + ">" + competeMessage.getHead() + "</font>");

                                    if (competeMessage.getCompareType() != null &&
                                            competeMessage.getCompareType().getType() != null) {
                                        // Competitor comparison "gt" is red, while "lt" and every
                                        // other type are green.
                                        if (TextUtils.equals("gt", competeMessage.getCompareType().getType())) {
                                            competeBuffer.append("<b><font color=" + "#FD636F" + ">" + (TextUtils.isEmpty(competeMessage.getCompareType().getType())?"":competeMessage.getCompareType().getContent()) + "</font></b>");
                                        } else if (TextUtils.equals("lt", competeMessage.getCompareType().getType())) {
                                            competeBuffer.append("<b><font color=" + "#39C269" + ">" + (TextUtils.isEmpty(competeMessage.getCompareType().getType())?"":competeMessage.getCompareType().getContent()) + "</font></b>");
                                        } else {
                                            competeBuffer.append("<b><font color=" + "#39C269" + ">" + (TextUtils.isEmpty(competeMessage.getCompareType().getType())?"":competeMessage.getCompareType().getContent()) + "</font></b>");
                                        }

                                    }

                                    competeBuffer.append("<font color=" + "#1F2240" + ">" + competeMessage.getMiddle() + "</font>");

                                    competeBuffer.append("<font color=" + "#1F2240" + ">" + competeMessage.getEnd() + "</font>");

                                    revenueViewHolder.competeText.setText(Html.fromHtml(competeBuffer.toString()));

                                    // 列表
                                    PriceWarningAdapter priceWarningAdapter = new PriceWarningAdapter(context);
                                    revenueViewHolder.competeList.setAdapter(priceWarningAdapter);
                                    // 设置layoutManager
                                    revenueViewHolder.competeList.setLayoutManager(new LinearLayoutManager(context));
                                    // 获取到控件的布局参数，默认收起为 240dp 高
                                    ViewGroup.LayoutParams layoutParams = revenueViewHolder.intelligenceLayout.getLayoutParams();
                                    ((LinearLayout.LayoutParams) layoutParams).height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240,
                                      context.getResources().getDisplayMetrics());

                                    revenueViewHolder.intelligenceLayout.setLayoutParams(layoutParams); //设置给控件
                                    priceWarningAdapter.setData(competeMessage.getDataList());
                                    priceWarningAdapter.notifyDataSetChanged();
                                    // 展开 / 收起
                                    revenueViewHolder.intelligenceButton.setOnClickListener(v -> {
                                        if ("展开".equals(revenueViewHolder.intelligenceButton.getText().toString())) {
                                            ((LinearLayout.LayoutParams) layoutParams).height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                            revenueViewHolder.intelligenceButton.setText("收起");
                                            Drawable drawables = context.getResources().getDrawable(R.mipmap.icon_put_away);
                                            drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
                                            revenueViewHolder.intelligenceButton.setCompoundDrawables(null, null, drawables, null);
                                        } else {
                                            revenueViewHolder.intelligenceButton.setText("展开");
                                            Drawable drawables = context.getResources().getDrawable(R.mipmap.icon_expansion);
                                            drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
                                            revenueViewHolder.intelligenceButton.setCompoundDrawables(null, null, drawables, null);
                                            ((LinearLayout.LayoutParams) layoutParams).height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240,
                                                    context.getResources().getDisplayMetrics());
                                        }
                                        revenueViewHolder.intelligenceLayout.setLayoutParams(layoutParams); //设置给控件
                                    });
                                    // 点击立即前往
                                    revenueViewHolder.goWebButton.setOnClickListener(v -> openUrl(revenueManagement.getLinkUrl()));
                                }
                            } catch (Exception e) {
                                // Any exception in this block, such as a parse failure or a
                                // missing message part, hides the intelligent block instead of
                                // leaving it half-filled.
                                e.printStackTrace();
                                // 报错了，隐藏布局
                                revenueViewHolder.intelligenceLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                    // 立即前往点击事件
                    revenueViewHolder.destineText.setOnClickListener(v -> openUrl(revenueManagement.getLinkUrl()));
                    // 折线图
                    if (revenueManagement.getForecastFlowRP() != null) {
                        // The hotel type is copied into the forecast payload before fastjson
                        // serialises it, so the chart script receives it together with the series.
                        revenueManagement.getForecastFlowRP().setHotelType(revenueManagement.getHotelType());
                        String toJSONString = JSON.toJSONString(revenueManagement.getForecastFlowRP());
                        revenueViewHolder.echartsView.setData(toJSONString);
                    }
                    // 折线图
                    if (revenueManagement.getQueryHotelBizDayFlowPaceHisRP() != null) {
                        // The update time is copied from the forecast payload into the ADR payload
                        // before that payload is serialised.
                        revenueManagement.getQueryHotelBizDayFlowPaceHisRP().setUpdateTime(revenueManagement.getForecastFlowRP().getUpdateTime());
                        String toJSONString = JSON.toJSONString(revenueManagement.getQueryHotelBizDayFlowPaceHisRP());
                        revenueViewHolder.echartsAdrView.setData(toJSONString);
                    }

                    // 设置滑动，防止和父布局冲突
                    revenueViewHolder.echartsView.setOnTouchListener((v, event) -> {
                        WebView webView = (WebView) v;
                        webView.requestDisallowInterceptTouchEvent(true); // 父 View 不要插手我的事件了！
                        return false;
                    });

                    revenueViewHolder.echartsAdrView.setOnTouchListener((v, event) -> {
                        WebView webView = (WebView) v;
                        webView.requestDisallowInterceptTouchEvent(true); // 父 View 不要插手我的事件了！
                        return false;
                    });
                }
                break;
            case VIEW_TYPE_NORRONOR_INDEX: // Norronor index view
                BindingViewHolder norronorIndexViewHolder = (BindingViewHolder) holder;
                norronorIndexViewHolder.binding.setVariable(BR.data, norronorIndexModel);
                norronorIndexViewHolder.binding.executePendingBindings();

                // The progress view is looked up by id because it is not bound through the layout
                // variable.
                CircleProgressView circleProgressView = norronorIndexViewHolder.itemView.findViewById(R.id.progress_view);
                // 设置数据时如果包含-，那么按照0处理
                if (norronorIndexModel != null) {
                    // An empty score or one containing "-" counts as 0, anything above 100 is
                    // capped at 100, and other values are parsed: "85" gives 85, "120" gives 100
                    // and "--" gives 0.
                    if (TextUtils.isEmpty(norronorIndexModel.getTotalScore().getValue()) || norronorIndexModel.getTotalScore().getValue().contains("-")) {
                        circleProgressView.setProgress(0);
                    } else if (Integer.parseInt(norronorIndexModel.getTotalScore().getValue()) > 100) {
                        circleProgressView.setProgress(100);
                    } else {
                        circleProgressView.setProgress(Integer.parseInt(norronorIndexModel.getTotalScore().getValue()));
                    }
                } else {
                    circleProgressView.setProgress(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills one banner page: the colored message, the warning time, a countdown or an overdue
     * duration, the page counter, the link, and up to two competitor price lines.
     */
    private void bindRevenueMessage(View pageView, HomeRevenueManagement.GetHotelSuggestedStrategyBoardRPBean.MessageListBean messageListBean, int position, int size) {
        // 1、startMessage+adjustMessage+endMessage
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<font color=" + "#1F2240"  + ">" + messageListBean.getStartMessage() + "</font>");
        // The adjustment part is bold red between two dark spans and becomes "" when empty.
        stringBuffer.append("<b><font color=" + "#FD636F" + ">" + (TextUtils.isEmpty(messageListBean.getAdjustMessage())?"":messageListBean.getAdjustMessage()) + "</font></b>");
        stringBuffer.append("<font color=" + "#1F2240"  + ">" + messageListBean.getEndMessage() + "</font>");
        ((TextView) pageView.findViewById(R.id.message)).setText(Html.fromHtml(stringBuffer.toString()));
        // 2、预警时间和过期时间
        ((TextView) pageView.findViewById(R.id.tv_warningTime)).setText("预警提醒时间：" + messageListBean.getWarningTime());
        // 3、过期计算
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar expiryTime = Calendar.getInstance();
            expiryTime.setTime(sdf.parse(messageListBean.getWarningTime()));
            // Without an overTime the expiry equals the warning time itself.
            if (messageListBean.getOverTime() != null) {
                expiryTime.add(Calendar.MINUTE, messageListBean.getOverTime());
            }
            // 当前时间
            Date date = new Date();
            // A positive difference means the page is overdue. Its text is whole hours, then the
            // leftover minutes: 5,580,000 ms gives 1 hour and 1,980,000 ms, that is 33 minutes, so
            // "已超时1时33分".
            long time = date.getTime() - expiryTime.getTimeInMillis();
            if (time > 0) {
                // 过期了，计算时间显示
                ((TextView) pageView.findViewById(R.id.tv_overTime)).setText("已超时" + time / (60 * 60 * 1000) + "时" + (time % (60 * 60 * 1000)) / (60 * 1000) + "分");
            }else{
                String mm = "";
                // Otherwise the expiry clock time is shown, with the minute padded to two digits
                // as in the intelligent block.
                if(expiryTime.get(Calendar.MINUTE) < 10){
                    mm = "0" + expiryTime.get(Calendar.MINUTE);
                }else{
                    mm = expiryTime.get(Calendar.MINUTE) + "";
                }
                ((TextView) pageView.findViewById(R.id.tv_overTime)).setText("过期时间 " + expiryTime.get(Calendar.HOUR_OF_DAY) + ":" + mm);
            }

        } catch (ParseException e) {
            // A parse failure leaves tv_overTime unset and still fills the rest of the page.
            e.printStackTrace();
        }
        // 页码
        ((TextView) pageView.findViewById(R.id.tv_pageNum)).setText((position + 1) + "");

        ((TextView) pageView.findViewById(R.id.tv_pageCount)).setText("/" + size);

        // 4、立即前往处理
        pageView.findViewById(R.id.tv_immediately).setOnClickListener(v -> {
            // Reads revenueManagement at tap time, so the link follows the latest data set on the
            // adapter.
            openUrl(revenueManagement.getLinkUrl());
        });
        // 价格调整，最多显示两条
        if (messageListBean.getCompeteHotelAdjustMessageList() != null &&
                messageListBean.getCompeteHotelAdjustMessageList().size() > 0) {
            StringBuilder rpStrings = new StringBuilder();
            for (int i = 0; i < messageListBean.getCompeteHotelAdjustMessageList().size(); i++) {
                // Only indexes 0 and 1 are formatted, so the page shows at most two competitor
                // lines, each ending in a line break.
                if (i < 2) {
                    HomeRevenueManagement.GetHotelSuggestedStrategyBoardRPBean.MessageListBean.CompeteHotelAdjustMessageListBean listBean = messageListBean.getCompeteHotelAdjustMessageList().get(i);
                    rpStrings.append(formatCompeteLine(listBean));
                }
            }
            ((TextView) pageView.findViewById(R.id.tv_content)).setText(Html.fromHtml(rpStrings.toString()));
        } else {
            ((TextView) pageView.findViewById(R.id.tv_content)).setText("");
        }
    }

    /**
     * Names longer than 10 characters are cut to the first 9 plus "...", so a 12-character name
     * shows 9 characters and an exactly 10-character name shows whole. The price difference is
     * bold red for "UP" and green otherwise.
     */
    private String formatCompeteLine(HomeRevenueManagement.GetHotelSuggestedStrategyBoardRPBean.MessageListBean.CompeteHotelAdjustMessageListBean listBean) {
        StringBuffer stringBuffer = new StringBuffer();
        if (listBean.getHotelName().length() > 10) {
            stringBuffer.append("<font color=" + "#1F2240"  + ">" + listBean.getHotelName().substring(0, 9)
                    + "... " + listBean.getAdjustPriceContent() + " " + "</font>");
        } else {
            stringBuffer.append("<font color=" + "#1F2240" + ">" + listBean.getHotelName()
                    + " " + listBean.getAdjustPriceContent() + " " + "</font>");
        }
        if (TextUtils.equals("UP", listBean.getAdjustType())) {
            stringBuffer.append("<b><font color=" + "#FD636F" + ">" + (TextUtils.isEmpty(listBean.getAdjustType())?"":listBean.getPriceDifference()) + "</font></b>");
        } else {
            stringBuffer.append("<b><font color=" + "#39C269" + ">" + (TextUtils.isEmpty(listBean.getAdjustType())?"":listBean.getPriceDifference()) + "</font></b>");
        }
        stringBuffer.append("<br>");
        return stringBuffer.toString();
    }

    public boolean isIncomeEnabled(){
        // True only when the view model exists and its day-mode value is true.
        return incomeViewModel != null && incomeViewModel.getDayMode().getValue();
    }

    private List<Pair<String, String>> toIncomePairs(CurrentIncome item) {
        List<Pair<String, String>> currentIncomePairList = new ArrayList<>();
        currentIncomePairList.clear();
        return currentIncomePairList;
    }

    /**
     * Splits the module name after its first character, so "经营报表" puts "经" in the first view and
     * "营报表" in the second. A missing, null or empty name leaves both views untouched.
     */
    public void bindModuleTitle(int position, TextView firstTextView, TextView secondTextView) {
        // 模块名首字放第一个控件，其余放第二个控件
        if (data != null && data.size() > position &&
                data.get(position) != null && data.get(position).getModuleName() != null &&
                data.get(position).getModuleName().length() > 0) {
            firstTextView.setText(data.get(position).getModuleName().substring(0, 1));
            secondTextView.setText(data.get(position).getModuleName().substring(1));
        }
    }

    /**
     * The URI count bounds the tap position. The labels always hold six entries, so any position
     * passing the check also has a label for the counter key and the page title.
     */
    private AdapterView.OnItemClickListener createKeyTaskClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (keyTaskUris != null && keyTaskUris.size() > position) {
                    MyUtils.ymClickCount(context, "首页-" + keyTaskLabels.get(position));
                    openWebPage(keyTaskUris.get(position),0,keyTaskLabels.get(position));
                }
            }
        };
    }

    /**
     * The URL is captured when the listener is made, and every item of the list opens the same
     * page.
     */
    public AdapterView.OnItemClickListener createUrlItemClickListener(final String url, String key) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyUtils.ymClickCount(context, key);
                openUrl(url);
            }
        };
    }

    /**
     * The View.OnClickListener form of createUrlItemClickListener, with the same capture of url
     * and key.
     */
    public View.OnClickListener createUrlClickListener(final String url, String key) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.ymClickCount(context, key);
                openUrl(url);
            }
        };
    }

    public void openUrl(String url) {
        openUrlWithType(url, 1);
    }
    /**
     * Every URL goes through MyUtils.getUrl before WebActivity opens it with an empty title.
     */
    public void openUrlWithType(String url, Integer showTitleBar) {
        // Nothing opens for a null or empty URL. context must be an Activity.
        if (url != null && !"".equals(url)) {
            WebActivity.launch((Activity) context, MyUtils.getUrl(url),"");

        }
    }
    /**
     * Like openUrlWithType, but it passes title so the web page shows the key task label.
     */
    public void openWebPage(String url, Integer showTitleBar,String title) {
        if (url != null && !"".equals(url)) {
            WebActivity.launch((Activity) context, MyUtils.getUrl(url),title);

        }
    }

    /**
     * Recolors the three tabs and their indicators, then stores the tab label for later completion
     * lines. When a chain code is set, it asks MainActivity to load that period's report, whose
     * answer comes back through setBusinessReport.
     */
    public void switchBusinessTab(BusinessReportViewHolder businessReportViewHolder,
                                  int dayTextColor,int dayIndicator,
                                  int weekTextColor,int weekIndicator,
                                  int monthTextColor,int monthIndicator,
                                  String tabLabel,int queryType,ReportGridAdapter reportGridAdapter){
        businessReportViewHolder.dayTabText.setTextColor(ContextCompat.getColor(context,dayTextColor));
        businessReportViewHolder.dayIndicator.setVisibility(dayIndicator);
        businessReportViewHolder.weekTabText.setTextColor(ContextCompat.getColor(context,weekTextColor));
        businessReportViewHolder.weekIndicator.setVisibility(weekIndicator);
        businessReportViewHolder.monthTabText.setTextColor(ContextCompat.getColor(context,monthTextColor));
        businessReportViewHolder.monthIndicator.setVisibility(monthIndicator);
        dayLabel = tabLabel;
        if(!isChainCodeEmpty()){
            ((MainActivity) context).getHomepageBusinessReportData(queryType);
        }
        // The grid is refreshed at once with the current lists, which still hold the previous
        // period's figures until setBusinessReport refills them.
        reportGridAdapter.updateData(businessValues, businessLabels, businessSubValues, businessPercents, true);
    }

    public boolean isChainCodeEmpty(){
        // A null code, an empty code and the literal text "null" all count as empty.
        return  MainActivity.chainCode == null || "".equals(MainActivity.chainCode) || "null".equals(MainActivity.chainCode);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids follow the list order and not the modules themselves.
        return position;
    }

    public void requestAutoSelectDay() {
        // The next business report bind simulates a day tab click once.
        autoSelectDay = true;
    }

    @Override
    public void onClick(View v) {
        // Info icons open a dialog with a fixed explanation, and eye icons flip the stored show
        // flag, swap their icon and rebind every row.
        switch (v.getId()) {
            case R.id.zbjpImage: {
                String str = "1、智呈平台按照算法，为您的门店自动匹配两家竞品酒店，竞品酒店目前暂不开放手动修改。\n" +
                        "\n2、每天早上和下午，智呈会定时抓取一次竞对酒店在美团渠道的房价。若该房型有不同代理商，取最低价。\n\n" +
                        "3、房价抓取为定时任务，非实时调价监控，仅供参考。";
                MyYNDialog dialog =
                        new MyYNDialog(context, R.style.dialog, str, "我知道了");
                dialog.show();
            }
            break;
            case R.id.jyjbImage: {
//                The data update is T+1, which means that the data of yesterday can be viewed today
                MyYNDialog dialog =
                        new MyYNDialog(context, R.style.dialog, "数据更新为T+1，即今天可查看昨天的数据报表", "我知道了");
                dialog.show();
            }
            break;
            case R.id.yxydImage: {
//                Valid appointment: The order that has not passed the valid reservation time
                MyYNDialog dialog =
                        new MyYNDialog(context, R.style.dialog, "有效预订：尚未过有效保留时间的订单", "我知道了");
                dialog.show();
            }
            break;
            case R.id.ksfImage: {
//                Sellable Room: including overbooked rooms
                MyYNDialog dialog =
                        new MyYNDialog(context, R.style.dialog, "可售房：包含超额房数", "我知道了");
                dialog.show();
            }
            break;
            case R.id.sjftImage: {
                MyYNDialog dialog =
                        new MyYNDialog(context, R.style.dialog, "首页下拉刷新即可获取最新房态数据", "我知道了");
                dialog.show();
            }
            break;
            case R.id.gjrwImage: {
                MyYNDialog dialog =
                        new MyYNDialog(context, R.style.dialog, "关键任务默认显示数字为待完成任务数，影响您的指标考核，请及时处理噢！", "我知道了");
                dialog.show();
            }
            break;
            // The icon reflects the new value: if the stored flag was true, the icon becomes the
            // closed eye and false is stored.
            case R.id.iv_eye_can_sell_room: {
                // 获取当前小眼睛状态
                boolean isShow = SharedPref.getInstance(context).getBoolean("eye_status_live_roomstatus_sell", true);
                // 取反
                ((ImageView) v).setImageResource(!isShow?R.mipmap.ic_eye_open:R.mipmap.ic_eye_close);
                // 记录状态
                SharedPref.getInstance(context).putBoolean("eye_status_live_roomstatus_sell", !isShow);
                // 刷新页面
                notifyDataSetChanged();
            }
            break;
            case R.id.iv_eye_effect_book: {
                // 获取当前小眼睛状态
                boolean isShow = SharedPref.getInstance(context).getBoolean("eye_status_live_roomstatus_booking", true);
                // 取反
                ((ImageView) v).setImageResource(!isShow?R.mipmap.ic_eye_open:R.mipmap.ic_eye_close);
                // 记录状态
                SharedPref.getInstance(context).putBoolean("eye_status_live_roomstatus_booking", !isShow);
                // 刷新页面
                notifyDataSetChanged();
            }
            break;
            case R.id.iv_business_report_eye: {
                // 获取当前小眼睛状态
                boolean isShow = SharedPref.getInstance(context).getBoolean("eye_status_business_report", true);
                // 取反
                ((ImageView) v).setImageResource(!isShow?R.mipmap.ic_eye_open:R.mipmap.ic_eye_close);
                // 记录状态
                SharedPref.getInstance(context).putBoolean("eye_status_business_report", !isShow);
                // 刷新页面
                notifyDataSetChanged();
            }
            break;
            case R.id.iv_current_income_info: {

                String tip = "1、实时OCC=（在住房量+预抵房量-预离房量）/物理房量\n" +
                        "2、实时ADR=（在住房费*在住房量+预抵房费*预抵房量-预离房费*预离房量）/已出租房间数\n" +
                        "3、实时RevPAR=(在住房费*在住房量+预抵房费*预抵房量-预离房费*预离房量)/门店总房量\n" +
                        "4、实时营收为当前营业日客房、小商品等收入的总和，仅作为营收参考。";
                MyYNDialog dialog =
                        new MyYNDialog(context, R.style.dialog, tip, "我知道了");
                dialog.show();
            }
            break;
            default:
                break;
        }
    }

    public class HomeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Common base type, so one adapter can hold every row kind; the subclasses add the view
         * lookups.
         */
        public HomeViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    // 实时营收项的控件
    private class CurrentIncomeViewHolder extends HomeViewHolder {
        /**
         * Field initializers run after super(view) has set itemView, so these lookups see the
         * inflated row.
         */
        private TextView firstLabel = itemView.findViewById(R.id.firstTv);
        private TextView secondLabel = itemView.findViewById(R.id.firstTv2);
        private TextView updateTimeText = itemView.findViewById(R.id.updataTime);
        private TextView moreInfoText = itemView.findViewById(R.id.tv_more_info);
        private ImageView infoIcon = itemView.findViewById(R.id.iv_current_income_info);
        private XRecyclerView incomeList = itemView.findViewById(R.id.gride_view_current_income);

        public CurrentIncomeViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds the generated binding, so onBindViewHolder can set the layout variable and run its
     * pending bindings.
     */
    public class BindingViewHolder extends HomeViewHolder {
        private ViewDataBinding binding;

        public BindingViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class FooterViewHolder extends HomeViewHolder {

        /**
         * Used for VIEW_TYPE_OTHER rows; nothing is bound to it.
         */
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class CompetitorViewHolder extends HomeViewHolder {
        TextView firstLabel;
        TextView secondLabel;
        LinearLayout nameTab;
        TextView nameText;
        TextView updateTimeText;
        TextView oldTimeText;
        TextView newTimeText;
        ImageView infoIcon;
        MyListView listView;
        FrameLayout emptyView;

        /**
         * Looks up every view of the competitor row once, so binding only sets content and
         * listeners.
         */
        public CompetitorViewHolder(@NonNull View itemView) {
            super(itemView);
            listView = itemView.findViewById(R.id.list_item_home_fragment_listview4_listView);
            nameTab = itemView.findViewById(R.id.competitorNametvll);
            nameText = itemView.findViewById(R.id.competitorNametv);
            updateTimeText = itemView.findViewById(R.id.updataTime);
            oldTimeText = itemView.findViewById(R.id.old_time_tv);
            newTimeText = itemView.findViewById(R.id.new_time_tv);
            infoIcon = itemView.findViewById(R.id.zbjpImage);
            emptyView = itemView.findViewById(R.id.view_empty);
            firstLabel = itemView.findViewById(R.id.firstTv);
            secondLabel = itemView.findViewById(R.id.firstTv2);
        }
    }

    // 售卡数据项的控件
    public class SaleCardViewHolder extends HomeViewHolder {
        private TextView jkshuText;
        private TextView ykshuText;
        private TextView hjkshuText;
        private TextView zskshuText;
        private ImageView jkshuIcon;
        private ImageView ykshuIcon;
        private ImageView hjkshuIcon;
        private ImageView zskshuIcon;
        private ImageView byskShuIcon;
        private ImageView ymbShuIcon;
        private TextView byskShuText;
        private TextView ymbShuText;
        private HorProBar progressBar;
        private LinearLayout ssskLayout;
        private TextView updateTimeText;
        private TextView firstLabel;
        private TextView secondLabel;

        /**
         * Each view is looked up once when the holder is built.
         */
        public SaleCardViewHolder(@NonNull View itemView) {
            super(itemView);
            jkshuText = itemView.findViewById(R.id.jkshuTv);
            ykshuText = itemView.findViewById(R.id.ykshuTv);
            hjkshuText = itemView.findViewById(R.id.hjkshuTv);
            zskshuText = itemView.findViewById(R.id.zskshuTv);
            jkshuIcon = itemView.findViewById(R.id.jkshuIv);
            ykshuIcon = itemView.findViewById(R.id.ykshuIv);
            hjkshuIcon = itemView.findViewById(R.id.hjkshuIv);
            zskshuIcon = itemView.findViewById(R.id.zskshuIv);
            byskShuIcon = itemView.findViewById(R.id.byskShuIv);
            ymbShuIcon = itemView.findViewById(R.id.ymbShuIv);
            byskShuText = itemView.findViewById(R.id.byskShuTv);
            ymbShuText = itemView.findViewById(R.id.ymbShuTv);
            progressBar = itemView.findViewById(R.id.progressView_horizontal);
            ssskLayout = itemView.findViewById(R.id.sssk_ll);
            updateTimeText = itemView.findViewById(R.id.updataTime);
            firstLabel = itemView.findViewById(R.id.firstTv);
            secondLabel = itemView.findViewById(R.id.firstTv2);
        }
    }

    public class KeyTaskViewHolder extends HomeViewHolder {
        TextView firstLabel;
        TextView secondLabel;
        GridView gridView;
        ImageView infoIcon;

        /**
         * Keeps the key task grid, its info icon and the two title labels filled by
         * bindModuleTitle.
         */
        public KeyTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.list_item_home_fragment_listview3_gridview);
            infoIcon = itemView.findViewById(R.id.gjrwImage);

            firstLabel = itemView.findViewById(R.id.firstTv);
            secondLabel = itemView.findViewById(R.id.firstTv2);
        }
    }

    public class BusinessReportViewHolder extends HomeViewHolder {
        TextView firstLabel;
        TextView secondLabel;
        GridView gridView;
        ImageView infoIcon;
        TextView updateTimeText;

        ImageView eyeIcon;

        LinearLayout dayTab;
        TextView dayTabText;
        View dayIndicator;
        LinearLayout weekTab;
        TextView weekTabText;
        View weekIndicator;
        LinearLayout monthTab;
        TextView monthTabText;
        View monthIndicator;

        /**
         * Keeps the grid, the three tab groups (container, text, indicator) and the eye icon that
         * onBindViewHolder wires up.
         */
        public BusinessReportViewHolder(@NonNull View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.list_item_home_fragment_listview2_gridview);
            dayTab = itemView.findViewById(R.id.list_item_home_fragment_listview2_checkll1);
            dayTabText = itemView.findViewById(R.id.list_item_home_fragment_listview2_checktv1);
            dayIndicator = itemView.findViewById(R.id.list_item_home_fragment_listview2_checkv1);
            weekTab = itemView.findViewById(R.id.list_item_home_fragment_listview2_checkll2);
            weekTabText = itemView.findViewById(R.id.list_item_home_fragment_listview2_checktv2);
            weekIndicator = itemView.findViewById(R.id.list_item_home_fragment_listview2_checkv2);
            monthTab = itemView.findViewById(R.id.list_item_home_fragment_listview2_checkll3);
            monthTabText = itemView.findViewById(R.id.list_item_home_fragment_listview2_checktv3);
            monthIndicator = itemView.findViewById(R.id.list_item_home_fragment_listview2_checkv3);
            eyeIcon = itemView.findViewById(R.id.iv_business_report_eye);
            updateTimeText = itemView.findViewById(R.id.updataTime);
            infoIcon = itemView.findViewById(R.id.jyjbImage);
            firstLabel = itemView.findViewById(R.id.firstTv);
            secondLabel = itemView.findViewById(R.id.firstTv2);
        }
    }

    public class RoomStatusViewHolder extends HomeViewHolder {
        TextView firstLabel;
        TextView secondLabel;
        MyListView listView;
        FrameLayout emptyView;
        TextView updateTimeText;
        ImageView refreshTip, sellableTip, validBookingTip;

        ImageView eyeSellIcon;
        ImageView eyeBookIcon;

        /**
         * The eye icons keep the ids that onClick switches on to flip their stored flags.
         */
        public RoomStatusViewHolder(@NonNull View itemView) {
            super(itemView);
            listView = itemView.findViewById(R.id.list_item_home_fragment_listview1_listView);
            updateTimeText = itemView.findViewById(R.id.updataTime);
            refreshTip = itemView.findViewById(R.id.sjftImage);
            emptyView = itemView.findViewById(R.id.view_empty);
            sellableTip = itemView.findViewById(R.id.ksfImage);
            validBookingTip = itemView.findViewById(R.id.yxydImage);
            firstLabel = itemView.findViewById(R.id.firstTv);
            secondLabel = itemView.findViewById(R.id.firstTv2);
            eyeSellIcon = itemView.findViewById(R.id.iv_eye_can_sell_room);
            eyeBookIcon = itemView.findViewById(R.id.iv_eye_effect_book);
        }
    }

    public class RevenueViewHolder extends HomeViewHolder {
        TextView updateTimeText;
        // 智能布局
        TextView intelligenceButton;
        TextView suggestText;
        XRecyclerView suggestList;
        TextView competeText;
        XRecyclerView competeList;
        TextView warningTimeText;
        TextView overTimeText;
        TextView goWebButton;
        EChartsWebView echartsView;
        EChartsWebViewADR echartsAdrView;
        TextView destineText;

        LinearLayout ordinaryLayout,intelligenceLayout;
        BGABanner revenueBanner;

        /**
         * Keeps both the ordinary banner layout and the intelligent layout, since the hotel type
         * decides at bind time which one shows.
         */
        public RevenueViewHolder(@NonNull View itemView) {
            super(itemView);
            updateTimeText = itemView.findViewById(R.id.updataTime);
            intelligenceButton = itemView.findViewById(R.id.tv_intelligence_btn);
            suggestText = itemView.findViewById(R.id.tv_suggestMessage);
            suggestList = itemView.findViewById(R.id.suggest_recyclerView);
            competeText = itemView.findViewById(R.id.tv_competeMessage);
            competeList = itemView.findViewById(R.id.compete_recyclerView);
            warningTimeText = itemView.findViewById(R.id.tv_intelligence_warningTime);
            overTimeText = itemView.findViewById(R.id.tv_intelligence_overTime);
            goWebButton = itemView.findViewById(R.id.tv_go_web);
            echartsView = itemView.findViewById(R.id.echarts_webview);
            echartsAdrView  = itemView.findViewById(R.id.echarts_webview_adr);
            destineText = itemView.findViewById(R.id.tv_destine_info);
            ordinaryLayout = itemView.findViewById(R.id.ll_ordinary);
            intelligenceLayout = itemView.findViewById(R.id.ll_intelligence);
            revenueBanner = itemView.findViewById(R.id.banner_revenue);
        }
    }

    public HonourViewModel getHonorItemViewModel() {
        // Returns whatever setHonorItemViewModel last stored; it may be null.
        return honorItemViewModel;
    }

    public DashboardViewModel getIncomeViewModel() {
        return incomeViewModel;
    }

    public void setHonorItemViewModel(HonourViewModel honorItemViewModel) {
        this.honorItemViewModel = honorItemViewModel;
    }

    public void dismissCompetitorPicker() {
        // Closes the competitor popup if one has been built; it does nothing before
        // setCompetitors.
        if (competitorPicker != null) {
            competitorPicker.dismissPopup();
        }
    }

    /**
     * Get the business report adapter.
     */
    public ReportGridAdapter getBusinessReportAdapter() {
        // Null until the business report row first binds, and replaced on each later bind.
        return businessReportAdapter;
    }
}
