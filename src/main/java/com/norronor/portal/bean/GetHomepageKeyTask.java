/*
 * Holds six homepage task entries, each as an Integer count paired with a String URI whose field
 * name adds "Uri" to the count's name, for example nkzs and nkzsUri. Only plain accessors are
 * present.
 */
package com.norronor.portal.bean;

public class GetHomepageKeyTask {

    /**
     * The URI strings are returned exactly as stored; no format or emptiness check happens here.
     */
    private String nrwUri;
    private String nkzsUri;
    private String wfdpUri;
    private String yrwUri;
    private String rrwUri;
    private String zrwUri;

    /**
     * Counts are boxed Integer values, so a count that was never set reads as null rather than
     * zero, and unboxing it throws NullPointerException.
     */
    private Integer nkzs;
    private Integer nrw;
    private Integer wfdp;
    private Integer yrw;
    private Integer rrw;
    private Integer zrw;

    public String getNkzsUri() {
        return nkzsUri;
    }

    public void setNkzsUri(String nkzsUri) {
        this.nkzsUri = nkzsUri;
    }

    /**
     * Returns null, not zero, when no count was set.
     */
    public Integer getNkzs() {
        return nkzs;
    }

    public void setNkzs(Integer nkzs) {
        this.nkzs = nkzs;
    }

    public String getNrwUri() {
        return nrwUri;
    }

    public void setNrwUri(String nrwUri) {
        this.nrwUri = nrwUri;
    }

    public String getRrwUri() {
        return rrwUri;
    }

    public void setRrwUri(String rrwUri) {
        this.rrwUri = rrwUri;
    }

    public String getWfdpUri() {
        return wfdpUri;
    }

    public void setWfdpUri(String wfdpUri) {
        this.wfdpUri = wfdpUri;
    }

    public String getYrwUri() {
        return yrwUri;
    }

    public void setYrwUri(String yrwUri) {
        this.yrwUri = yrwUri;
    }

    public String getZrwUri() {
        return zrwUri;
    }

    public void setZrwUri(String zrwUri) {
        this.zrwUri = zrwUri;
    }

    public Integer getNrw() {
        return nrw;
    }

    public void setNrw(Integer nrw) {
        this.nrw = nrw;
    }

    public Integer getRrw() {
        return rrw;
    }

    public void setRrw(Integer rrw) {
        this.rrw = rrw;
    }

    public Integer getWfdp() {
        return wfdp;
    }

    public void setWfdp(Integer wfdp) {
        this.wfdp = wfdp;
    }

    public Integer getYrw() {
        return yrw;
    }

    public void setYrw(Integer yrw) {
        this.yrw = yrw;
    }

    public Integer getZrw() {
        return zrw;
    }

    public void setZrw(Integer zrw) {
        this.zrw = zrw;
    }
}
