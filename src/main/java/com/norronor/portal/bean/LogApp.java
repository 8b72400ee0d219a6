/*
 * Mutable holder of ten String values that together describe one logged app request, filled
 * through plain setters. Its toString renders every field for a log line. No field is checked or
 * defaulted, so unset ones stay null.
 */
package com.norronor.portal.bean;

/**
 * One request of the app as uploaded to /zc/log/app/interface.
 */
public class LogApp {

    /**
     * Writes all ten fields in declaration order. Every value, keyLength included, is wrapped in
     * single quotes, and a null field appears as 'null' inside them, so an unset value and the
     * text null look the same.
     */
    @Override
    public String toString() {
        return "LogApp{" +
                "clientIp='" + clientIp + '\'' +
                ", clientSystem='" + clientSystem + '\'' +
                ", data='" + data + '\'' +
                ", repsonse='" + repsonse + '\'' +
                ", type='" + type + '\'' +
                ", url='" + url + '\'' +
                ", keyLength='" + keyLength + '\'' +
                ", keyType='" + keyType + '\'' +
                ", appendSignString='" + appendSignString + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }

    private String clientIp;
    private String clientSystem;
    private String data;
    /**
     * The property is spelled repsonse in the field, both accessors and toString, so any
     * name-based mapping uses that spelling.
     */
    private String repsonse;
    private String type;
    private String url;
    /**
     * Held as text, so no numeric range is checked here.
     */
    private String keyLength;
    private String keyType;
    private String appendSignString;
    private String phone;

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getClientSystem() {
        return clientSystem;
    }

    public void setClientSystem(String clientSystem) {
        this.clientSystem = clientSystem;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getRepsonse() {
        return repsonse;
    }

    public void setRepsonse(String repsonse) {
        this.repsonse = repsonse;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKeyLength() {
        return keyLength;
    }

    public void setKeyLength(String keyLength) {
        this.keyLength = keyLength;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public String getAppendSignString() {
        return appendSignString;
    }

    public void setAppendSignString(String appendSignString) {
        this.appendSignString = appendSignString;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
