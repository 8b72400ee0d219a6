/*
 * Holds one region's summary of hotel counts for the homepage: a region id and name, an update
 * time, a link and many BigDecimal figures whose names end in _cnt, plus one ending in _perc and
 * an etl_dt value. The fields and their accessors keep snake_case names with underscores, so under
 * JavaBean naming the property names are those same snake_case names. There is no logic beyond
 * getters and setters.
 */
package com.norronor.portal.bean;

import java.math.BigDecimal;

public class HomeShopZoology {

    /**
     * updateTime is a String while etl_dt below is a BigDecimal; nothing here converts between
     * them.
     */
    private String updateTime;
    /**
     * Counts are BigDecimal rather than int, so compare them with compareTo: equals also compares
     * scale, making 1 and 1.0 unequal.
     */
    private BigDecimal abnorm_appoint_hotel_cnt;
    /**
     * No range or scale is enforced on this ratio; it is returned exactly as set.
     */
    private BigDecimal appoint_hotel_perc;
    private BigDecimal arrears_hotel_cnt;
    private BigDecimal close_hotel_cnt;
    private BigDecimal etl_dt;
    /**
     * etl_dt is numeric, not a date type, and is never formatted here.
     */
    private BigDecimal expropriate_hotel_cnt;
    private BigDecimal externalsys_hotel_cnt;
    private BigDecimal lawsuit_hotel_cnt;
    private String link;
    private BigDecimal manage_hotel_cnt;
    private BigDecimal nogoods_hotel_cnt;
    private BigDecimal noneed_appoint_hotel_cnt;
    private BigDecimal norm_appoint_hotel_cnt;
    private BigDecimal open_hotel_cnt;
    private BigDecimal prepare_hotel_cnt;
    /**
     * regionId is kept as a String, so its text is returned unchanged, with no numeric conversion.
     */
    private String regionId;
    private String regionName;
    private BigDecimal rp_abnorm_hotel_cnt;
    private BigDecimal spec_premit_hotel_cnt;

    /**
     * Accessor names keep the underscore, so renaming one to camel case changes the bean property
     * name seen by anything that maps by property.
     */
    public BigDecimal getAppoint_hotel_perc() {
        return appoint_hotel_perc;
    }

    public void setAppoint_hotel_perc(BigDecimal appoint_hotel_perc) {
        this.appoint_hotel_perc = appoint_hotel_perc;
    }

    public BigDecimal getExternalsys_hotel_cnt() {
        return externalsys_hotel_cnt;
    }

    public void setExternalsys_hotel_cnt(BigDecimal externalsys_hotel_cnt) {
        this.externalsys_hotel_cnt = externalsys_hotel_cnt;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public BigDecimal getManage_hotel_cnt() {
        return manage_hotel_cnt;
    }

    public void setManage_hotel_cnt(BigDecimal manage_hotel_cnt) {
        this.manage_hotel_cnt = manage_hotel_cnt;
    }

    public BigDecimal getPrepare_hotel_cnt() {
        return prepare_hotel_cnt;
    }

    public void setPrepare_hotel_cnt(BigDecimal prepare_hotel_cnt) {
        this.prepare_hotel_cnt = prepare_hotel_cnt;
    }

    public BigDecimal getOpen_hotel_cnt() {
        return open_hotel_cnt;
    }

    public void setOpen_hotel_cnt(BigDecimal open_hotel_cnt) {
        this.open_hotel_cnt = open_hotel_cnt;
    }

    public BigDecimal getClose_hotel_cnt() {
        return close_hotel_cnt;
    }

    public void setClose_hotel_cnt(BigDecimal close_hotel_cnt) {
        this.close_hotel_cnt = close_hotel_cnt;
    }

    public BigDecimal getLawsuit_hotel_cnt() {
        return lawsuit_hotel_cnt;
    }

    public void setLawsuit_hotel_cnt(BigDecimal lawsuit_hotel_cnt) {
        this.lawsuit_hotel_cnt = lawsuit_hotel_cnt;
    }

    public BigDecimal getNorm_appoint_hotel_cnt() {
        return norm_appoint_hotel_cnt;
    }

    public void setNorm_appoint_hotel_cnt(BigDecimal norm_appoint_hotel_cnt) {
        this.norm_appoint_hotel_cnt = norm_appoint_hotel_cnt;
    }

    /**
     * Returns null when the value was never set, as every getter in this class does for an unset
     * field.
     */
    public BigDecimal getAbnorm_appoint_hotel_cnt() {
        return abnorm_appoint_hotel_cnt;
    }

    public void setAbnorm_appoint_hotel_cnt(BigDecimal abnorm_appoint_hotel_cnt) {
        this.abnorm_appoint_hotel_cnt = abnorm_appoint_hotel_cnt;
    }

    public BigDecimal getNoneed_appoint_hotel_cnt() {
        return noneed_appoint_hotel_cnt;
    }

    public void setNoneed_appoint_hotel_cnt(BigDecimal noneed_appoint_hotel_cnt) {
        this.noneed_appoint_hotel_cnt = noneed_appoint_hotel_cnt;
    }

    public BigDecimal getSpec_premit_hotel_cnt() {
        return spec_premit_hotel_cnt;
    }

    public void setSpec_premit_hotel_cnt(BigDecimal spec_premit_hotel_cnt) {
        this.spec_premit_hotel_cnt = spec_premit_hotel_cnt;
    }

    public BigDecimal getExpropriate_hotel_cnt() {
        return expropriate_hotel_cnt;
    }

    public void setExpropriate_hotel_cnt(BigDecimal expropriate_hotel_cnt) {
        this.expropriate_hotel_cnt = expropriate_hotel_cnt;
    }

    public BigDecimal getRp_abnorm_hotel_cnt() {
        return rp_abnorm_hotel_cnt;
    }

    public void setRp_abnorm_hotel_cnt(BigDecimal rp_abnorm_hotel_cnt) {
        this.rp_abnorm_hotel_cnt = rp_abnorm_hotel_cnt;
    }

    public BigDecimal getArrears_hotel_cnt() {
        return arrears_hotel_cnt;
    }

    public void setArrears_hotel_cnt(BigDecimal arrears_hotel_cnt) {
        this.arrears_hotel_cnt = arrears_hotel_cnt;
    }

    public BigDecimal getNogoods_hotel_cnt() {
        return nogoods_hotel_cnt;
    }

    public void setNogoods_hotel_cnt(BigDecimal nogoods_hotel_cnt) {
        this.nogoods_hotel_cnt = nogoods_hotel_cnt;
    }

    /**
     * Returns the raw number; turning it into a readable date is left to the caller.
     */
    public BigDecimal getEtl_dt() {
        return etl_dt;
    }

    public void setEtl_dt(BigDecimal etl_dt) {
        this.etl_dt = etl_dt;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
