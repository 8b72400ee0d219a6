/*
 * Serves as both request and reply. The two-argument constructor fills chainCode and typeNum and
 * leaves url null, while the no-argument constructor leaves all three null for filling through
 * setters.
 */
package com.norronor.portal.bean;

import com.norronor.portal.base.BaseBean;

/**
 * Asks for the configured link of one type (typeNum); the answer carries it in url.
 */
public class GetUrl extends BaseBean {

    public GetUrl() {
    }

    public GetUrl(String chainCode, String typeNum) {
        this.chainCode = chainCode;
        this.typeNum = typeNum;
    }

    private String chainCode;
    private String typeNum;
    private String url;

    public String getChainCode() {
        return chainCode;
    }

    public void setChainCode(String chainCode) {
        this.chainCode = chainCode;
    }

    public String getTypeNum() {
        return typeNum;
    }

    public void setTypeNum(String typeNum) {
        this.typeNum = typeNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
