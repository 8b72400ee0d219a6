/*
 * Request body that adds seven independent Strings about a user and an organisation to BaseBean.
 * Every field is null until set, nothing checks the values, and no setter fills any other field.
 */
package com.norronor.portal.bean.param;

import com.norronor.portal.base.BaseBean;

public class FollowInfoParam extends BaseBean {

    /**
     * id is a separate field from both organizationId and userId.
     */
    private String id;
    /**
     * userId and userAccountID are separate fields with no link between them, so each must be set
     * on its own.
     */
    private String userId;
    private String userAccountID;
    private String organizationId;
    private String organizationName;
    /**
     * organizationType and organizationTypeCode are also separate, and setting one leaves the
     * other null.
     */
    private String organizationType;
    private String organizationTypeCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserAccountID() {
        return userAccountID;
    }

    public void setUserAccountID(String userAccountID) {
        this.userAccountID = userAccountID;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationType() {
        return organizationType;
    }

    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

    public String getOrganizationTypeCode() {
        return organizationTypeCode;
    }

    public void setOrganizationTypeCode(String organizationTypeCode) {
        this.organizationTypeCode = organizationTypeCode;
    }
}
