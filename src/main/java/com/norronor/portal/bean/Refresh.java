/*
 * Request body that adds one refreshSessionToken String to BaseBean. The token stays null until
 * set and is not checked here.
 */
package com.norronor.portal.bean;

import com.norronor.portal.base.BaseBean;

public class Refresh extends BaseBean {

    private String refreshSessionToken;

    public String getRefreshSessionToken() {
        return refreshSessionToken;
    }

    public void setRefreshSessionToken(String refreshSessionToken) {
        this.refreshSessionToken = refreshSessionToken;
    }
}
