package com.norronor.portal.home2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.droidlover.xdroidmvp.m.c_2;
import cn.droidlover.xdroidmvp.rx.e_2;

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
    private e_2<String> rewardPointRank;
    /**
     * 我的会售 提成
     */
    private e_2<String> sellcard;
    /**
     * 升级售卡
     */
    private e_2<String> upgradeSell;
    /**
     * 时租卡
     */
    private e_2<String> hourTicket;
    /**
     * 我的比拼 积分
     */
    private e_2<String> minePoints;
    /**
     * 我的会售 枕头数
     */
    private e_2<String> pillowRank;
    /**
     * 荣誉积分推广  数据更新时间
     */
    private e_2<String> updateTime;

    /**
     * Starts true, so the section counts as loading until setLoading(false) is called.
     */
    private e_2<Boolean> loading = new e_2<>(true);

    private Jurisdiction.MenuBean.ChildModuleListBean moduleBean;


    public HonourViewModel(Context context, HonourPersonal honour) {
        this.context = context;
        // Each value is shown through formatMoney, and a null source or null field gives "--".
        rewardPointRank = new e_2<>(honour == null ? "--" : honour.getCollectRank() == null ? "--" : formatMoney(new BigDecimal(honour.getCollectRank())));
        sellcard = new e_2<>(honour == null ? "--" : honour.getPaIdMoney() == null ? "--" : formatMoney(honour.getPaIdMoney()));
        upgradeSell = new e_2<>(honour == null ? "--":honour.getUpGradeMoney() == null ? "--" : formatMoney(honour.getUpGradeMoney()));
        // Ticket money is tested with Strings.isEmpty instead of a null check before it is parsed.
        hourTicket = new e_2<>(honour == null ? "--" :(Strings.isEmpty(honour.getTicketMoney()))?"--": formatMoney(new BigDecimal(honour.getTicketMoney())));
        minePoints = new e_2<>(honour == null ? "--" :honour.getRacePoint() == null ? "--" : formatMoney(new BigDecimal(honour.getRacePoint())));
        pillowRank = new e_2<>(honour == null ? "--" : honour.getPillowRank() == null ? "--" : formatMoney(new BigDecimal(honour.getPillowRank())));
        // The time comes from the device clock when this object is built.
        updateTime = new e_2<>("数据更新至：" + c_2.a.k(System.currentTimeMillis()));
    }



    /**
     * 格式化数字，超过1 w之后变成1.1w这种形式
     * @param value 数字
     * @return
     */
    public String formatMoney(BigDecimal value){
        // A null value shows "--", and numbers below 10000 print in plain form, negatives
        // included.
        if(value == null)
            return "--";
        // BigDecimal.equals also compares scale, so only a zero with scale 0 matches here. A value
        // of 0.00 falls through and prints "0.00".
        if(value.equals( BigDecimal.ZERO))
            return BigDecimal.ZERO.toPlainString();
        if(value.compareTo(new BigDecimal(10000))<0)
            return value.toPlainString();
        // Divides by 10000 to two decimals, rounding half up. For example, 12345 gives "1.23w" and
        // 10000 gives "1.00w".
        return value.divide((new BigDecimal(10000)),2, RoundingMode.HALF_UP).toPlainString()+"w";
    }

    /**
     * 打开模块的链接
     *
     * @return
     */
    public View.OnClickListener getClickListener() {
      return view -> openModule();
    }


    /**
     * 打开模块的链接
     *
     */
    public void openModule() {
        // A null module shows a toast. A module with an empty URL does nothing.
        Jurisdiction.MenuBean.ChildModuleListBean bean = moduleBean;
        if (bean == null) {
            Toasty.y(context, "链接未配置").show();
        } else {
            String url = bean.getModuleUrl();
            if (Strings.isNotEmpty(url)) {
                // The context must be an Activity, or the cast throws.
                WebActivity.launch((Activity) context, MyUtils.getUrl(moduleBean.getModuleUrl()), "");
            }
        }
    }

    public e_2<String> getUpdateTime() {
        return updateTime;
    }


    public e_2<String> getHourTicket() {
        return hourTicket;
     }


    public e_2<Boolean> getLoading() {
        return loading;
    }



    public e_2<String> getMinePoints() {
        return minePoints;
     }


    public e_2<String> getPillowRank() {
        return pillowRank;
     }


    public e_2<String> getRewardPointRank() {
        return rewardPointRank;
     }


    public e_2<String> getSellcard() {
        return sellcard;
    }


    public e_2<String> getUpgradeSell() {
        return upgradeSell;
     }

    public void setUpdateTime(e_2<String> currentTime) {
        this.updateTime = currentTime;
    }



    public void setHourTicket(e_2<String> hourTicket) {
        this.hourTicket = hourTicket;
    }



    /**
     * Hands the value to the existing holder without replacing it, so getLoading keeps returning
     * the same object.
     */
    public void setLoading(boolean loading) {
        this.loading.j(loading);
    }


    public void setModuleBean(Jurisdiction.MenuBean.ChildModuleListBean moduleBean) {
        this.moduleBean = moduleBean;
    }



    public void setMinePoints(e_2<String> minePoints) {
        this.minePoints = minePoints;
    }



    public void setPillowRank(e_2<String> pillowRank) {
        this.pillowRank = pillowRank;
    }



    public void setRewardPointRank(e_2<String> rewardPointRank) {
        this.rewardPointRank = rewardPointRank;
    }



    public void setSellcard(e_2<String> sellcard) {
        this.sellcard = sellcard;
    }



    public void setUpgradeSell(e_2<String> upgradeSell) {
        this.upgradeSell = upgradeSell;
    }


}
