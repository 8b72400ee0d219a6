package com.norronor.portal.home2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.droidlover.xdroidmvp.rx.e_2;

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
    private Context context;

    /**
     * 管理中酒店数
     */
    private e_2<String> manageHotelCount;
    /**
     * 筹备中酒店数
     */

    private e_2<String> prepareHotelCount;
    /**
     * 开业门店数
     */
    private e_2<String> openHotelCount;
    /**
     * 闭店门店数
     */
    private e_2<String> closeHotelCount;
    /**
     * 诉讼门店数
     */
    private e_2<String> lawsuitHotelCount;
    /**
     * 正常指定门店数
     */
    private e_2<String> normAppointHotelCount;
    /**
     * 异常指定门店数
     */
    private e_2<String> abnormAppointHotelCount;
    /**
     * 不需要指定门店数
     */
    private e_2<String> noneedAppointHotelCount;
    /**
     * 特批酒店数
     */
    private e_2<String> specPermitHotelCount;
    /**
     * 动迁门店数
     */
    private e_2<String> expropriateHotelCount;
    /**
     * RP异常门店数
     */
    private e_2<String> rpAbnormHotelCount;
    /**
     * 欠款门店数
     */
    private e_2<String> arrearsHotelCount;
    /**
     * 无货门店数
     */
    private e_2<String> nogoodsHotelCount;
    /**
     * 外系统门店数
     */
    private e_2<String> externalsysHotelCount;
    /**
     * 系统门店指定率
     */
    private e_2<String> appointHotelPerc;
    /**
     * ETL时间
     */
    private e_2<String> etlDt;
    /**
     * 数据更新时间
     */
    private e_2<String> updateTime;
    /**
     * 打开页面的url
     */
    private String link;

    /**
     * Every field shows "--" when the zoology object or that field is null, so bound text is never
     * null.
     */
    public HomeShopViewModel(Context context, HomeShopZoology zoology) {
        this.context = context;
        manageHotelCount = new e_2<>(zoology == null ? "--": zoology.getManage_hotel_cnt() == null ? "--" : formatCount(zoology.getManage_hotel_cnt()));
        prepareHotelCount = new e_2<>(zoology == null ? "--": zoology.getPrepare_hotel_cnt() == null ? "--" : formatCount(zoology.getPrepare_hotel_cnt()));
        openHotelCount = new e_2<>(zoology == null ? "--": zoology.getOpen_hotel_cnt() == null ? "--" : formatCount(zoology.getOpen_hotel_cnt()));
        closeHotelCount = new e_2<>(zoology == null ? "--": zoology.getClose_hotel_cnt() == null ? "--" : formatCount(zoology.getClose_hotel_cnt()));
        lawsuitHotelCount = new e_2<>(zoology == null ? "--": zoology.getLawsuit_hotel_cnt() == null ? "--" : formatCount(zoology.getLawsuit_hotel_cnt()));
        normAppointHotelCount = new e_2<>(zoology == null ? "--": zoology.getNorm_appoint_hotel_cnt() == null ? "--" : formatCount(zoology.getNorm_appoint_hotel_cnt()));
        abnormAppointHotelCount = new e_2<>(zoology == null ? "--": zoology.getAbnorm_appoint_hotel_cnt() == null ? "--" : formatCount(zoology.getAbnorm_appoint_hotel_cnt()));
        noneedAppointHotelCount = new e_2<>(zoology == null ? "--": zoology.getNoneed_appoint_hotel_cnt() == null ? "--" : formatCount(zoology.getNoneed_appoint_hotel_cnt()));
        specPermitHotelCount = new e_2<>(zoology == null ? "--": zoology.getSpec_premit_hotel_cnt() == null ? "--" : formatCount(zoology.getSpec_premit_hotel_cnt()));
        expropriateHotelCount = new e_2<>(zoology == null ? "--": zoology.getExpropriate_hotel_cnt() == null ? "--" : formatCount(zoology.getExpropriate_hotel_cnt()));
        rpAbnormHotelCount = new e_2<>(zoology == null ? "--": zoology.getRp_abnorm_hotel_cnt() == null ? "--" : formatCount(zoology.getRp_abnorm_hotel_cnt()));
        arrearsHotelCount = new e_2<>(zoology == null ? "--": zoology.getArrears_hotel_cnt() == null ? "--" : formatCount(zoology.getArrears_hotel_cnt()));
        nogoodsHotelCount = new e_2<>(zoology == null ? "--": zoology.getNogoods_hotel_cnt() == null ? "--" : formatCount(zoology.getNogoods_hotel_cnt()));
        externalsysHotelCount = new e_2<>(zoology == null ? "--": zoology.getExternalsys_hotel_cnt() == null ? "--" : formatCount(zoology.getExternalsys_hotel_cnt()));
        // The percentage is kept as a fraction and scaled by 100 in formatPercent.
        appointHotelPerc = new e_2<>(zoology == null ? "--": zoology.getAppoint_hotel_perc() == null ? "--" : formatPercent(zoology.getAppoint_hotel_perc()));
        etlDt = new e_2<>(zoology == null ? "--": zoology.getEtl_dt() == null ? "--" : formatCount(zoology.getEtl_dt()));
        // With no zoology the link is an empty string, which openLink answers with a toast.
        link = zoology == null ? "" : zoology.getLink();
        // Unlike the counts, the time text comes from the server value as given. When it is
        // missing, the text is a bare "--" without the prefix.
        updateTime = new e_2<>(zoology == null ? "--": zoology.getUpdateTime() == null ? "--" : "数据更新至：" + zoology.getUpdateTime());
    }

    /**
     * Formats with thousands grouping and no decimals. For example, 1234567 gives "1,234,567". A
     * fraction is rounded with the DecimalFormat default, half-even, so 12.5 gives "12" and 13.5
     * gives "14". Grouping and separators follow the default locale.
     */
    public String formatCount(BigDecimal value){
        if(value!=null){
            DecimalFormat df= new DecimalFormat("##,##0");
            return df.format(value);
        }
        return "--";
    }

    /**
     * Multiplies by 100, then keeps at most two decimals and drops trailing zeros. For example,
     * 0.1234 gives "12.34%" and 0.5 gives "50%". The pattern has no required integer digit, so
     * 0.005 gives ".5%".
     */
    public String  formatPercent(BigDecimal value){
        if(value!=null){
            BigDecimal perc = value.multiply(new BigDecimal(100));
            DecimalFormat df= new DecimalFormat("##.##");
            return df.format(perc)+"%";
        }
        return "--";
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

    public e_2<String> getAppointHotelPerc() {
        return appointHotelPerc;
    }

    /**
     * Each setter replaces the holder object itself, so anything still holding the previous
     * instance keeps it.
     */
    public void setAppointHotelPerc(e_2<String> appointHotelPerc) {
        this.appointHotelPerc = appointHotelPerc;
    }

    public e_2<String> getExternalsysHotelCount() {
        return externalsysHotelCount;
    }

    public void setExternalsysHotelCount(e_2<String> externalsysHotelCnt) {
        this.externalsysHotelCount = externalsysHotelCnt;
    }

    public e_2<String> getManageHotelCount() {
        return manageHotelCount;
    }

    public void setManageHotelCount(e_2<String> manageHotelCnt) {
        this.manageHotelCount = manageHotelCnt;
    }

    public e_2<String> getPrepareHotelCount() {
        return prepareHotelCount;
    }

    public void setPrepareHotelCount(e_2<String> prepareHotelCnt) {
        this.prepareHotelCount = prepareHotelCnt;
    }

    public e_2<String> getOpenHotelCount() {
        return openHotelCount;
    }

    public void setOpenHotelCount(e_2<String> openHotelCnt) {
        this.openHotelCount = openHotelCnt;
    }

    public e_2<String> getCloseHotelCount() {
        return closeHotelCount;
    }

    public void setCloseHotelCount(e_2<String> closeHotelCnt) {
        this.closeHotelCount = closeHotelCnt;
    }

    public e_2<String> getLawsuitHotelCount() {
        return lawsuitHotelCount;
    }

    public void setLawsuitHotelCount(e_2<String> lawsuitHotelCnt) {
        this.lawsuitHotelCount = lawsuitHotelCnt;
    }

    public e_2<String> getNormAppointHotelCount() {
        return normAppointHotelCount;
    }

    public void setNormAppointHotelCount(e_2<String> normAppointHotelCnt) {
        this.normAppointHotelCount = normAppointHotelCnt;
    }

    public e_2<String> getAbnormAppointHotelCount() {
        return abnormAppointHotelCount;
    }

    public void setAbnormAppointHotelCount(e_2<String> abnormAppointHotelCnt) {
        this.abnormAppointHotelCount = abnormAppointHotelCnt;
    }

    public e_2<String> getNoneedAppointHotelCount() {
        return noneedAppointHotelCount;
    }

    public void setNoneedAppointHotelCount(e_2<String> noneedAppointHotelCnt) {
        this.noneedAppointHotelCount = noneedAppointHotelCnt;
    }

    public e_2<String> getSpecPermitHotelCount() {
        return specPermitHotelCount;
    }

    public void setSpecPermitHotelCount(e_2<String> specPremitHotelCnt) {
        this.specPermitHotelCount = specPremitHotelCnt;
    }

    public e_2<String> getExpropriateHotelCount() {
        return expropriateHotelCount;
    }

    public void setExpropriateHotelCount(e_2<String> expropriateHotelCnt) {
        this.expropriateHotelCount = expropriateHotelCnt;
    }

    public e_2<String> getRpAbnormHotelCount() {
        return rpAbnormHotelCount;
    }

    public void setRpAbnormHotelCount(e_2<String> rpAbnormHotelCnt) {
        this.rpAbnormHotelCount = rpAbnormHotelCnt;
    }

    public e_2<String> getArrearsHotelCount() {
        return arrearsHotelCount;
    }

    public void setArrearsHotelCount(e_2<String> arrearsHotelCnt) {
        this.arrearsHotelCount = arrearsHotelCnt;
    }

    public e_2<String> getNogoodsHotelCount() {
        return nogoodsHotelCount;
    }

    public void setNogoodsHotelCount(e_2<String> nogoodsHotelCnt) {
        this.nogoodsHotelCount = nogoodsHotelCnt;
    }

    public e_2<String> getEtlDt() {
        return etlDt;
    }

    public void setEtlDt(e_2<String> etlDt) {
        this.etlDt = etlDt;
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
