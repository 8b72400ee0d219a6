/*
 * Request body naming a chain and a user account, with no no-argument constructor. Both arguments
 * are strings, so swapping them still compiles and sends the wrong values.
 */
package com.norronor.portal.bean;

import com.norronor.portal.base.BaseBean;

public class GetHomepageKeyTaskParam extends BaseBean {

    public GetHomepageKeyTaskParam(String chainCode, String userAccountID) {
        this.chainCode = chainCode;
        this.userAccountID = userAccountID;
    }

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
}
