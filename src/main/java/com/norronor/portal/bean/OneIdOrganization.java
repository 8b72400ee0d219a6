/*
 * Pairs an organisation's ID with its name. Both are null until set, and nothing ties one to the
 * other, so a name can be set without an ID or an ID without a name.
 */
package com.norronor.portal.bean;

/**
 * One organisation the signed-in user belongs to.
 */
public class OneIdOrganization {
    private String organizationID;
    private String organizationName;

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
}
