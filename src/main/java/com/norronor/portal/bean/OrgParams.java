/*
 * Groups hotel and organization attributes into one object of String fields, each with a plain
 * getter and setter: status, type name, budget, brand name, management status and manager
 * appointment type.
 */
package com.norronor.portal.bean;

public class OrgParams {
    /**
     * Every field starts as null; nothing here supplies defaults or checks values.
     */
    private String hotelStatus;//门店状态
    private String hotelTypeName;
    /**
     * budget is a String rather than a number, so it must be parsed before any arithmetic or
     * comparison, and an unset value reads as null.
     */
    private String budget;//预算
    private String hotelBrandName;
    private String hotelManageStatus;//经营状态
    private String managerAppointType;//任命类型

    public String getHotelStatus() {
        return hotelStatus;
    }

    public void setHotelStatus(String hotelStatus) {
        this.hotelStatus = hotelStatus;
    }

    public String getHotelTypeName() {
        return hotelTypeName;
    }

    public void setHotelTypeName(String hotelTypeName) {
        this.hotelTypeName = hotelTypeName;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getHotelBrandName() {
        return hotelBrandName;
    }

    public void setHotelBrandName(String hotelBrandName) {
        this.hotelBrandName = hotelBrandName;
    }

    public String getHotelManageStatus() {
        return hotelManageStatus;
    }

    public void setHotelManageStatus(String hotelManageStatus) {
        this.hotelManageStatus = hotelManageStatus;
    }

    public String getManagerAppointType() {
        return managerAppointType;
    }

    public void setManagerAppointType(String managerAppointType) {
        this.managerAppointType = managerAppointType;
    }

}
