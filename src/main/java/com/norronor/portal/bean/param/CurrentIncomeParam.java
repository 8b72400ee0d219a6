/*
 * Request parameters that add a date type, a chain code and a user account ID to the members
 * BaseBean supplies.
 */
package com.norronor.portal.bean.param;

import com.norronor.portal.base.BaseBean;

public class CurrentIncomeParam extends BaseBean {
    /**
     * dateType is a primitive int, so it is 0 unless set.
     */
    private int dateType;
    private String chainCode;
    private String userAccountID;

    public String getChainCode() {
        return chainCode;
    }

    public void setChainCode(String chainCode) {
        this.chainCode = chainCode;
    }

    public String getUserAccountID() {
        return userAccountID;
    }

    public void setUserAccountID(String userAccountID) {
        this.userAccountID = userAccountID;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }
}
