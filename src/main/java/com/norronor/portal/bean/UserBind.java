/*
 * Holds a success flag, false by default, and an authCode String. The flag's getter is getSuccess
 * rather than isSuccess.
 */
package com.norronor.portal.bean;

public class UserBind {

    private boolean success;
    private String authCode;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
