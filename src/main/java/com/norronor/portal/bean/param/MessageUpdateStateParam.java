/*
 * Parameters for changing the read state of messages: the user account, the target read status,
 * who makes the change, a category code and the list of message detail IDs, all added to
 * BaseBean's members.
 */
package com.norronor.portal.bean.param;

import com.norronor.portal.base.BaseBean;

import java.util.List;

public class MessageUpdateStateParam extends BaseBean {
    private String userAccountID;
    /**
     * readStatus is a primitive int, so it is 0 unless set.
     */
    private int readStatus;
    private String operator;
    private String operatorID;
    private String categoryCode;
    private List<String> messageDetailIDList;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getUserAccountID() {
        return userAccountID;
    }

    public void setUserAccountID(String userAccountID) {
        this.userAccountID = userAccountID;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(String operatorID) {
        this.operatorID = operatorID;
    }

    public List<String> getMessageDetailIDList() {
        return messageDetailIDList;
    }

    /**
     * Stores the caller's list reference as it is, and the getter returns that same list, so later
     * changes the caller makes to it show through this object.
     */
    public void setMessageDetailIDList(List<String> messageDetailIDList) {
        this.messageDetailIDList = messageDetailIDList;
    }

}
