/*
 * Request parameters that pair a user account ID with a type code, held as two String fields with
 * plain accessors and no checks.
 */
package com.norronor.portal.bean;

public class PushingMessageParam {
    private String userAccountID;
    private String typeCode;

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getUserAccountID() {
        return userAccountID;
    }

    public void setUserAccountID(String userAccountID) {
        this.userAccountID = userAccountID;
    }

}
