/*
 * Mutable holder for the user's last organisation or hotel choice, with only plain getters and
 * setters and no logic. A new instance has h5SelectCondition false and every reference field null,
 * and nothing here keeps the single-hotel fields and the group fields consistent with orgType.
 */
package com.norronor.portal.bean;

import java.util.List;

/**
 * The organisation or hotel the user last chose. orgType "SHOP" means one hotel (hotelId,
 * hotelName); any other type is a group of hotels (orgId, orgName, hotelIdList).
 */
public class HotelChoice {

    private boolean h5SelectCondition;
    /**
     * Changing orgType leaves the fields of the other shape untouched, so a stale hotelId or orgId
     * can remain after a switch.
     */
    private String orgType;
    private String orgId;
    private String orgName;
    /**
     * Kept by reference: setHotelIdList stores the caller's list itself, so later changes to that
     * list show through getHotelIdList.
     */
    private List<String> hotelIdList;
    private String hotelId;
    private String hotelName;
    private OrgParams orgParams;

    public boolean isH5SelectCondition() {
        return h5SelectCondition;
    }

    public void setH5SelectCondition(boolean h5SelectCondition) {
        this.h5SelectCondition = h5SelectCondition;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public List<String> getHotelIdList() {
        return hotelIdList;
    }

    public void setHotelIdList(List<String> hotelIdList) {
        this.hotelIdList = hotelIdList;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public OrgParams getOrgParams() {
        return orgParams;
    }

    public void setOrgParams(OrgParams orgParams) {
        this.orgParams = orgParams;
    }
}
