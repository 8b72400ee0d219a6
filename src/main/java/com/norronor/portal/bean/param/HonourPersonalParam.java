/*
 * Request body that adds bizday, hotelId and userid Strings to BaseBean. bizday is stored as plain
 * text and no date format is checked here. userid is spelled in lower case, unlike userId in other
 * classes.
 */
package com.norronor.portal.bean.param;

import com.norronor.portal.base.BaseBean;

public class HonourPersonalParam extends BaseBean {

    private String bizday;
    private String hotelId;
    private String userid;

    public String getBizday() {
        return bizday;
    }

    public void setBizday(String bizday) {
        this.bizday = bizday;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
