/*
 * Carries one homepage business report as a plain value holder with no logic of its own: a set of
 * BigDecimal metrics, most paired with a same-named "Rate" field, an update time, a link and a
 * list of nested DataBean entries that each hold a begin date, an end date and a query type. Every
 * member is a field with a getter and setter that stores or returns the reference unchanged, so
 * nothing is validated, copied or computed here.
 */
package com.norronor.portal.bean;

import java.math.BigDecimal;
import java.util.List;

public class GetHomepageBusinessReportData {

    /**
     * Each metric field from here to roomSellingCardRatioRate is followed by a companion of the
     * same name plus "Rate"; both are BigDecimal and stay null until their setter is called.
     */
    private BigDecimal adr;
    private BigDecimal adrRate;
    private BigDecimal appBookingRatio;
    private BigDecimal appBookingRatioRate;
    private BigDecimal occ;
    private BigDecimal occRate;
    private BigDecimal revPAR;
    private BigDecimal revPARRate;
    private BigDecimal roomSellingCardRatio;
    private BigDecimal roomSellingCardRatioRate;
    private BigDecimal turnover;
    private BigDecimal turnoverRate;
    /**
     * Held as a String, so no date parsing or format check happens here.
     */
    private String updateTime;
    /**
     * officialRate and centerRate have no base metric field beside them, unlike the pairs above.
     */
    private BigDecimal officialRate;
    private BigDecimal centerRate;

    private String link;

    /**
     * Returns the stored list itself, so changes made through it are visible to this object; it is
     * null until setContent is called.
     */
    public List<DataBean> getContent() {
        return content;
    }

    public void setContent(List<DataBean> content) {
        this.content = content;
    }

    /**
     * Declared after its accessors; Java instance fields are visible to all methods regardless of
     * position.
     */
    private List<DataBean> content;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public BigDecimal getAdr() {
        return adr;
    }

    public void setAdr(BigDecimal adr) {
        this.adr = adr;
    }

    public BigDecimal getAdrRate() {
        return adrRate;
    }

    public void setAdrRate(BigDecimal adrRate) {
        this.adrRate = adrRate;
    }

    public BigDecimal getAppBookingRatio() {
        return appBookingRatio;
    }

    public void setAppBookingRatio(BigDecimal appBookingRatio) {
        this.appBookingRatio = appBookingRatio;
    }

    public BigDecimal getAppBookingRatioRate() {
        return appBookingRatioRate;
    }

    public void setAppBookingRatioRate(BigDecimal appBookingRatioRate) {
        this.appBookingRatioRate = appBookingRatioRate;
    }

    public BigDecimal getOcc() {
        return occ;
    }

    public void setOcc(BigDecimal occ) {
        this.occ = occ;
    }

    public BigDecimal getOccRate() {
        return occRate;
    }

    public void setOccRate(BigDecimal occRate) {
        this.occRate = occRate;
    }

    public BigDecimal getRevPAR() {
        return revPAR;
    }

    public void setRevPAR(BigDecimal revPAR) {
        this.revPAR = revPAR;
    }

    public BigDecimal getRevPARRate() {
        return revPARRate;
    }

    public void setRevPARRate(BigDecimal revPARRate) {
        this.revPARRate = revPARRate;
    }

    public BigDecimal getRoomSellingCardRatio() {
        return roomSellingCardRatio;
    }

    public void setRoomSellingCardRatio(BigDecimal roomSellingCardRatio) {
        this.roomSellingCardRatio = roomSellingCardRatio;
    }

    public BigDecimal getRoomSellingCardRatioRate() {
        return roomSellingCardRatioRate;
    }

    public void setRoomSellingCardRatioRate(BigDecimal roomSellingCardRatioRate) {
        this.roomSellingCardRatioRate = roomSellingCardRatioRate;
    }

    public BigDecimal getTurnover() {
        return turnover;
    }

    public void setTurnover(BigDecimal turnover) {
        this.turnover = turnover;
    }

    public BigDecimal getTurnoverRate() {
        return turnoverRate;
    }

    public void setTurnoverRate(BigDecimal turnoverRate) {
        this.turnoverRate = turnoverRate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public BigDecimal getCenterRate() {
        return centerRate;
    }

    public void setCenterRate(BigDecimal centerRate) {
        this.centerRate = centerRate;
    }

    public BigDecimal getOfficialRate() {
        return officialRate;
    }

    public void setOfficialRate(BigDecimal officialRate) {
        this.officialRate = officialRate;
    }

    /**
     * Static nested class, so an entry can be created without an instance of the enclosing report.
     */
    public static class DataBean{

        /**
         * beginDate and endDate are boxed Long values, so they can be null, and unboxing a missing
         * one into a long throws NullPointerException.
         */
        private Long beginDate;
        /**
         * Integer query type; its allowed values are not checked anywhere in this class.
         */
        private Integer queryType;
        private Long endDate;

        public Integer getQueryType() {
            return queryType;
        }

        public void setQueryType(Integer queryType) {
            this.queryType = queryType;
        }

        public Long getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(Long beginDate) {
            this.beginDate = beginDate;
        }

        public Long getEndDate() {
            return endDate;
        }

        public void setEndDate(Long endDate) {
            this.endDate = endDate;
        }
    }
}
