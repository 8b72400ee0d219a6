/*
 * Describes the current room state for the homepage: a link plus a list of per-room-type DataBean
 * entries. Each entry names a room type by id and name and carries a flag and a set of counts,
 * most under a "Total" name and a few also under a name without it. All members are plain
 * accessors with no logic, so any arithmetic or null handling falls to the code that reads them.
 */
package com.norronor.portal.bean;

import java.util.List;

public class GetHomepageCurrentRoomMode {
    private String link;

    /**
     * Returns the stored list reference as is; it is null until setContent has been called.
     */
    public List<DataBean> getContent() {
        return content;
    }

    public void setContent(List<DataBean> content) {
        this.content = content;
    }

    private List<DataBean> content;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Static nested entry, one per room type, that can be created without an enclosing
     * GetHomepageCurrentRoomMode.
     */
    public static class DataBean{

        /**
         * A boxed Boolean, so it has three states: true, false and null when never set; its getter
         * uses the get prefix rather than is because the type is not primitive.
         */
        private Boolean roomNumFlag;
        private Integer roomTypeId;
        private String roomTypeName;
        /**
         * These counts are boxed Integer values; reading one that was never set into an int throws
         * NullPointerException.
         */
        private Integer bkingRmCountTotal;
        private Integer canOverBkingNumTotal;
        private Integer checkinRmCountTotal;
        private Integer leaveTodayCountTotal;
        private Integer onSaleCountTotal;
        private Integer overBookCountTotal;
        private Integer roomCountTotal;
        /**
         * sealRmCount has no "Total" counterpart in this class.
         */
        private Integer sealRmCount;
        private Integer stopSaleRmCountTotal;
        private Integer revBkingRmCountTotal;
        /**
         * Held as a String although stopSaleRmCountTotal and the other counts are Integer, so it
         * must be parsed before any arithmetic.
         */
        private String stopSaleRmCount;
        /**
         * roomCount, revBkingRmCount and onSaleCount sit beside roomCountTotal,
         * revBkingRmCountTotal and onSaleCountTotal; the class sets no relation between each pair,
         * so one can be set while the other stays null.
         */
        private Integer roomCount;
        private Integer revBkingRmCount;
        private Integer onSaleCount;

        public Integer getLeaveTodayCountTotal() {
            return leaveTodayCountTotal;
        }

        public void setLeaveTodayCountTotal(Integer leaveTodayCountTotal) {
            this.leaveTodayCountTotal = leaveTodayCountTotal;
        }

        public Integer getRevBkingRmCountTotal() {
            return revBkingRmCountTotal;
        }

        public void setRevBkingRmCountTotal(Integer revBkingRmCountTotal) {
            this.revBkingRmCountTotal = revBkingRmCountTotal;
        }

        public Integer getRevBkingRmCount() {
            return revBkingRmCount;
        }

        public void setRevBkingRmCount(Integer revBkingRmCount) {
            this.revBkingRmCount = revBkingRmCount;
        }

        public Integer getOnSaleCount() {
            return onSaleCount;
        }

        public void setOnSaleCount(Integer onSaleCount) {
            this.onSaleCount = onSaleCount;
        }

        public Integer getRoomTypeId() {
            return roomTypeId;
        }

        public void setRoomTypeId(Integer roomTypeId) {
            this.roomTypeId = roomTypeId;
        }

        public Boolean getRoomNumFlag() {
            return roomNumFlag;
        }

        public void setRoomNumFlag(Boolean roomNumFlag) {
            this.roomNumFlag = roomNumFlag;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
        }

        /**
         * Returns the raw String as stored; an empty or non-numeric value is not rejected here.
         */
        public String getStopSaleRmCount() {
            return stopSaleRmCount;
        }

        public void setStopSaleRmCount(String stopSaleRmCount) {
            this.stopSaleRmCount = stopSaleRmCount;
        }

        public Integer getBkingRmCountTotal() {
            return bkingRmCountTotal;
        }

        public void setBkingRmCountTotal(Integer bkingRmCountTotal) {
            this.bkingRmCountTotal = bkingRmCountTotal;
        }

        public Integer getCanOverBkingNumTotal() {
            return canOverBkingNumTotal;
        }

        public void setCanOverBkingNumTotal(Integer canOverBkingNumTotal) {
            this.canOverBkingNumTotal = canOverBkingNumTotal;
        }

        public Integer getCheckinRmCountTotal() {
            return checkinRmCountTotal;
        }

        public void setCheckinRmCountTotal(Integer checkinRmCountTotal) {
            this.checkinRmCountTotal = checkinRmCountTotal;
        }

        public Integer getOnSaleCountTotal() {
            return onSaleCountTotal;
        }

        public void setOnSaleCountTotal(Integer onSaleCountTotal) {
            this.onSaleCountTotal = onSaleCountTotal;
        }

        public Integer getOverBookCountTotal() {
            return overBookCountTotal;
        }

        public void setOverBookCountTotal(Integer overBookCountTotal) {
            this.overBookCountTotal = overBookCountTotal;
        }

        public Integer getRoomCountTotal() {
            return roomCountTotal;
        }

        public void setRoomCountTotal(Integer roomCountTotal) {
            this.roomCountTotal = roomCountTotal;
        }

        public Integer getSealRmCount() {
            return sealRmCount;
        }

        public void setSealRmCount(Integer sealRmCount) {
            this.sealRmCount = sealRmCount;
        }

        public Integer getStopSaleRmCountTotal() {
            return stopSaleRmCountTotal;
        }

        public void setStopSaleRmCountTotal(Integer stopSaleRmCountTotal) {
            this.stopSaleRmCountTotal = stopSaleRmCountTotal;
        }

        public Integer getRoomCount() {
            return roomCount;
        }

        public void setRoomCount(Integer roomCount) {
            this.roomCount = roomCount;
        }
    }
}
