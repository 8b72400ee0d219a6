/*
 * Request body holding a phone, versionId, sessionId, userID and smsCode as independent Strings,
 * on top of whatever BaseBean adds. Every field is null until its setter runs, and nothing here
 * requires smsCode or phone to be present.
 */
package com.norronor.portal.bean;

import com.norronor.portal.base.BaseBean;

public class Login extends BaseBean {

    private String phone;
    private String versionId;
    private String sessionId;
    /**
     * The accessors keep the capital ID: getUserID and setUserID.
     */
    private String userID;
    // the SMS code of a code sign-in
    private String smsCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
