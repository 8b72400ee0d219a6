/*
 * Builds display strings for a person's honour and sales figures from one record, abbreviating
 * large numbers with a "w" suffix, and opens a module page on click. Figures are fixed at
 * construction through formatMoney, with "--" for a missing record or field. The caller sets the
 * loading state and the module to open afterwards. The update time is the device clock at
 * construction, not a time taken from the record.
 */
package com.norronor.portal.home2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.rx.BehaviorValue;

import com.norronor.portal.bean.HonourPersonal;
import com.norronor.portal.bean.Jurisdiction;
import com.norronor.portal.ui.activity.WebActivity;
import com.norronor.portal.utils.MyUtils;
import com.norronor.portal.utils.Strings;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 荣誉和个人
 */
public class HonourViewModel {

    private Context context;
    /**
     * 排行
     */
    private BehaviorValue<String> rewardPointRank;
    /**
     * 我的会售 提成
     */
    private BehaviorValue<String> sellcard;
    /**
     * 升级售卡
     */
    private BehaviorValue<String> upgradeSell;
    /**
     * 时租卡
     */
    private BehaviorValue<String> hourTicket;
    /**
     * 我的比拼 积分
     */
    private BehaviorValue<String> minePoints;
    /**
     * 我的会售 枕头数
     */
    private BehaviorValue<String> pillowRank;
    /**
     * 荣誉积分推广  数据更新时间
     */
    private BehaviorValue<String> updateTime;

    /**
     * Starts true so a bound view shows its loading state until setLoading(false) is called.
     */
    private BehaviorValue<Boolean> loading = new BehaviorValue<>(true);

    /**
     * Stays null until setModuleBean is called, and openModule treats null as an unconfigured
     * link.
     */
    private Jurisdiction.MenuBean.ChildModuleListBean moduleBean;


    public HonourViewModel(Context context, HonourPersonal honour) {
        this.context = context;
        // Rank, points and pillow values go through new BigDecimal before formatting, so any of
        // these figures, even a rank, is abbreviated once it reaches 10000.
        rewardPointRank = new BehaviorValue<>(honour == null ? "--" : honour.getCollectRank() == null ? "--" : formatMoney(new BigDecimal(honour.getCollectRank())));
        sellcard = new BehaviorValue<>(honour == null ? "--" : honour.getPaIdMoney() == null ? "--" : formatMoney(honour.getPaIdMoney()));
        upgradeSell = new BehaviorValue<>(honour == null ? "--":honour.getUpGradeMoney() == null ? "--" : formatMoney(honour.getUpGradeMoney()));
        // The ticket value is tested for emptiness rather than only for null, so an empty value
        // gives "--" instead of reaching the BigDecimal constructor.
        hourTicket = new BehaviorValue<>(honour == null ? "--" :(Strings.isEmpty(honour.getTicketMoney()))?"--": formatMoney(new BigDecimal(honour.getTicketMoney())));
        minePoints = new BehaviorValue<>(honour == null ? "--" :honour.getRacePoint() == null ? "--" : formatMoney(new BigDecimal(honour.getRacePoint())));
        pillowRank = new BehaviorValue<>(honour == null ? "--" : honour.getPillowRank() == null ? "--" : formatMoney(new BigDecimal(honour.getPillowRank())));
        updateTime = new BehaviorValue<>("数据更新至：" + Kits.Date.getYmdhm(System.currentTimeMillis()));
    }



    /**
     * 格式化数字，超过1 w之后变成1.1w这种形式
     * @param value 数字
     * @return
     */
    public String formatMoney(BigDecimal value){
        if(value == null)
            return "--";
        // equals compares scale too, so only a zero with scale 0 takes this branch. A value of
        // 0.00 falls through to the next test and prints as "0.00".
        if(value.equals( BigDecimal.ZERO))
            return BigDecimal.ZERO.toPlainString();
        // Values under 10000, including every negative value, print as they are: 9999.5 stays
        // "9999.5" and -20000 stays "-20000".
        if(value.compareTo(new BigDecimal(10000))<0)
            return value.toPlainString();
        // Divides by 10000 and rounds half up to two decimals, so 12345 gives "1.23w" and 15000
        // gives "1.50w".
        return value.divide((new BigDecimal(10000)),2, RoundingMode.HALF_UP).toPlainString()+"w";
    }

    /**
     * 打开模块的链接
     *
     * @return
     */
    public View.OnClickListener getClickListener() {
      // Reads moduleBean only when clicked, so setModuleBean may be called after binding.
      return view -> openModule();
    }


    /**
     * 打开模块的链接
     *
     */
    public void openModule() {
        Jurisdiction.MenuBean.ChildModuleListBean bean = moduleBean;
        if (bean == null) {
            Toasty.info(context, "链接未配置").show();
        } else {
            String url = bean.getModuleUrl();
            // A module whose URL is empty does nothing and shows no toast, unlike a missing
            // module.
            if (Strings.isNotEmpty(url)) {
                // The context must be an Activity here, or the cast fails.
                WebActivity.launch((Activity) context, MyUtils.getUrl(moduleBean.getModuleUrl()), "");
            }
        }
    }

    public BehaviorValue<String> getUpdateTime() {
        return updateTime;
    }


    public BehaviorValue<String> getHourTicket() {
        return hourTicket;
     }


    public BehaviorValue<Boolean> getLoading() {
        return loading;
    }



    public BehaviorValue<String> getMinePoints() {
        return minePoints;
     }


    public BehaviorValue<String> getPillowRank() {
        return pillowRank;
     }


    public BehaviorValue<String> getRewardPointRank() {
        return rewardPointRank;
     }


    public BehaviorValue<String> getSellcard() {
        return sellcard;
    }


    public BehaviorValue<String> getUpgradeSell() {
        return upgradeSell;
     }

    public void setUpdateTime(BehaviorValue<String> currentTime) {
        this.updateTime = currentTime;
    }



    public void setHourTicket(BehaviorValue<String> hourTicket) {
        this.hourTicket = hourTicket;
    }



    public void setLoading(boolean loading) {
        // Unlike the other setters, this updates the existing holder's value, so the holder
        // returned by getLoading keeps its identity and receives the new value.
        this.loading.setValue(loading);
    }


    public void setModuleBean(Jurisdiction.MenuBean.ChildModuleListBean moduleBean) {
        this.moduleBean = moduleBean;
    }



    public void setMinePoints(BehaviorValue<String> minePoints) {
        this.minePoints = minePoints;
    }



    public void setPillowRank(BehaviorValue<String> pillowRank) {
        this.pillowRank = pillowRank;
    }



    public void setRewardPointRank(BehaviorValue<String> rewardPointRank) {
        this.rewardPointRank = rewardPointRank;
    }



    public void setSellcard(BehaviorValue<String> sellcard) {
        this.sellcard = sellcard;
    }



    public void setUpgradeSell(BehaviorValue<String> upgradeSell) {
        this.upgradeSell = upgradeSell;
    }


}
