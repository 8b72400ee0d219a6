/*
 * Carries QR-code verification data: validity times and chain code as strings, a coupon code list
 * with one selected coupon code, a member code and an int idType.
 */
package com.norronor.portal.bean;

import com.norronor.portal.base.BaseBean;

import java.util.List;

public class CoffeeVerifyQRCode extends BaseBean {

    private String validTime;
    private String chainCode;
    private String invalidTime;
    private List<String> couponCodeList;
    private String couponCode;

    private String memberCode;

    /**
     * A primitive int, so it reads 0 until set.
     */
    private int idType;

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getChainCode() {
        return chainCode;
    }

    public void setChainCode(String chainCode) {
        this.chainCode = chainCode;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public List<String> getCouponCodeList() {
        return couponCodeList;
    }

    public void setCouponCodeList(List<String> couponCodeList) {
        this.couponCodeList = couponCodeList;
        // Selects the first coupon as couponCode, so ["A", "B"] gives "A". A null or empty list
        // leaves any earlier couponCode unchanged, and a later setCouponCode call overrides the
        // choice.
        if (couponCodeList != null && couponCodeList.size() > 0) {
            this.couponCode = couponCodeList.get(0);
        }
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
}
