/*
 * Turns one store-ecology record into display strings held in observable BehaviorValue holders for
 * data binding, and opens the record's link in a web page on click. Only the constructor reads the
 * record. Each count goes through formatCount, the assignment rate goes through formatPercent, and
 * a missing record or field becomes "--". The holders are filled once, so later changes to the
 * record are not seen unless a setter swaps in new holders. openLink needs the context to be an
 * Activity whenever the link is non-empty.
 */
package com.norronor.portal.home2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.droidlover.xdroidmvp.rx.BehaviorValue;

import com.norronor.portal.bean.HomeShopZoology;
import com.norronor.portal.ui.activity.WebActivity;
import com.norronor.portal.utils.MyUtils;
import com.norronor.portal.utils.Strings;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 门店生态
 */
public class HomeShopViewModel {
    /**
     * Kept for openLink, which casts it to Activity, so a context that is not an Activity fails
     * with ClassCastException once a link is set.
     */
    private Context context;

    /**
     * 管理中酒店数
     */
    private BehaviorValue<String> manageHotelCount;
    /**
     * 筹备中酒店数
     */

    private BehaviorValue<String> prepareHotelCount;
    /**
     * 开业门店数
     */
    private BehaviorValue<String> openHotelCount;
    /**
     * 闭店门店数
     */
    private BehaviorValue<String> closeHotelCount;
    /**
     * 诉讼门店数
     */
    private BehaviorValue<String> lawsuitHotelCount;
    /**
     * 正常指定门店数
     */
    private BehaviorValue<String> normAppointHotelCount;
    /**
     * 异常指定门店数
     */
    private BehaviorValue<String> abnormAppointHotelCount;
    /**
     * 不需要指定门店数
     */
    private BehaviorValue<String> noneedAppointHotelCount;
    /**
     * 特批酒店数
     */
    private BehaviorValue<String> specPermitHotelCount;
    /**
     * 动迁门店数
     */
    private BehaviorValue<String> expropriateHotelCount;
    /**
     * RP异常门店数
     */
    private BehaviorValue<String> rpAbnormHotelCount;
    /**
     * 欠款门店数
     */
    private BehaviorValue<String> arrearsHotelCount;
    /**
     * 无货门店数
     */
    private BehaviorValue<String> nogoodsHotelCount;
    /**
     * 外系统门店数
     */
    private BehaviorValue<String> externalsysHotelCount;
    /**
     * 系统门店指定率
     */
    private BehaviorValue<String> appointHotelPerc;
    /**
     * ETL时间
     */
    private BehaviorValue<String> etlDt;
    /**
     * 数据更新时间
     */
    private BehaviorValue<String> updateTime;
    /**
     * 打开页面的url
     */
    private String link;

    /**
     * A null record sets every holder to "--" and the link to an empty string. Otherwise each
     * field is checked on its own, so one null field shows "--" without affecting the others.
     */
    public HomeShopViewModel(Context context, HomeShopZoology zoology) {
        this.context = context;
        // The null checks here already screen out null before formatCount is called, so its own
        // "--" branch is not reached from the constructor. For example, a count of 12345 becomes
        // "12,345".
        manageHotelCount = new BehaviorValue<>(zoology == null ? "--": zoology.getManage_hotel_cnt() == null ? "--" : formatCount(zoology.getManage_hotel_cnt()));
        prepareHotelCount = new BehaviorValue<>(zoology == null ? "--": zoology.getPrepare_hotel_cnt() == null ? "--" : formatCount(zoology.getPrepare_hotel_cnt()));
        openHotelCount = new BehaviorValue<>(zoology == null ? "--": zoology.getOpen_hotel_cnt() == null ? "--" : formatCount(zoology.getOpen_hotel_cnt()));
        closeHotelCount = new BehaviorValue<>(zoology == null ? "--": zoology.getClose_hotel_cnt() == null ? "--" : formatCount(zoology.getClose_hotel_cnt()));
        lawsuitHotelCount = new BehaviorValue<>(zoology == null ? "--": zoology.getLawsuit_hotel_cnt() == null ? "--" : formatCount(zoology.getLawsuit_hotel_cnt()));
        normAppointHotelCount = new BehaviorValue<>(zoology == null ? "--": zoology.getNorm_appoint_hotel_cnt() == null ? "--" : formatCount(zoology.getNorm_appoint_hotel_cnt()));
        abnormAppointHotelCount = new BehaviorValue<>(zoology == null ? "--": zoology.getAbnorm_appoint_hotel_cnt() == null ? "--" : formatCount(zoology.getAbnorm_appoint_hotel_cnt()));
        noneedAppointHotelCount = new BehaviorValue<>(zoology == null ? "--": zoology.getNoneed_appoint_hotel_cnt() == null ? "--" : formatCount(zoology.getNoneed_appoint_hotel_cnt()));
        specPermitHotelCount = new BehaviorValue<>(zoology == null ? "--": zoology.getSpec_premit_hotel_cnt() == null ? "--" : formatCount(zoology.getSpec_premit_hotel_cnt()));
        expropriateHotelCount = new BehaviorValue<>(zoology == null ? "--": zoology.getExpropriate_hotel_cnt() == null ? "--" : formatCount(zoology.getExpropriate_hotel_cnt()));
        rpAbnormHotelCount = new BehaviorValue<>(zoology == null ? "--": zoology.getRp_abnorm_hotel_cnt() == null ? "--" : formatCount(zoology.getRp_abnorm_hotel_cnt()));
        arrearsHotelCount = new BehaviorValue<>(zoology == null ? "--": zoology.getArrears_hotel_cnt() == null ? "--" : formatCount(zoology.getArrears_hotel_cnt()));
        nogoodsHotelCount = new BehaviorValue<>(zoology == null ? "--": zoology.getNogoods_hotel_cnt() == null ? "--" : formatCount(zoology.getNogoods_hotel_cnt()));
        externalsysHotelCount = new BehaviorValue<>(zoology == null ? "--": zoology.getExternalsys_hotel_cnt() == null ? "--" : formatCount(zoology.getExternalsys_hotel_cnt()));
        // The rate is taken as a fraction: 0.8567 is multiplied by 100 to give 85.67 and shown as
        // "85.67%".
        appointHotelPerc = new BehaviorValue<>(zoology == null ? "--": zoology.getAppoint_hotel_perc() == null ? "--" : formatPercent(zoology.getAppoint_hotel_perc()));
        // The ETL value is shown through its own toPlainString, without the grouping that the
        // counts get.
        etlDt = new BehaviorValue<>(zoology == null ? "--": zoology.getEtl_dt() == null ? "--" : zoology.getEtl_dt().toPlainString());
        // Only a null record forces the empty string. A record whose getLink returns null passes
        // that null through unchanged to openLink.
        link = zoology == null ? "" : zoology.getLink();
        // The prefix label is added only when a time is present; with no time the holder shows
        // just "--".
        updateTime = new BehaviorValue<>(zoology == null ? "--": zoology.getUpdateTime() == null ? "--" : "数据更新至：" + zoology.getUpdateTime());
    }

    /**
     * Groups the integer part in threes with the default locale's grouping symbol and prints no
     * fraction digits. DecimalFormat's default HALF_EVEN rounding applies, so 1234567.5 becomes
     * "1,234,568" and 2.5 becomes "2".
     */
    public String formatCount(BigDecimal value){
        if(value!=null){
            DecimalFormat df= new DecimalFormat("##,##0");
            return df.format(value);
        }
        return "--";
    }

    /**
     * Keeps at most two decimals with HALF_EVEN rounding and drops trailing zeros. So 0.12345
     * becomes 12.345 and then "12.34%", and 0.5 becomes "50%". Values above 1 are not capped, so
     * 1.5 gives "150%".
     */
    public String  formatPercent(BigDecimal value){
        if(value!=null){
            BigDecimal perc = value.multiply(new BigDecimal(100));
            DecimalFormat df= new DecimalFormat("##.##");
            return df.format(perc)+"%";
        }
        return "--";
    }

    /**
     * Each call builds a new listener that reads link only when clicked, so a setLink made after
     * binding decides what opens.
     */
    public View.OnClickListener getClickListener() {
        return view -> openLink();
    }

    public void openLink() {
        // An empty link shows a short info toast instead of opening anything.
        if (Strings.isEmpty(link)) {
            Toasty.info(context, "链接未配置").show();
        } else {
            // The stored link is passed through MyUtils.getUrl before launch, and the page gets an
            // empty title.
            WebActivity.launch((Activity) context, MyUtils.getUrl(link), "");
        }
    }

    public BehaviorValue<String> getAppointHotelPerc() {
        return appointHotelPerc;
    }

    /**
     * Each setter replaces the whole holder instead of calling setValue on the existing one, so
     * anything still holding the earlier holder is not given the new object.
     */
    public void setAppointHotelPerc(BehaviorValue<String> appointHotelPerc) {
        this.appointHotelPerc = appointHotelPerc;
    }

    public BehaviorValue<String> getExternalsysHotelCount() {
        return externalsysHotelCount;
    }

    public void setExternalsysHotelCount(BehaviorValue<String> externalsysHotelCnt) {
        this.externalsysHotelCount = externalsysHotelCnt;
    }

    public BehaviorValue<String> getManageHotelCount() {
        return manageHotelCount;
    }

    public void setManageHotelCount(BehaviorValue<String> manageHotelCnt) {
        this.manageHotelCount = manageHotelCnt;
    }

    public BehaviorValue<String> getPrepareHotelCount() {
        return prepareHotelCount;
    }

    public void setPrepareHotelCount(BehaviorValue<String> prepareHotelCnt) {
        this.prepareHotelCount = prepareHotelCnt;
    }

    public BehaviorValue<String> getOpenHotelCount() {
        return openHotelCount;
    }

    public void setOpenHotelCount(BehaviorValue<String> openHotelCnt) {
        this.openHotelCount = openHotelCnt;
    }

    public BehaviorValue<String> getCloseHotelCount() {
        return closeHotelCount;
    }

    public void setCloseHotelCount(BehaviorValue<String> closeHotelCnt) {
        this.closeHotelCount = closeHotelCnt;
    }

    public BehaviorValue<String> getLawsuitHotelCount() {
        return lawsuitHotelCount;
    }

    public void setLawsuitHotelCount(BehaviorValue<String> lawsuitHotelCnt) {
        this.lawsuitHotelCount = lawsuitHotelCnt;
    }

    public BehaviorValue<String> getNormAppointHotelCount() {
        return normAppointHotelCount;
    }

    public void setNormAppointHotelCount(BehaviorValue<String> normAppointHotelCnt) {
        this.normAppointHotelCount = normAppointHotelCnt;
    }

    public BehaviorValue<String> getAbnormAppointHotelCount() {
        return abnormAppointHotelCount;
    }

    public void setAbnormAppointHotelCount(BehaviorValue<String> abnormAppointHotelCnt) {
        this.abnormAppointHotelCount = abnormAppointHotelCnt;
    }

    public BehaviorValue<String> getNoneedAppointHotelCount() {
        return noneedAppointHotelCount;
    }

    public void setNoneedAppointHotelCount(BehaviorValue<String> noneedAppointHotelCnt) {
        this.noneedAppointHotelCount = noneedAppointHotelCnt;
    }

    public BehaviorValue<String> getSpecPermitHotelCount() {
        return specPermitHotelCount;
    }

    public void setSpecPermitHotelCount(BehaviorValue<String> specPremitHotelCnt) {
        this.specPermitHotelCount = specPremitHotelCnt;
    }

    public BehaviorValue<String> getExpropriateHotelCount() {
        return expropriateHotelCount;
    }

    public void setExpropriateHotelCount(BehaviorValue<String> expropriateHotelCnt) {
        this.expropriateHotelCount = expropriateHotelCnt;
    }

    public BehaviorValue<String> getRpAbnormHotelCount() {
        return rpAbnormHotelCount;
    }

    public void setRpAbnormHotelCount(BehaviorValue<String> rpAbnormHotelCnt) {
        this.rpAbnormHotelCount = rpAbnormHotelCnt;
    }

    public BehaviorValue<String> getArrearsHotelCount() {
        return arrearsHotelCount;
    }

    public void setArrearsHotelCount(BehaviorValue<String> arrearsHotelCnt) {
        this.arrearsHotelCount = arrearsHotelCnt;
    }

    public BehaviorValue<String> getNogoodsHotelCount() {
        return nogoodsHotelCount;
    }

    public void setNogoodsHotelCount(BehaviorValue<String> nogoodsHotelCnt) {
        this.nogoodsHotelCount = nogoodsHotelCnt;
    }

    public BehaviorValue<String> getEtlDt() {
        return etlDt;
    }

    public void setEtlDt(BehaviorValue<String> etlDt) {
        this.etlDt = etlDt;
    }

    public BehaviorValue<String> getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(BehaviorValue<String> currentTime) {
        this.updateTime = currentTime;
    }

    /**
     * Returns the link as stored, before MyUtils.getUrl is applied in openLink.
     */
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
