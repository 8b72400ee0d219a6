/*
 * Mutable holder of the signed-in user's account details and the organisations that user belongs
 * to, read and written only through plain accessors.
 */
package com.norronor.portal.bean;

import java.util.List;

/**
 * The signed-in user, kept as JSON under the OneIdUserInfo preference.
 */
public class OneIdUserInfo {
    private String userAccountID;
    private String realName;
    private String phone;
    /**
     * userId and userAccountID are separate fields, and setting one never fills the other.
     */
    private String userId;
    private String avatarUrl;
    /**
     * Kept by reference and null until set. An empty list and a missing one are distinct states,
     * and readers must handle both.
     */
    private List<OneIdOrganization> organizationList;

    public String getUserAccountID() {
        return userAccountID;
    }

    public void setUserAccountID(String userAccountID) {
        this.userAccountID = userAccountID;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<OneIdOrganization> getOrganizationList() {
        return organizationList;
    }

    public void setOrganizationList(List<OneIdOrganization> organizationList) {
        this.organizationList = organizationList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
