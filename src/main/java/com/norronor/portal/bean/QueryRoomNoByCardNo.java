/*
 * Holds a single roomNo String, which is null until set.
 */
package com.norronor.portal.bean;

public class QueryRoomNoByCardNo {

    private String roomNo;

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }
}
