/*
 * Holds one user's leaderboard standing as plain fields, each with a getter and setter and no
 * logic: several rank numbers, a competition point total, a level code and name, a next-level mark
 * and reward amounts. Nothing here computes or checks a value, so readers get back exactly what
 * was last set.
 */
package com.norronor.portal.bean;

import java.math.BigDecimal;

/**
 * 排行榜个人荣誉
 */
public class HonourPersonal {
    /**
     * Rank and point fields are boxed Integer, so an unset one reads as null rather than 0 and
     * must be null-checked before it is unboxed into an int.
     */
    private Integer collectRank;//总获客排名
    private String levelCode;
    private String levelName;
    /**
     * Unlike the boxed ranks, nextLevelMark is a primitive int, so an object that never had it set
     * reports 0, which cannot be told apart from a real 0.
     */
    private int nextLevelMark;
    /**
     * Reward amounts use BigDecimal to keep exact decimal values; ticketMoney below is a String
     * instead, so it must be parsed before any arithmetic.
     */
    private BigDecimal paIdMoney;//转介绍返佣(奖励金)
    private Integer pillowRank;
    private Integer racePoint;//总竞赛积分
    private Integer salesCardRank;
    private Integer status;
    private String ticketMoney;
    private BigDecimal upGradeMoney;//升级； 奖励金
    private Integer upGradeRank;
    private String userId;

    public Integer getPillowRank() {
        return pillowRank;
    }

    public void setPillowRank(Integer pillowRank) {
        this.pillowRank = pillowRank;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getCollectRank() {
        return collectRank;
    }

    public void setCollectRank(Integer collectRank) {
        this.collectRank = collectRank;
    }

    public Integer getRacePoint() {
        return racePoint;
    }

    public void setRacePoint(Integer racePoint) {
        this.racePoint = racePoint;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getSalesCardRank() {
        return salesCardRank;
    }

    public void setSalesCardRank(Integer salesCardRank) {
        this.salesCardRank = salesCardRank;
    }

    public Integer getUpGradeRank() {
        return upGradeRank;
    }

    public void setUpGradeRank(Integer upGradeRank) {
        this.upGradeRank = upGradeRank;
    }

    public BigDecimal getPaIdMoney() {
        return paIdMoney;
    }

    public void setPaIdMoney(BigDecimal paIdMoney) {
        this.paIdMoney = paIdMoney;
    }

    public BigDecimal getUpGradeMoney() {
        return upGradeMoney;
    }

    public void setUpGradeMoney(BigDecimal upGradeMoney) {
        this.upGradeMoney = upGradeMoney;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public int getNextLevelMark() {
        return nextLevelMark;
    }

    public void setNextLevelMark(int nextLevelMark) {
        this.nextLevelMark = nextLevelMark;
    }

    public String getTicketMoney() {
        return ticketMoney;
    }

    public void setTicketMoney(String ticketMoney) {
        this.ticketMoney = ticketMoney;
    }
}
