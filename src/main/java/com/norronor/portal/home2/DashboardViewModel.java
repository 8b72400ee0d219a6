package com.norronor.portal.home2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.m.c_2;
import cn.droidlover.xdroidmvp.rx.e_2;

import com.norronor.portal.R;
import com.norronor.portal.bean.CurrentIncome;
import com.norronor.portal.bean.GetCurSaleCard;
import com.norronor.portal.bean.Jurisdiction;
import com.norronor.portal.ui.activity.MainActivity;
import com.norronor.portal.ui.activity.WebActivity;
import com.norronor.portal.ui.myView.MyYNDialog;
import com.norronor.portal.utils.BigDecimalUtils;
import com.norronor.portal.utils.MyUtils;
import com.norronor.portal.utils.Strings;

/**
 * Holds the display values for the dashboard's income and card-sale panels. The Context must be a
 * MainActivity, because the summary and period handlers cast it without a check.
 */
public class DashboardViewModel {
    //当前时间还是截止到当前的mtd
    private e_2<Boolean> dayMode = new e_2<>(true);
    private e_2<Boolean> saleCardLoading = new e_2<>(false);
    private e_2<Boolean> incomeLoading = new e_2<>(false);


    /**
     * "--" stays until updateIncome first receives a non-null result.
     */
    private e_2<String> totalOcc = new e_2<>("--");
    private e_2<String> revPAR = new e_2<>("--");
    private e_2<String> adr = new e_2<>("--");
    private e_2<String> dayIndicator = new e_2<>("--");

    private e_2<String> income = new e_2<>("--");
    /**
     * -1 is the value before any income result arrives.
     */
    private e_2<Float> completionRate = new e_2<>(-1f);

    /**
     * Card counts start empty rather than "--".
     */
    private e_2<String> silverCardNum = new e_2<>("");
    private e_2<String> goldCardNum = new e_2<>("");
    private e_2<String> infinityCardNum = new e_2<>("");
    private e_2<String> daySoldNum = new e_2<>("");

    private e_2<String> monthlySoldNum = new e_2<>("");
    private e_2<String> monthlyTarget = new e_2<>("");

    private e_2<String> updateTime = new e_2<>("数据更新至：--");


    private e_2<Float> saleCardProgress = new e_2<>(0f);

    private e_2<String> roomSellingCardRateTarget = new e_2<>("--");
    private e_2<String> roomSellingCardRateMonth = new e_2<>("--");
    /**
     * Starts at 50 until updateSaleCard supplies a value.
     */
    private e_2<Float> sellingCardRateFullingMonth = new e_2<>(50f);

    private Context context;

    /**
     * Kept so the sale-card click handler reads the link of the latest result at click time.
     */
    private GetCurSaleCard saleCard;
    private CurrentIncome currentIncome;

    public DashboardViewModel(Context mContext) {
        context = mContext;
    }

    /**
     * j(false) on the loading holder runs before the null check, so a null result still reaches
     * it. On null, currentIncome and all shown values keep what they had.
     */
    public void updateIncome(CurrentIncome yeildData) {
        getIncomeLoading().j(false);
        if (yeildData == null) return;
        currentIncome = yeildData;

        // Read once so all six values come from the same period, day or month.
        final Boolean isDay = getDayMode().getValue();

        getTotalOcc().j(BigDecimalUtils.addPercent(isDay ? yeildData.getRealTimeOcc() : yeildData.getOccMonth()));
        getRevPAR().j(BigDecimalUtils.addW(isDay ? yeildData.getRealTimeRevpar() : yeildData.getRevparMonth()));
        getAdr().j(BigDecimalUtils.addW(isDay ? yeildData.getRealTimeAdr() : yeildData.getAdrMonth()));
        getDayIndicator().j(BigDecimalUtils.addW(isDay ? yeildData.getIncomeTarget() : yeildData.getIncomeTargetMonth()));
        getIncome().j(BigDecimalUtils.addW(isDay ? yeildData.getRealTimeIncome() : yeildData.getIncomeMonth()));
        getCompletionRate().j(BigDecimalUtils.getFloat(isDay ? yeildData.getRealTimeFullingRate() : yeildData.getFullingRateMonth()));
    }

    /**
     * Unlike updateIncome, saleCard is replaced even by null, before the early return.
     */
    public void updateSaleCard(GetCurSaleCard mCurSaleCard) {
        getSaleCardLoading().j(false);
        saleCard = mCurSaleCard;
        if (mCurSaleCard == null) return;

        getGoldCardNum().j(MyUtils.getNullString(mCurSaleCard.getGoldenCardCountTotal()));
        getSilverCardNum().j(MyUtils.getNullString(mCurSaleCard.getSilverCardCountTotal()));
        getInfinityCardNum().j(MyUtils.getNullString(mCurSaleCard.getCenturionCardCountTotal()));
        getDaySoldNum().j(MyUtils.getNullString(mCurSaleCard.getCardCountTotal()));

        getMonthlySoldNum().j(MyUtils.getNullString(mCurSaleCard.getThisMonthSellCardCount()));
        getMonthlyTarget().j(MyUtils.getNullString(mCurSaleCard.getSellCardMonthTarget()));
        getRoomSellingCardRateTarget().j(BigDecimalUtils.scale(mCurSaleCard.getRoomSellingCardRateTarget()));
        getRoomSellingCardRateMonth().j(BigDecimalUtils.scale(mCurSaleCard.getRoomSellingCardRateMonth()));
        getSellingCardRateFullingMonth().j(BigDecimalUtils.getFloat(mCurSaleCard.getSellingCardRateFullingMonth()));


        // Progress in percent: 30 sold of a 120 target gives 30*100/120 = 25. It is not clamped,
        // so 150 of 100 gives 150. A zero target shows 100, and a missing count or target shows 0.
        if (mCurSaleCard.getThisMonthSellCardCount() != null && mCurSaleCard.getSellCardMonthTarget() != null) {
            if (mCurSaleCard.getSellCardMonthTarget() == 0) {
                getSaleCardProgress().j(100f);
            } else {
                final float rate = ((float) (mCurSaleCard.getThisMonthSellCardCount() * 100) / (float) mCurSaleCard.getSellCardMonthTarget());
                getSaleCardProgress().j(rate);
            }
        } else {
            getSaleCardProgress().j(0f);
        }

        // Stamped from the device clock when the result arrives, not from a time inside the
        // result. It is only set when a non-null card arrives.
        getUpdateTime().j("数据更新至：" + c_2.a.k(System.currentTimeMillis()));
    }

    /**
     * In day mode, a missing menu entry or an empty module URL makes the click do nothing. Month
     * mode always opens the fixed summary report path.
     */
    public View.OnClickListener createSummaryClickListener() {
        return view -> {
            final MainActivity mContext = (MainActivity) context;
            final Jurisdiction.MenuBean.ChildModuleListBean incomeMenu = mContext.getHomeFragment().getIncomeMenu();

            //日汇总
            if (getDayMode().getValue()) {//日
                if (incomeMenu == null || !Strings.isNotEmpty(incomeMenu.getModuleUrl()))
                    return;
                WebActivity.launch((Activity) context, MyUtils.getUrl(incomeMenu.getModuleUrl()), "");
            } else {//月
                WebActivity.launch((Activity) context, MyUtils.getUrl("/hotelReport/summary"), "");

            }

        };
    }

    /**
     * The message names day or month from the current mode, though the same saleCard link is used
     * in both.
     */
    public View.OnClickListener createSaleCardClickListener() {
        return view -> {
            if (Strings.isEmpty(saleCard.getLink())) {
                Toast.makeText(context, getDayMode().getValue() ? "请配置日售卡详情链接" : "请配置月售卡详情链接", Toast.LENGTH_LONG).show();
                return;
            }

            WebActivity.launch((Activity) context, MyUtils.getUrl(saleCard.getLink()), "");
        };
    }


    /**
     * The flag must change before notifyPeriodChanged, since the request code and the later
     * updateIncome both read it.
     */
    public View.OnClickListener createDayModeClickListener() {
        return view -> {
            getDayMode().j(false);
            notifyPeriodChanged();
        };
    }

    public View.OnClickListener createMonthModeClickListener() {
        return view -> {
            getDayMode().j(true);
            notifyPeriodChanged();
        };
    }

    //通知时间改变
    public void notifyPeriodChanged() {
        // j(true) on the loading holder comes before the request. updateIncome passes false when
        // the result arrives.
        getIncomeLoading().j(true);
        MainActivity mContext = (MainActivity) context;

        // 1 asks for day figures, 2 for month figures.
        mContext.getHomeFragment().loadCurrentIncome((getDayMode().getValue()) ? 1 : 2);
    }

    public View.OnClickListener createIndicatorInfoClickListener() {
        return view -> {
            // The hint follows the current mode. The day indicator is the monthly target divided
            // by the days in the month.
            String hint = "日指标=FMS系统配置的月目标值/当月天数。\n本指标仅作为参考。";
            if (!getDayMode().getValue()) {
                hint = "月指标=FMS系统配置的月目标值。\n本指标仅作为参考。";
            }

            MyYNDialog dayIndicatorInfoDialog = new MyYNDialog(context, R.style.dialog, hint, "我知道了");
            dayIndicatorInfoDialog.show();
        };
    }


    public e_2<String> getSilverCardNum() {
        return silverCardNum;
    }

    /**
     * Each setter swaps the holder object itself. Later updates from this class go only to the new
     * holder, so anything still keeping the old instance gets none of them.
     */
    public void setSilverCardNum(e_2<String> silverCardNum) {
        this.silverCardNum = silverCardNum;
    }

    public e_2<String> getGoldCardNum() {
        return goldCardNum;
    }

    public void setGoldCardNum(e_2<String> goleCardNum) {
        this.goldCardNum = goleCardNum;
    }

    public e_2<String> getInfinityCardNum() {
        return infinityCardNum;
    }

    public void setInfinityCardNum(e_2<String> inifinityCardNum) {
        this.infinityCardNum = inifinityCardNum;
    }

    public e_2<String> getMonthlySoldNum() {
        return monthlySoldNum;
    }

    public void setMonthlySoldNum(e_2<String> monthlySoldNum) {
        this.monthlySoldNum = monthlySoldNum;
    }

    public e_2<String> getMonthlyTarget() {
        return monthlyTarget;
    }

    public void setMonthlyTarget(e_2<String> monthlyTarget) {
        this.monthlyTarget = monthlyTarget;
    }

    public e_2<String> getDaySoldNum() {
        return daySoldNum;
    }

    public void setDaySoldNum(e_2<String> daySoldNum) {
        this.daySoldNum = daySoldNum;
    }

    public e_2<String> getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(e_2<String> updateTime) {
        this.updateTime = updateTime;
    }

    public e_2<Float> getSaleCardProgress() {
        return saleCardProgress;
    }

    public void setSaleCardProgress(e_2<Float> saleCardProgress) {
        this.saleCardProgress = saleCardProgress;
    }

    public e_2<String> getRevPAR() {
        return revPAR;
    }

    public void setRevPAR(e_2<String> revPAR) {
        this.revPAR = revPAR;
    }

    public e_2<String> getAdr() {
        return adr;
    }

    public void setAdr(e_2<String> adr) {
        this.adr = adr;
    }

    public e_2<String> getIncome() {
        return income;
    }

    public void setIncome(e_2<String> fulfilled) {
        this.income = fulfilled;
    }

    public GetCurSaleCard getSaleCard() {
        return saleCard;
    }

    public void setSaleCard(GetCurSaleCard mCurSaleCard) {
        this.saleCard = mCurSaleCard;
    }

    public Context getContext() {
        return context;
    }

    /**
     * A replacement must still be a MainActivity, or the casts in the click handlers throw
     * ClassCastException.
     */
    public void setContext(Context mContext) {
        this.context = mContext;
    }

    public e_2<String> getTotalOcc() {
        return totalOcc;
    }

    public void setTotalOcc(e_2<String> totalOcc) {
        this.totalOcc = totalOcc;
    }

    public e_2<String> getDayIndicator() {
        return dayIndicator;
    }

    public void setDayIndicator(e_2<String> dayIndicator) {
        this.dayIndicator = dayIndicator;
    }

    public void setCompletionRate(e_2<Float> completionRate) {
        this.completionRate = completionRate;
    }

    public e_2<Float> getCompletionRate() {
        return completionRate;
    }


    public e_2<Boolean> getDayMode() {
        return dayMode;
    }

    public void setDayMode(e_2<Boolean> isDayCurrent) {
        this.dayMode = isDayCurrent;
    }

    public e_2<String> getRoomSellingCardRateTarget() {
        return roomSellingCardRateTarget;
    }

    public void setRoomSellingCardRateTarget(e_2<String> roomSellingCardRateTarget) {
        this.roomSellingCardRateTarget = roomSellingCardRateTarget;
    }

    public e_2<String> getRoomSellingCardRateMonth() {
        return roomSellingCardRateMonth;
    }

    public void setRoomSellingCardRateMonth(e_2<String> roomSellingCardRateMonth) {
        this.roomSellingCardRateMonth = roomSellingCardRateMonth;
    }

    public e_2<Float> getSellingCardRateFullingMonth() {
        return sellingCardRateFullingMonth;
    }

    public void setSellingCardRateFullingMonth(e_2<Float> sellingCardRateFullingMonth) {
        this.sellingCardRateFullingMonth = sellingCardRateFullingMonth;
    }

    public e_2<Boolean> getSaleCardLoading() {
        return saleCardLoading;
    }

    public void setSaleCardLoading(e_2<Boolean> isSaleCardLoading) {
        this.saleCardLoading = isSaleCardLoading;
    }

    public e_2<Boolean> getIncomeLoading() {
        return incomeLoading;
    }

    public void setIncomeLoading(e_2<Boolean> isYeildLoading) {
        this.incomeLoading = isYeildLoading;
    }
}
