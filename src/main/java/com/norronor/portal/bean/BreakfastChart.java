/*
 * Plain data holder for breakfast statistics: the counts are strings, endofday is a long, and no
 * field is derived from another.
 */
package com.norronor.portal.bean;

public class BreakfastChart {
    /**
     * Counts are text, so arithmetic needs parsing; for example, Integer.parseInt("12") gives 12,
     * while null or non-numeric text throws NumberFormatException.
     */
    private String buyTotalCount;
    private String checkinMebCount;
    /**
     * A primitive long, so an unset value reads as 0 rather than null, unlike the string fields.
     */
    private long endofday;
    private String equityTotalCount;
    private String freeCount;
    private String presentedTotalCount;
    private String unusedTotalCount;
    private String usedTotalCount;

    public String getFreeCount() {
        return freeCount;
    }

    public void setFreeCount(String freeCount) {
        this.freeCount = freeCount;
    }

    public String getBuyTotalCount() {
        return buyTotalCount;
    }

    public void setBuyTotalCount(String buyTotalCount) {
        this.buyTotalCount = buyTotalCount;
    }

    public String getPresentedTotalCount() {
        return presentedTotalCount;
    }

    public void setPresentedTotalCount(String presentedTotalCount) {
        this.presentedTotalCount = presentedTotalCount;
    }

    public String getEquityTotalCount() {
        return equityTotalCount;
    }

    public void setEquityTotalCount(String equityTotalCount) {
        this.equityTotalCount = equityTotalCount;
    }

    public String getCheckinMebCount() {
        return checkinMebCount;
    }

    public void setCheckinMebCount(String checkinMebCount) {
        this.checkinMebCount = checkinMebCount;
    }

    public String getUsedTotalCount() {
        return usedTotalCount;
    }

    public void setUsedTotalCount(String usedTotalCount) {
        this.usedTotalCount = usedTotalCount;
    }

    public String getUnusedTotalCount() {
        return unusedTotalCount;
    }

    public void setUnusedTotalCount(String unusedTotalCount) {
        this.unusedTotalCount = unusedTotalCount;
    }

    public long getEndofday() {
        return endofday;
    }

    public void setEndofday(long endofday) {
        this.endofday = endofday;
    }
}
