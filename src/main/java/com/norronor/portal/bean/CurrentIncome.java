/*
 * Holds income figures for the current period. Monthly values and targets are BigDecimal, and
 * realTimeAdr, realTimeIncome, realTimeOcc and realTimeRevpar are strings; realTimeFullingRate is
 * the one real-time BigDecimal.
 */
package com.norronor.portal.bean;

import java.math.BigDecimal;

public class CurrentIncome {

    /**
     * BigDecimal.equals also compares scale, so 0.5 and 0.50 are unequal; compareTo returns 0 for
     * them and is the way to compare these values.
     */
    private BigDecimal adrMonth;//月平均房价
    private BigDecimal incomeMonth;
    /**
     * incomeTarget and incomeTargetMonth are set independently, and nothing here derives one from
     * the other.
     */
    private BigDecimal incomeTarget;
    private BigDecimal incomeTargetMonth;
    private BigDecimal occMonth;
    /**
     * Real-time values kept as text pass through unchanged; converting one needs new
     * BigDecimal(text), which throws NumberFormatException on non-numeric text.
     */
    private String realTimeAdr;
    /**
     * The only real-time field typed BigDecimal, so code that treats the real-time group alike
     * must handle this one separately.
     */
    private BigDecimal realTimeFullingRate;
    private String realTimeIncome;
    private String realTimeOcc;
    private String realTimeRevpar;
    private BigDecimal revparMonth;//月房均收益
    private BigDecimal fullingRateMonth;//当月入住率

    public BigDecimal getAdrMonth() {
        return adrMonth;
    }

    public void setAdrMonth(BigDecimal adrMonth) {
        this.adrMonth = adrMonth;
    }

    public BigDecimal getIncomeMonth() {
        return incomeMonth;
    }

    public void setIncomeMonth(BigDecimal incomeMonth) {
        this.incomeMonth = incomeMonth;
    }

    public BigDecimal getIncomeTarget() {
        return incomeTarget;
    }

    public void setIncomeTarget(BigDecimal incomeTarget) {
        this.incomeTarget = incomeTarget;
    }

    public BigDecimal getIncomeTargetMonth() {
        return incomeTargetMonth;
    }

    public void setIncomeTargetMonth(BigDecimal incomeTargetMonth) {
        this.incomeTargetMonth = incomeTargetMonth;
    }

    public BigDecimal getOccMonth() {
        return occMonth;
    }

    public void setOccMonth(BigDecimal occMonth) {
        this.occMonth = occMonth;
    }

    public String getRealTimeAdr() {
        return realTimeAdr;
    }

    public void setRealTimeAdr(String realTimeAdr) {
        this.realTimeAdr = realTimeAdr;
    }

    public BigDecimal getRealTimeFullingRate() {
        return realTimeFullingRate;
    }

    public void setRealTimeFullingRate(BigDecimal realTimeFullingRate) {
        this.realTimeFullingRate = realTimeFullingRate;
    }

    public String getRealTimeIncome() {
        return realTimeIncome;
    }

    public void setRealTimeIncome(String realTimeIncome) {
        this.realTimeIncome = realTimeIncome;
    }

    public String getRealTimeOcc() {
        return realTimeOcc;
    }

    public void setRealTimeOcc(String realTimeOcc) {
        this.realTimeOcc = realTimeOcc;
    }

    public String getRealTimeRevpar() {
        return realTimeRevpar;
    }

    public void setRealTimeRevpar(String realTimeRevpar) {
        this.realTimeRevpar = realTimeRevpar;
    }

    public BigDecimal getRevparMonth() {
        return revparMonth;
    }

    public void setRevparMonth(BigDecimal revparMonth) {
        this.revparMonth = revparMonth;
    }

    public BigDecimal getFullingRateMonth() {
        return fullingRateMonth;
    }

    public void setFullingRateMonth(BigDecimal fullingRateMonth) {
        this.fullingRateMonth = fullingRateMonth;
    }
}
