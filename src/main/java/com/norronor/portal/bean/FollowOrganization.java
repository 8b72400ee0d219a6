/*
 * Pairs an organization's id with its name; both are strings that stay null until set.
 */
package com.norronor.portal.bean;

public class FollowOrganization {

    private String id;
    private String organizationName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }
}
