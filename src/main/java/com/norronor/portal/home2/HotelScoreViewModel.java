package com.norronor.portal.home2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.droidlover.xdroidmvp.m.c_2;
import cn.droidlover.xdroidmvp.rx.e_2;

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
    private e_2<String> basicScore;
    /**
     * 处罚分
     */
    private e_2<String> punishmentScore;
    /**
     * 总分
     */
    private e_2<String> totalScore;
    /**
     * 数据更新时间
     */
    private e_2<String> updateTime;
    /**
     * 打开页面的url
     */
    private String link;

    public HotelScoreViewModel(Context context, HomeNorronorIndex index) {
        this.context = context;
        // A null index or a null field both show "--", so the layout never receives null.
        basicScore = new e_2<>(index == null ? "--" : index.getHotelBasicScore() == null ? "--" : index.getHotelBasicScore());
        punishmentScore = new e_2<>(index == null ? "--" : index.getHotelPushishmentScore() == null ? "--" : index.getHotelPushishmentScore());
        totalScore = new e_2<>(index == null ? "--" : index.getTotalScore() == null ? "--" : index.getTotalScore());
        // With no index the link is an empty string, which openLink answers with a toast.
        link = index == null ? "" : index.getLink();
        // The time comes from the device clock when this object is built, not from the index data.
        updateTime = new e_2<>("数据更新至：" + c_2.a.k(System.currentTimeMillis()));
    }

    public View.OnClickListener getClickListener() {
        return view -> openLink();
    }

    /**
     * The context must be an Activity, or the cast throws when a link is set.
     */
    public void openLink() {
        if (Strings.isEmpty(link)) {
            Toasty.y(context, "链接未配置").show();
        } else {
            WebActivity.launch((Activity) context, MyUtils.getUrl(link), "");
        }
    }

    public e_2<String> getBasicScore() {
        return basicScore;
    }

    public void setBasicScore(e_2<String> hotelBasicScore) {
        this.basicScore = hotelBasicScore;
    }

    public e_2<String> getPunishmentScore() {
        return punishmentScore;
    }

    public void setPunishmentScore(e_2<String> hotelPushishmentScore) {
        this.punishmentScore = hotelPushishmentScore;
    }

    public e_2<String> getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(e_2<String> totalScore) {
        this.totalScore = totalScore;
    }

    public e_2<String> getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(e_2<String> currentTime) {
        this.updateTime = currentTime;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
