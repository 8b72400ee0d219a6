/*
 * Holds a competitor goods answer: a url and a list of per-room rows, each with rank, disparity,
 * room name, old and new price and a date. All row fields are boxed, so a present zero can be told
 * apart from a missing value; a rankNumber of 0 differs from null.
 */
package com.norronor.portal.bean;

import java.util.List;

/**
 * Response holding a url plus a list of per-room rows. The list stays null when absent.
 */
public class CompetitorGoods {

    private String url;
    private List<DataBean> competitorGoodsDataRPS;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the held list itself, not a copy, so edits through it change this object.
     */
    public List<DataBean> getCompetitorGoodsDataRPS() {
        return competitorGoodsDataRPS;
    }

    public void setCompetitorGoodsDataRPS(List<DataBean> competitorGoodsDataRPS) {
        this.competitorGoodsDataRPS = competitorGoodsDataRPS;
    }

    public static class DataBean {

        /**
         * Every field is boxed and may be null, and unboxing a null one throws
         * NullPointerException. Compare the Integers with equals, because == compares identity
         * outside the small cached range.
         */
        private Integer rankNumber;
        private Integer disparity;
        private String roomName;
        private Integer olderPrice;
        /**
         * olderPrice and newPrice are separate boxes. A difference needs both to be non-null
         * before subtracting, e.g. 320 and 300 give 20.
         */
        private Integer newPrice;
        /**
         * Boxed Long, so an absent value is null rather than 0.
         */
        private Long date;

        public Integer getRankNumber() {
            return rankNumber;
        }

        public void setRankNumber(Integer rankNumber) {
            this.rankNumber = rankNumber;
        }

        public Integer getDisparity() {
            return disparity;
        }

        public void setDisparity(Integer disparity) {
            this.disparity = disparity;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public Integer getOlderPrice() {
            return olderPrice;
        }

        public void setOlderPrice(Integer olderPrice) {
            this.olderPrice = olderPrice;
        }

        public Integer getNewPrice() {
            return newPrice;
        }

        public void setNewPrice(Integer newPrice) {
            this.newPrice = newPrice;
        }

        public Long getDate() {
            return date;
        }

        /**
         * Stores the box as given; passing null clears the date.
         */
        public void setDate(Long date) {
            this.date = date;
        }
    }
}
