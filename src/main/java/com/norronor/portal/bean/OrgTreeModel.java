/*
 * Models one node of an organisation tree and, through ParameterBean, the request that asks for
 * such nodes. ChildrenBean inherits every field of OrgTreeModel, so each child can carry its own
 * children, and this class places no bound on the depth. OrgTreeModelPage reuses ChildrenBean as
 * the item type of a page.
 */
package com.norronor.portal.bean;

import java.util.List;

/**
 * A node of the user's organisation tree; the app also keeps the chosen one as JSON under
 * the "organization" preference.
 */
public class OrgTreeModel {

    private String organizationID;
    private String organizationName;
    /**
     * Boxed Integer: it is null when never set, and unboxing that null into an int throws
     * NullPointerException.
     */
    private Integer hotelNum;
    /**
     * The casing hotelIDlist runs through its accessors, getHotelIDlist and setHotelIDlist.
     */
    private List<String> hotelIDlist;
    /**
     * Code that walks the tree must handle both a null children list and an empty one.
     */
    private List<ChildrenBean> children;

    public String getOrganizationID() {
        return organizationID;
    }

    public void setOrganizationID(String organizationID) {
        this.organizationID = organizationID;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public Integer getHotelNum() {
        return hotelNum;
    }

    public void setHotelNum(Integer hotelNum) {
        this.hotelNum = hotelNum;
    }

    public List<String> getHotelIDlist() {
        return hotelIDlist;
    }

    public void setHotelIDlist(List<String> hotelIDlist) {
        this.hotelIDlist = hotelIDlist;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /** A child node, with the same fields as the root. */
    public static class ChildrenBean extends OrgTreeModel {
    }

    /**
     * Body of the org-tree calls: the roots to start from and, when paging, the page and a search key.
     */
    public static class ParameterBean {

        private List<String> orgIdList;
        /**
         * Primitive int, 0 until set. pageSize below is a boxed Integer that stays null until set,
         * so an unset page size can be told apart from 0.
         */
        private int pageNum;
        private Integer pageSize;
        /**
         * False until set. Its getter is getPaging rather than isPaging.
         */
        private boolean paging;
        private String searchKey;

        public List<String> getOrgIdList() {
            return orgIdList;
        }

        public void setOrgIdList(List<String> orgIdList) {
            this.orgIdList = orgIdList;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public boolean getPaging() {
            return paging;
        }

        public void setPaging(boolean paging) {
            this.paging = paging;
        }

        public String getSearchKey() {
            return searchKey;
        }

        public void setSearchKey(String searchKey) {
            this.searchKey = searchKey;
        }
    }
}
