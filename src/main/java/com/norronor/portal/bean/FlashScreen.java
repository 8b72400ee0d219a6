/*
 * Holds one url string for the flash screen, null until set.
 */
package com.norronor.portal.bean;

public class FlashScreen {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
