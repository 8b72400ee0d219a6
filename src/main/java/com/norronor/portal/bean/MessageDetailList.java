/*
 * Wraps a list of MessageDetail rows. The list is stored by reference and is null until set, so
 * callers must check for null before iterating.
 */
package com.norronor.portal.bean;

import java.util.List;

public class MessageDetailList {

    private List<MessageDetail> messageList;

    public List<MessageDetail> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageDetail> messageList) {
        this.messageList = messageList;
    }
}
