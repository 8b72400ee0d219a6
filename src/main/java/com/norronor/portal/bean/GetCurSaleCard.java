/*
 * Card-sales summary that holds counts as boxed Integers, rates and their targets as BigDecimal,
 * and a link and an endofDay string. Values are stored and returned as given, with no calculation.
 */
package com.norronor.portal.bean;

import java.math.BigDecimal;

public class GetCurSaleCard {

    private String link;
    /**
     * This class neither computes nor checks cardCountTotal against the silver, golden and
     * centurion counts.
     */
    private Integer cardCountTotal;
    private Integer centurionCardCountTotal;
    /**
     * Kept as a string, unlike the long endofday in BreakfastChart; the getter here is
     * getEndofDay, with a capital D.
     */
    private String endofDay;
    private Integer goldenCardCountTotal;
    private BigDecimal roomSellingCardRate;
    /**
     * Boxed counts are null when unset, so unboxing thisMonthSellCardCount or sellCardMonthTarget
     * for a comparison then throws NullPointerException. For a ratio, int division of 30 by 40
     * gives 0, while BigDecimal division with a scale gives 0.75.
     */
    private Integer sellCardMonthTarget;
    private Integer silverCardCountTotal;
    private Integer thisMonthSellCardCount;
    private BigDecimal roomSellingCardRateTarget;
    /**
     * Rates, targets and monthly rates are all BigDecimal. Match a rate against its target with
     * compareTo, since equals also weighs scale: 0.8 and 0.80 differ under equals.
     */
    private BigDecimal  roomSellingCardRateMonth;
    private BigDecimal sellingCardRateFullingMonth;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Integer getCardCountTotal() {
        return cardCountTotal;
    }

    public void setCardCountTotal(Integer cardCountTotal) {
        this.cardCountTotal = cardCountTotal;
    }

    public Integer getCenturionCardCountTotal() {
        return centurionCardCountTotal;
    }

    public void setCenturionCardCountTotal(Integer centurionCardCountTotal) {
        this.centurionCardCountTotal = centurionCardCountTotal;
    }

    public String getEndofDay() {
        return endofDay;
    }

    public void setEndofDay(String endofDay) {
        this.endofDay = endofDay;
    }

    public Integer getGoldenCardCountTotal() {
        return goldenCardCountTotal;
    }

    public void setGoldenCardCountTotal(Integer goldenCardCountTotal) {
        this.goldenCardCountTotal = goldenCardCountTotal;
    }

    public BigDecimal getRoomSellingCardRate() {
        return roomSellingCardRate;
    }

    public void setRoomSellingCardRate(BigDecimal roomSellingCardRate) {
        this.roomSellingCardRate = roomSellingCardRate;
    }

    public Integer getSellCardMonthTarget() {
        return sellCardMonthTarget;
    }

    public void setSellCardMonthTarget(Integer sellCardMonthTarget) {
        this.sellCardMonthTarget = sellCardMonthTarget;
    }

    public Integer getSilverCardCountTotal() {
        return silverCardCountTotal;
    }

    public void setSilverCardCountTotal(Integer silverCardCountTotal) {
        this.silverCardCountTotal = silverCardCountTotal;
    }

    public Integer getThisMonthSellCardCount() {
        return thisMonthSellCardCount;
    }

    public void setThisMonthSellCardCount(Integer thisMonthSellCardCount) {
        this.thisMonthSellCardCount = thisMonthSellCardCount;
    }

    public BigDecimal getRoomSellingCardRateTarget() {
        return roomSellingCardRateTarget;
    }

    public void setRoomSellingCardRateTarget(BigDecimal roomSellingCardRateTarget) {
        this.roomSellingCardRateTarget = roomSellingCardRateTarget;
    }

    public BigDecimal getRoomSellingCardRateMonth() {
        return roomSellingCardRateMonth;
    }

    public void setRoomSellingCardRateMonth(BigDecimal roomSellingCardRateMonth) {
        this.roomSellingCardRateMonth = roomSellingCardRateMonth;
    }

    public BigDecimal getSellingCardRateFullingMonth() {
        return sellingCardRateFullingMonth;
    }

    public void setSellingCardRateFullingMonth(BigDecimal sellingCardRateFullingMonth) {
        this.sellingCardRateFullingMonth = sellingCardRateFullingMonth;
    }
}
