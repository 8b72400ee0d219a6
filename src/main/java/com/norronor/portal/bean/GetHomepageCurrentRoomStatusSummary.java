/*
 * Request body carrying only the chain code. As a BaseBean it is Serializable, and it has no
 * no-argument constructor.
 */
package com.norronor.portal.bean;

import com.norronor.portal.base.BaseBean;

public class GetHomepageCurrentRoomStatusSummary extends BaseBean {

    public GetHomepageCurrentRoomStatusSummary(String chainCode) {
        this.chainCode = chainCode;
    }

    private String chainCode;

    public String getChainCode() {
        return chainCode;
    }

    public void setChainCode(String chainCode) {
        this.chainCode = chainCode;
    }
}
