/*
 * Carries the result of a login: the session ID, a refresh token, an expiry time and the user
 * account ID, plus an OneIdUserInfo object with the user's details. It has the same session fields
 * as OneIdLoginModel but adds userInfo and has no authCode.
 */
package com.norronor.portal.bean;

public class LoginBean {
    /**
     * expiredTime is kept as a String, so any comparison with the clock needs parsing first.
     */
    private String expiredTime;
    private String refreshSessionToken;
    private String sessionID;
    private String userAccountID;
    private OneIdUserInfo userInfo;

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getRefreshSessionToken() {
        return refreshSessionToken;
    }

    public void setRefreshSessionToken(String refreshSessionToken) {
        this.refreshSessionToken = refreshSessionToken;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getUserAccountID() {
        return userAccountID;
    }

    public void setUserAccountID(String userAccountID) {
        this.userAccountID = userAccountID;
    }

    public OneIdUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(OneIdUserInfo userInfo) {
        this.userInfo = userInfo;
    }

}
