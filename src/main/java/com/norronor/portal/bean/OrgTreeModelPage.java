/*
 * One page of organisation child nodes with a total. content stays null until set, while total is
 * a primitive int that reads 0 if never set.
 */
package com.norronor.portal.bean;

import java.util.List;

public class OrgTreeModelPage {

    private List<OrgTreeModel.ChildrenBean> content;
    private int total;

    public List<OrgTreeModel.ChildrenBean> getContent() {
        return content;
    }

    public void setContent(List<OrgTreeModel.ChildrenBean> content) {
        this.content = content;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
