/*
 * Holds a hotel's sale-card answer: a status, a detail link, a Base64 image and, where needed, the
 * salespeople to choose from. DataBean is one salesperson entry of userInfoList.
 */
package com.norronor.portal.bean;

import java.util.List;

/**
 * The WeChat sale-card QR code of a hotel. status 1 or more has a code (linkImg, Base64);
 * above 1 a salesperson has to be picked from userInfoList first.
 */
public class SaleCardCode {

    /**
     * Boxed Integer that is null when absent. A null matches neither status case, and comparing it
     * with a number unboxes it and throws NullPointerException.
     */
    private Integer status;
    private String detailLink;
    private String linkImg;
    /**
     * Kept by reference and null until set, so callers must check it before picking an entry.
     */
    private List<DataBean> userInfoList;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDetailLink() {
        return detailLink;
    }

    public void setDetailLink(String detailLink) {
        this.detailLink = detailLink;
    }

    public String getLinkImg() {
        return linkImg;
    }

    public void setLinkImg(String linkImg) {
        this.linkImg = linkImg;
    }

    public List<DataBean> getUserInfoList() {
        return userInfoList;
    }

    public void setUserInfoList(List<DataBean> userInfoList) {
        this.userInfoList = userInfoList;
    }

    public static class DataBean {

        private String salerCode;
        private String employeeName;

        public String getSalerCode() {
            return salerCode;
        }

        public void setSalerCode(String salerCode) {
            this.salerCode = salerCode;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }
    }
}
