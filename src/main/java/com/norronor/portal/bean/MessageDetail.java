/*
 * Mutable holder for one message row that combines server fields with the client-only hint flag.
 * All Strings are null until set, createTime is a primitive long and hint is a primitive boolean.
 */
package com.norronor.portal.bean;

/**
 * One pushed message. readStatus "0" is unread, "1" read. hint marks the divider row the
 * list inserts itself; it never comes from the server.
 */
public class MessageDetail {

    private String messageDetailID;
    private String title;
    private String content;
    private String author;
    /**
     * Primitive long, so it is 0 rather than null when never set.
     */
    private long createTime;
    /**
     * imageUrl and linkUrl are independent, and either one may be null.
     */
    private String imageUrl;
    private String linkUrl;
    /**
     * Kept as text, so the "0" and "1" states must be compared with equals, and any other value
     * matches neither.
     */
    private String readStatus;
    /**
     * False on every new instance. A row becomes a divider only through setHint(true).
     */
    private boolean hint;

    public String getMessageDetailID() {
        return messageDetailID;
    }

    public void setMessageDetailID(String messageDetailID) {
        this.messageDetailID = messageDetailID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public boolean isHint() {
        return hint;
    }

    public void setHint(boolean hint) {
        this.hint = hint;
    }
}
