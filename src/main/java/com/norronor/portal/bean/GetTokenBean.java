/*
 * Holds the two string fields of a token request. The constructor takes appId first and deviceId
 * second, and stores deviceId exactly as given, so any encryption happens before construction.
 */
package com.norronor.portal.bean;

import com.norronor.portal.base.BaseBean;

/**
 * Body of /authorize/client/token: the app id and the RSA-encrypted device id.
 */
public class GetTokenBean extends BaseBean {

    public GetTokenBean(String appId, String deviceId) {
        this.appId = appId;
        this.deviceId = deviceId;
    }

    private String appId;
    private String deviceId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
