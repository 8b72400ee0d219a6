/*
 * Holds the appSecret String and its expiry time as a primitive long.
 */
package com.norronor.portal.bean;

/**
 * Answer of /authorize/client/token: the secret that signs every request, and when it
 * expires (epoch milliseconds).
 */
public class RefreshModel {

    private String appSecret;
    /**
     * Defaults to 0 when never set, which lies before any current epoch-millisecond clock reading.
     */
    private long expireTime;

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
