/*
 * Holds nine independent Strings for a WeChat binding or scan login, on top of whatever BaseBean
 * adds. Each one is null until set and none is checked here, so callers decide which of them a
 * given call needs.
 */
package com.norronor.portal.bean;

import com.norronor.portal.base.BaseBean;

/**
 * Body of the third-party (WeChat) binding and scan-login calls.
 */
public class Login3Mode extends BaseBean {

    private String userAccountID;
    private String clientSystem;
    private String phone;
    private String smsCode;
    /**
     * type is free text here, and no set of allowed values is enforced.
     */
    private String type;
    /**
     * unionID, openID and nickName use different casing from the unionid, openid and nickname
     * fields of WeiXinInfo, so values are copied between the two classes one setter at a time.
     */
    private String unionID;
    private String openID;
    private String authCode;
    private String nickName;

    public String getUserAccountID() {
        return userAccountID;
    }

    public void setUserAccountID(String userAccountID) {
        this.userAccountID = userAccountID;
    }

    public String getClientSystem() {
        return clientSystem;
    }

    public void setClientSystem(String clientSystem) {
        this.clientSystem = clientSystem;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnionID() {
        return unionID;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }

    public String getOpenID() {
        return openID;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
