/*
 * Parameter object extending BaseBean that adds only a user account ID, held as a String with a
 * plain getter and setter.
 */
package com.norronor.portal.bean.param;

import com.norronor.portal.base.BaseBean;

public class HotelChoiceParam extends BaseBean {
    private String userAccountID;

    public String getUserAccountID() {
        return userAccountID;
    }

    public void setUserAccountID(String userAccountID) {
        this.userAccountID = userAccountID;
    }

}
