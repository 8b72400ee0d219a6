/*
 * Holds the observable values behind a home dashboard's income and sale-card panels, and builds
 * the click listeners for its day/month tabs and panels. The day and month tab listeners call
 * notifyPeriodChanged, which raises incomeLoading and asks MainActivity's home fragment to load
 * income for code 1 (day) or 2 (month). The income result comes back through updateIncome, which
 * formats fields for whatever dayMode holds when it arrives. updateSaleCard fills card counts,
 * progress and the update stamp, and keeps the result for the sale-card listener. The summary
 * listener and notifyPeriodChanged cast context to MainActivity, and web launches cast it to
 * Activity.
 */
package com.norronor.portal.home2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.rx.BehaviorValue;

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

public class DashboardViewModel {
    //当前时间还是截止到当前的mtd
    private BehaviorValue<Boolean> dayMode = new BehaviorValue<>(true);
    /**
     * Only updateSaleCard writes this, setting it to false. Nothing in this class sets it to true.
     */
    private BehaviorValue<Boolean> saleCardLoading = new BehaviorValue<>(false);
    /**
     * Goes true in notifyPeriodChanged and back to false in updateIncome, including when the
     * result is null.
     */
    private BehaviorValue<Boolean> incomeLoading = new BehaviorValue<>(false);


    /**
     * The four income figures show "--" until the first non-null income result replaces them.
     */
    private BehaviorValue<String> totalOcc = new BehaviorValue<>("--");
    private BehaviorValue<String> revPAR = new BehaviorValue<>("--");
    private BehaviorValue<String> adr = new BehaviorValue<>("--");
    private BehaviorValue<String> dayIndicator = new BehaviorValue<>("--");

    private BehaviorValue<String> income = new BehaviorValue<>("--");
    private BehaviorValue<Float> completionRate = new BehaviorValue<>(-1f);

    /**
     * The card figures stay empty until a non-null sale card result arrives.
     */
    private BehaviorValue<String> silverCardNum = new BehaviorValue<>("");
    private BehaviorValue<String> goldCardNum = new BehaviorValue<>("");
    private BehaviorValue<String> infinityCardNum = new BehaviorValue<>("");
    private BehaviorValue<String> daySoldNum = new BehaviorValue<>("");

    private BehaviorValue<String> monthlySoldNum = new BehaviorValue<>("");
    private BehaviorValue<String> monthlyTarget = new BehaviorValue<>("");

    /**
     * The prefix is kept when updateSaleCard stamps a time after it.
     */
    private BehaviorValue<String> updateTime = new BehaviorValue<>("数据更新至：--");


    /**
     * Percent of the monthly card target sold, computed in updateSaleCard. Nothing clamps it, so
     * selling past the target gives more than 100.
     */
    private BehaviorValue<Float> saleCardProgress = new BehaviorValue<>(0f);

    private BehaviorValue<String> roomSellingCardRateTarget = new BehaviorValue<>("--");
    private BehaviorValue<String> roomSellingCardRateMonth = new BehaviorValue<>("--");
    private BehaviorValue<Float> sellingCardRateFullingMonth = new BehaviorValue<>(50f);

    private Context context;

    /**
     * The last sale card result, null included. The sale-card click listener reads its link.
     */
    private GetCurSaleCard saleCard;
    private CurrentIncome currentIncome;

    public DashboardViewModel(Context mContext) {
        context = mContext;
    }

    /**
     * setValue(false) on the loading holder runs before the null check, so a null result still
     * reaches it. On null, currentIncome and all shown values keep what they had.
     */
    public void updateIncome(CurrentIncome yeildData) {
        getIncomeLoading().setValue(false);
        if (yeildData == null) return;
        currentIncome = yeildData;

        // The mode is read once, so all six values come from the same period even if the mode
        // flips midway.
        final Boolean isDay = getDayMode().getValue();

        // Each line picks the real-time getter in day mode and the month getter otherwise. For
        // example, with isDay false, totalOcc comes from getOccMonth.
        getTotalOcc().setValue(BigDecimalUtils.addPercent(isDay ? yeildData.getRealTimeOcc() : yeildData.getOccMonth()));
        getRevPAR().setValue(BigDecimalUtils.addW(isDay ? yeildData.getRealTimeRevpar() : yeildData.getRevparMonth()));
        getAdr().setValue(BigDecimalUtils.addW(isDay ? yeildData.getRealTimeAdr() : yeildData.getAdrMonth()));
        getDayIndicator().setValue(BigDecimalUtils.addW(isDay ? yeildData.getIncomeTarget() : yeildData.getIncomeTargetMonth()));
        getIncome().setValue(BigDecimalUtils.addW(isDay ? yeildData.getRealTimeIncome() : yeildData.getIncomeMonth()));
        // Unlike the text values, this is a float, converted by BigDecimalUtils.getFloat.
        getCompletionRate().setValue(BigDecimalUtils.getFloat(isDay ? yeildData.getRealTimeFullingRate() : yeildData.getFullingRateMonth()));
    }

    public void updateSaleCard(GetCurSaleCard mCurSaleCard) {
        getSaleCardLoading().setValue(false);
        // Assigned before the null check, so a null result clears the stored card. The click
        // listener then shows its toast instead of opening a stale link.
        saleCard = mCurSaleCard;
        if (mCurSaleCard == null) return;

        getGoldCardNum().setValue(MyUtils.getNullString(mCurSaleCard.getGoldenCardCountTotal()));
        getSilverCardNum().setValue(MyUtils.getNullString(mCurSaleCard.getSilverCardCountTotal()));
        getInfinityCardNum().setValue(MyUtils.getNullString(mCurSaleCard.getCenturionCardCountTotal()));
        getDaySoldNum().setValue(MyUtils.getNullString(mCurSaleCard.getCardCountTotal()));

        getMonthlySoldNum().setValue(MyUtils.getNullString(mCurSaleCard.getThisMonthSellCardCount()));
        getMonthlyTarget().setValue(MyUtils.getNullString(mCurSaleCard.getSellCardMonthTarget()));
        getRoomSellingCardRateTarget().setValue(BigDecimalUtils.scale(mCurSaleCard.getRoomSellingCardRateTarget()));
        getRoomSellingCardRateMonth().setValue(BigDecimalUtils.scale(mCurSaleCard.getRoomSellingCardRateMonth()));
        getSellingCardRateFullingMonth().setValue(BigDecimalUtils.getFloat(mCurSaleCard.getSellingCardRateFullingMonth()));


        // A missing count or target gives 0 progress. A target of 0 shows as 100 so there is no
        // division by zero. For example, 30 sold against a target of 120 gives 30*100/120 = 25f.
        if (mCurSaleCard.getThisMonthSellCardCount() != null && mCurSaleCard.getSellCardMonthTarget() != null) {
            if (mCurSaleCard.getSellCardMonthTarget() == 0) {
                getSaleCardProgress().setValue(100f);
            } else {
                final float rate = ((float) (mCurSaleCard.getThisMonthSellCardCount() * 100) / (float) mCurSaleCard.getSellCardMonthTarget());
                getSaleCardProgress().setValue(rate);
            }
        } else {
            getSaleCardProgress().setValue(0f);
        }

        // Uses the device clock at the moment the result is handled, and only for non-null
        // results.
        getUpdateTime().setValue("数据更新至：" + Kits.Date.getYmdhm(System.currentTimeMillis()));
    }

    public View.OnClickListener createSummaryClickListener() {
        return view -> {
            // Fails with a ClassCastException unless the context is a MainActivity. The income
            // menu is looked up in both modes but only used in day mode.
            final MainActivity mContext = (MainActivity) context;
            final Jurisdiction.MenuBean.ChildModuleListBean incomeMenu = mContext.getHomeFragment().getIncomeModule();

            //日汇总
            if (getDayMode().getValue()) {//日
                // With no menu entry or an empty module URL, the click does nothing, with no
                // message shown.
                if (incomeMenu == null || !Strings.isNotEmpty(incomeMenu.getModuleUrl()))
                    return;
                WebActivity.launch((Activity) context, MyUtils.getUrl(incomeMenu.getModuleUrl()), "");
            } else {//月
                // Month mode always opens this fixed report path, whatever menu is configured.
                WebActivity.launch((Activity) context, MyUtils.getUrl("/hotelReport/summary"), "");

            }

        };
    }

    /**
     * The message names day or month from the current mode, though the same saleCard link is used
     * in both. No sale card (none arrived yet, or a null result) counts as no link.
     */
    public View.OnClickListener createSaleCardClickListener() {
        return view -> {
            if (saleCard == null || Strings.isEmpty(saleCard.getLink())) {
                Toast.makeText(context, getDayMode().getValue() ? "请配置日售卡详情链接" : "请配置月售卡详情链接", Toast.LENGTH_LONG).show();
                return;
            }

            WebActivity.launch((Activity) context, MyUtils.getUrl(saleCard.getLink()), "");
        };
    }


    /**
     * The flag must change before notifyPeriodChanged, since the request code and the later
     * updateIncome both read it. The day tab sets day mode, the month tab clears it.
     */
    public View.OnClickListener createDayModeClickListener() {
        return view -> {
            getDayMode().setValue(true);
            notifyPeriodChanged();
        };
    }

    public View.OnClickListener createMonthModeClickListener() {
        return view -> {
            getDayMode().setValue(false);
            notifyPeriodChanged();
        };
    }

    //通知时间改变
    public void notifyPeriodChanged() {
        // setValue(true) on the loading holder comes before the request. updateIncome passes false
        // when the result arrives.
        getIncomeLoading().setValue(true);
        // Same MainActivity cast as the summary listener. The view model must be built with that
        // activity.
        MainActivity mContext = (MainActivity) context;

        // 1 requests day figures and 2 requests month figures. The result is expected back through
        // updateIncome.
        mContext.getHomeFragment().loadCurrentIncome((getDayMode().getValue()) ? 1 : 2);
    }

    public View.OnClickListener createIndicatorInfoClickListener() {
        return view -> {
            // The text follows the mode at click time: a daily indicator is the monthly target
            // divided by the days in the month, while the monthly indicator is the target itself.
            String hint = "日指标=FMS系统配置的月目标值/当月天数。\n本指标仅作为参考。";
            if (!getDayMode().getValue()) {
                hint = "月指标=FMS系统配置的月目标值。\n本指标仅作为参考。";
            }

            // A new dialog is built on each click, styled with R.style.dialog, with a single
            // acknowledge button.
            MyYNDialog dayIndicatorInfoDialog = new MyYNDialog(context, R.style.dialog, hint, "我知道了");
            dayIndicatorInfoDialog.show();
        };
    }


    public BehaviorValue<String> getSilverCardNum() {
        return silverCardNum;
    }

    /**
     * Each setter swaps the holder object itself. Later getter calls return the new holder, so
     * anything still subscribed to the old one gets no further updates from this class.
     */
    public void setSilverCardNum(BehaviorValue<String> silverCardNum) {
        this.silverCardNum = silverCardNum;
    }

    public BehaviorValue<String> getGoldCardNum() {
        return goldCardNum;
    }

    public void setGoldCardNum(BehaviorValue<String> goleCardNum) {
        this.goldCardNum = goleCardNum;
    }

    public BehaviorValue<String> getInfinityCardNum() {
        return infinityCardNum;
    }

    public void setInfinityCardNum(BehaviorValue<String> inifinityCardNum) {
        this.infinityCardNum = inifinityCardNum;
    }

    public BehaviorValue<String> getMonthlySoldNum() {
        return monthlySoldNum;
    }

    public void setMonthlySoldNum(BehaviorValue<String> monthlySoldNum) {
        this.monthlySoldNum = monthlySoldNum;
    }

    public BehaviorValue<String> getMonthlyTarget() {
        return monthlyTarget;
    }

    public void setMonthlyTarget(BehaviorValue<String> monthlyTarget) {
        this.monthlyTarget = monthlyTarget;
    }

    public BehaviorValue<String> getDaySoldNum() {
        return daySoldNum;
    }

    public void setDaySoldNum(BehaviorValue<String> daySoldNum) {
        this.daySoldNum = daySoldNum;
    }

    public BehaviorValue<String> getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(BehaviorValue<String> updateTime) {
        this.updateTime = updateTime;
    }

    public BehaviorValue<Float> getSaleCardProgress() {
        return saleCardProgress;
    }

    public void setSaleCardProgress(BehaviorValue<Float> saleCardProgress) {
        this.saleCardProgress = saleCardProgress;
    }

    public BehaviorValue<String> getRevPAR() {
        return revPAR;
    }

    public void setRevPAR(BehaviorValue<String> revPAR) {
        this.revPAR = revPAR;
    }

    public BehaviorValue<String> getAdr() {
        return adr;
    }

    public void setAdr(BehaviorValue<String> adr) {
        this.adr = adr;
    }

    public BehaviorValue<String> getIncome() {
        return income;
    }

    public void setIncome(BehaviorValue<String> income) {
        this.income = income;
    }

    public GetCurSaleCard getSaleCard() {
        return saleCard;
    }

    /**
     * Changes only the link the sale-card listener opens. Displayed values and loading flags are
     * left as they are.
     */
    public void setSaleCard(GetCurSaleCard mCurSaleCard) {
        this.saleCard = mCurSaleCard;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Listeners read context when clicked, not when created, so a new context also applies to
     * listeners already handed out.
     */
    public void setContext(Context mContext) {
        this.context = mContext;
    }

    public BehaviorValue<String> getTotalOcc() {
        return totalOcc;
    }

    public void setTotalOcc(BehaviorValue<String> totalOcc) {
        this.totalOcc = totalOcc;
    }

    public BehaviorValue<String> getDayIndicator() {
        return dayIndicator;
    }

    public void setDayIndicator(BehaviorValue<String> dayIndicator) {
        this.dayIndicator = dayIndicator;
    }

    public void setCompletionRate(BehaviorValue<Float> completionRate) {
        this.completionRate = completionRate;
    }

    public BehaviorValue<Float> getCompletionRate() {
        return completionRate;
    }


    public BehaviorValue<Boolean> getDayMode() {
        return dayMode;
    }

    /**
     * updateIncome, notifyPeriodChanged and all listeners read the mode through the getter, so
     * they all follow the replacement holder.
     */
    public void setDayMode(BehaviorValue<Boolean> isDayCurrent) {
        this.dayMode = isDayCurrent;
    }

    public BehaviorValue<String> getRoomSellingCardRateTarget() {
        return roomSellingCardRateTarget;
    }

    public void setRoomSellingCardRateTarget(BehaviorValue<String> roomSellingCardRateTarget) {
        this.roomSellingCardRateTarget = roomSellingCardRateTarget;
    }

    public BehaviorValue<String> getRoomSellingCardRateMonth() {
        return roomSellingCardRateMonth;
    }

    public void setRoomSellingCardRateMonth(BehaviorValue<String> roomSellingCardRateMonth) {
        this.roomSellingCardRateMonth = roomSellingCardRateMonth;
    }

    public BehaviorValue<Float> getSellingCardRateFullingMonth() {
        return sellingCardRateFullingMonth;
    }

    public void setSellingCardRateFullingMonth(BehaviorValue<Float> sellingCardRateFullingMonth) {
        this.sellingCardRateFullingMonth = sellingCardRateFullingMonth;
    }

    public BehaviorValue<Boolean> getSaleCardLoading() {
        return saleCardLoading;
    }

    public void setSaleCardLoading(BehaviorValue<Boolean> isSaleCardLoading) {
        this.saleCardLoading = isSaleCardLoading;
    }

    public BehaviorValue<Boolean> getIncomeLoading() {
        return incomeLoading;
    }

    /**
     * notifyPeriodChanged and updateIncome both write through the getter, so they act on whichever
     * holder is set at the time.
     */
    public void setIncomeLoading(BehaviorValue<Boolean> isYeildLoading) {
        this.incomeLoading = isYeildLoading;
    }
}
