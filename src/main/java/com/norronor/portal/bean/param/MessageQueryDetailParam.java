/*
 * Request body that adds a categoryCode and a userAccountID to BaseBean. categoryCode is a String
 * like the field of the same name in NotifyMessage, so a push's value can be passed straight in.
 */
package com.norronor.portal.bean.param;

import com.norronor.portal.base.BaseBean;

public class MessageQueryDetailParam extends BaseBean {

    private String categoryCode;
    private String userAccountID;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getUserAccountID() {
        return userAccountID;
    }

    public void setUserAccountID(String userAccountID) {
        this.userAccountID = userAccountID;
    }
}
