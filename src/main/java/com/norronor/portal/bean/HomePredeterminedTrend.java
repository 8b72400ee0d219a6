/*
 * Holds a hotel id, a business day, a history list and a link for the homepage trend, with plain
 * accessors only.
 */
package com.norronor.portal.bean;

import com.alibaba.fastjson.JSONArray;

public class HomePredeterminedTrend {

    private String hotelId;
    private String bizDay;
    /**
     * Kept as an untyped fastjson JSONArray, so the element structure is not fixed by this class
     * and readers must pick fields out of each element themselves.
     */
    private JSONArray hotelFlowPaceHisList;
    private String link;

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public String getBizDay() {
        return bizDay;
    }

    public void setBizDay(String bizDay) {
        this.bizDay = bizDay;
    }

    public JSONArray getHotelFlowPaceHisList() {
        return hotelFlowPaceHisList;
    }

    public void setHotelFlowPaceHisList(JSONArray hotelFlowPaceHisList) {
        this.hotelFlowPaceHisList = hotelFlowPaceHisList;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
