/*
 * Holds member count figures for the homepage and turns them into display text. After the fields
 * are filled, init rounds the two change figures, sets the up flags from their sign, rewrites each
 * count through getFormat, stamps the time and keeps the Context that toWebActivity needs, so it
 * must run before any click from onItemClick. It must run only once: a second pass would feed
 * formatted text such as "2.35w" into new BigDecimal, which throws.
 */
package com.norronor.portal.bean;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.norronor.portal.ui.activity.WebActivity;
import com.norronor.portal.utils.MyUtils;
import com.norronor.portal.utils.Strings;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class GetMemberTotal {

    private String sumCnt;
    private boolean dodUp;
    private boolean momUp;
    private String monthCnt;
    private String yearCnt;
    private String dayOfDay;
    private String monthOfMonth;
    private String currentTime;
    private String yesterdayCnt;
    private String link;

    private Context context;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isDodUp() {
        return dodUp;
    }

    public void setDodUp(boolean dodUp) {
        this.dodUp = dodUp;
    }

    public boolean isMomUp() {
        return momUp;
    }

    public void setMomUp(boolean momUp) {
        this.momUp = momUp;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getSumCnt() {
        return sumCnt;
    }

    public void setSumCnt(String sumCnt) {
        this.sumCnt = sumCnt;
    }

    public String getYesterdayCnt() {
        return yesterdayCnt;
    }

    public void setYesterdayCnt(String yesterdayCnt) {
        this.yesterdayCnt = yesterdayCnt;
    }

    public String getMonthCnt() {
        return monthCnt;
    }

    public void setMonthCnt(String monthCnt) {
        this.monthCnt = monthCnt;
    }

    public String getYearCnt() {
        return yearCnt;
    }

    public void setYearCnt(String yearCnt) {
        this.yearCnt = yearCnt;
    }

    public String getDayOfDay() {
        return dayOfDay;
    }

    public void setDayOfDay(String dayOfDay) {
        this.dayOfDay = dayOfDay;
    }

    public String getMonthOfMonth() {
        return monthOfMonth;
    }

    public void setMonthOfMonth(String monthOfMonth) {
        this.monthOfMonth = monthOfMonth;
    }

    public void init(Context context){
        this.context = context;
        // Rounds half up to two places, so "12.345" becomes "12.35"; null or non-numeric text
        // throws from the BigDecimal constructor.
        dayOfDay = String.valueOf(new BigDecimal(dayOfDay).setScale(2, BigDecimal.ROUND_HALF_UP));
        monthOfMonth = String.valueOf(new BigDecimal(monthOfMonth).setScale(2, BigDecimal.ROUND_HALF_UP));
        // True unless the rounded text has a minus sign, so zero counts as up; "-0.004" rounds to
        // "0.00" and also gives true.
        dodUp = dayOfDay.contains("-") ? false : true;
        momUp = monthOfMonth.contains("-") ? false : true;
        // After init these count fields hold display strings, not numeric text.
        sumCnt = getFormat(new BigDecimal(sumCnt));
        yesterdayCnt = getFormat(new BigDecimal(yesterdayCnt));
        monthCnt = getFormat(new BigDecimal(monthCnt));
        yearCnt = getFormat(new BigDecimal(yearCnt));
        currentTime = "数据更新至："+ Kits.Date.getYmdhm(System.currentTimeMillis());
    }

    /**
     * The lambda reads link and context at click time, not when the listener is made.
     */
    public View.OnClickListener onItemClick(){
        return v -> toWebActivity();
    }

    public void toWebActivity(){
        if(Strings.isEmpty(link)){
            Toasty.info(context, "链接未配置").show();
        }else {
            // The stored context is cast to Activity, so init must have received an Activity or
            // this throws ClassCastException.
            WebActivity.launch((Activity) context, MyUtils.getUrl(link),"");
        }
    }

    // Values of ten thousand or more are shown in units of ten thousand with a "w" suffix
    public String getFormat(BigDecimal revPAR) {
        if (revPAR != null) {
            // Division by 10000 always gives a finite decimal, so this unscaled divide cannot
            // throw. 23456 becomes 2.3456 with int part 2 and formats as "2.35w"; 9999 gives
            // 0.9999 with int part 0 and formats as "9,999".
            BigDecimal divide = revPAR.divide(new BigDecimal(10000));
            if (divide.intValue() > 0) {
                DecimalFormat df1 = new DecimalFormat("##,##0.00");
                return df1.format(divide) + "w";
            }else {
                // Negative values also land here because their int part is not positive: -23456
                // shows as "-23,456".
                DecimalFormat df = new DecimalFormat("##,##0");
                return df.format(revPAR);
            }
        } else {
            return "";
        }
    }
}
