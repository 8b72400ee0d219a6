/*
 * Holds one room's folio id, room number, coupon count and guest list as plain fields, with a
 * nested Guest class holding each name.
 */
package com.norronor.portal.bean;

import java.util.List;

/**
 * Breakfast coupons of one room: how many are left and who stays there.
 */
public class BreakfastInfo {

    private String folioId;
    private String roomNo;
    /**
     * A primitive, so an absent value reads as 0.
     */
    private int count;
    /**
     * Null, not empty, when no list has been set.
     */
    private List<Guest> guestList;

    public String getFolioId() {
        return folioId;
    }

    public void setFolioId(String folioId) {
        this.folioId = folioId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Guest> getGuestList() {
        return guestList;
    }

    public void setGuestList(List<Guest> guestList) {
        this.guestList = guestList;
    }

    public static class Guest {

        private String guestName;

        public String getGuestName() {
            return guestName;
        }

        public void setGuestName(String guestName) {
            this.guestName = guestName;
        }
    }
}
