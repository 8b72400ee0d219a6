/*
 * Request parameter object that gathers hotel, chain, query, room, folio, card, region and date
 * fields. The constructor overloads fill different subsets, and several copy one argument into
 * more than one field. Every instance also reads the signed-in user's account ID from a static on
 * MainActivity at construction.
 */
package com.norronor.portal.bean;

import com.norronor.portal.base.BaseBean;
import com.norronor.portal.ui.activity.MainActivity;

public class Competitor extends BaseBean {
    /**
     * Leaves every field unset except userAccountID, which the field initializer still fills.
     */
    public Competitor() {

    }

    /**
     * Uses the same value for hotelId and chainCode; new Competitor("H1") sets both to "H1".
     */
    public Competitor(String hotelId) {
        this.hotelId = hotelId;
        this.chainCode = hotelId;
    }

    /**
     * Overloaded with (String, String), so a literal null second argument is ambiguous and needs a
     * cast to Integer or String.
     */
    public Competitor(String chainCode, Integer queryType) {
        this.chainCode = chainCode;
        this.queryType = queryType;
    }


    /**
     * Also copies queryParam into updateParam and roomNo, so ("C1", "305") leaves all three as
     * "305"; changing one afterwards through its setter does not change the others.
     */
    public Competitor(String chainCode, String queryParam) {
        this.chainCode = chainCode;
        this.queryParam = queryParam;
        this.updateParam = queryParam;
        this.roomNo = queryParam;
    }

    /**
     * Does the same copying as the two-argument form, plus count and folioId.
     */
    public Competitor(String chainCode, String queryParam, Integer count, String folioId) {
        this.chainCode = chainCode;
        this.queryParam = queryParam;
        this.updateParam = queryParam;
        this.roomNo = queryParam;
        this.count = count;
        this.folioId = folioId;

    }

    /**
     * Leaves chainCode unset, unlike the single-argument form.
     */
    public Competitor(String hotelId, String competitorId, String date) {
        this.hotelId = hotelId;
        this.competitorId = competitorId;
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getLeadTime() {
        return leadTime;
    }

    public void setLeadTime(Integer leadTime) {
        this.leadTime = leadTime;
    }

    public String getBizDay() {
        return bizDay;
    }

    public void setBizDay(String bizDay) {
        this.bizDay = bizDay;
    }

    public Integer getRegionType() {
        return regionType;
    }

    public void setRegionType(Integer regionType) {
        this.regionType = regionType;
    }

    private String type;

    private Integer leadTime;

    private String bizDay;
    private Integer regionType;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getSalerCode() {
        return salerCode;
    }

    public void setSalerCode(String salerCode) {
        this.salerCode = salerCode;
    }

    private String cardNumber;
    private String salerCode;

    /**
     * Field initializers run in every constructor before its body, so MainActivity.mOneIdUserInfo
     * must be non-null whenever a Competitor is built, or construction throws
     * NullPointerException. The ID is read once and does not follow later changes to that static.
     */
    private String userAccountID = MainActivity.mOneIdUserInfo.getUserAccountID();

    private String remark;

    private String roomNo;

    private String updateParam;

    private String amount;

    private Integer count;
    private String folioId;

    private String queryParam;
    private String chainCode;
    private Integer queryType;

    private String hotelId;


    private String competitorId;
    private String date;


    private String regionId;

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    /**
     * A primitive int, so it is 0 when never set, while the other numeric fields are boxed and
     * stay null.
     */
    private int dateType;

    public String getUserAccountID() {
        return userAccountID;
    }

    public void setUserAccountID(String userAccountID) {
        this.userAccountID = userAccountID;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getUpdateParam() {
        return updateParam;
    }

    public void setUpdateParam(String updateParam) {
        this.updateParam = updateParam;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getFolioId() {
        return folioId;
    }

    public void setFolioId(String folioId) {
        this.folioId = folioId;
    }

    public String getQueryParam() {
        return queryParam;
    }

    public void setQueryParam(String queryParam) {
        this.queryParam = queryParam;
    }

    public String getChainCode() {
        return chainCode;
    }

    public Integer getQueryType() {
        return queryType;
    }

    public void setQueryType(Integer queryType) {
        this.queryType = queryType;
    }

    public void setChainCode(String chainCode) {
        this.chainCode = chainCode;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public String getCompetitorId() {
        return competitorId;
    }

    public void setCompetitorId(String competitorId) {
        this.competitorId = competitorId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
