/*
 * Shows a hotel's basic, penalty and total scores from one index record and opens the record's
 * link in a web page on click. Scores are copied as given, with "--" for a missing record or
 * field. The update time is the device clock at construction. openLink needs the context to be an
 * Activity when a link is set.
 */
package com.norronor.portal.home2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.rx.BehaviorValue;

import com.norronor.portal.bean.HomeNorronorIndex;
import com.norronor.portal.ui.activity.WebActivity;
import com.norronor.portal.utils.MyUtils;
import com.norronor.portal.utils.Strings;

import es.dmoral.toasty.Toasty;

/**
 * 点我见分
 */
public class HotelScoreViewModel {
    private Context context;

    /**
     * 基础分
     */
    private BehaviorValue<String> basicScore;
    /**
     * 处罚分
     */
    private BehaviorValue<String> punishmentScore;
    /**
     * 总分
     */
    private BehaviorValue<String> totalScore;
    /**
     * 数据更新时间
     */
    private BehaviorValue<String> updateTime;
    /**
     * 打开页面的url
     */
    private String link;

    public HotelScoreViewModel(Context context, HomeNorronorIndex index) {
        this.context = context;
        // Scores are shown exactly as the record holds them, and no number formatting is applied.
        basicScore = new BehaviorValue<>(index == null ? "--" : index.getHotelBasicScore() == null ? "--" : index.getHotelBasicScore());
        punishmentScore = new BehaviorValue<>(index == null ? "--" : index.getHotelPushishmentScore() == null ? "--" : index.getHotelPushishmentScore());
        totalScore = new BehaviorValue<>(index == null ? "--" : index.getTotalScore() == null ? "--" : index.getTotalScore());
        // A null record gives an empty link, so a click shows the not-configured toast.
        link = index == null ? "" : index.getLink();
        // Stamped once from the current time, so it does not change while the view stays open.
        updateTime = new BehaviorValue<>("数据更新至：" + Kits.Date.getYmdhm(System.currentTimeMillis()));
    }

    public View.OnClickListener getClickListener() {
        return view -> openLink();
    }

    /**
     * The context is cast to Activity only when a link exists; an empty link just shows a toast.
     */
    public void openLink() {
        if (Strings.isEmpty(link)) {
            Toasty.info(context, "链接未配置").show();
        } else {
            WebActivity.launch((Activity) context, MyUtils.getUrl(link), "");
        }
    }

    public BehaviorValue<String> getBasicScore() {
        return basicScore;
    }

    public void setBasicScore(BehaviorValue<String> hotelBasicScore) {
        this.basicScore = hotelBasicScore;
    }

    public BehaviorValue<String> getPunishmentScore() {
        return punishmentScore;
    }

    public void setPunishmentScore(BehaviorValue<String> hotelPushishmentScore) {
        this.punishmentScore = hotelPushishmentScore;
    }

    public BehaviorValue<String> getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(BehaviorValue<String> totalScore) {
        this.totalScore = totalScore;
    }

    public BehaviorValue<String> getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(BehaviorValue<String> currentTime) {
        this.updateTime = currentTime;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
