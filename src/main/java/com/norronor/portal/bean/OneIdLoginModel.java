/*
 * Holds the session fields returned by a login step, together with an authCode: session ID,
 * refresh token, expiry time and user account ID. It shares those four fields with LoginBean but
 * carries no user details.
 */
package com.norronor.portal.bean;

public class OneIdLoginModel {
    /**
     * All values are Strings stored as given; nothing here validates them or parses expiredTime.
     */
    private String authCode;
    private String expiredTime;
    private String refreshSessionToken;
    private String sessionID;
    private String userAccountID;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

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

}
