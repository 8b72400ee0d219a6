/*
 * Request body that pairs an id with a type String on top of BaseBean. Both are null until set,
 * and type is not checked against any fixed set of values.
 */
package com.norronor.portal.bean.param;

import com.norronor.portal.base.BaseBean;

public class MarketMsgStateUpdateParam extends BaseBean {

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
