/*
 * Plain holder of a push's title, content and categoryCode, each null until its setter runs.
 * Nothing here checks that any of them is present, so readers must handle null for all three.
 */
package com.norronor.portal.bean;

/**
 * The JSON a push carries in its extras.
 */
public class NotifyMessage {

    private String title;
    private String content;
    private String categoryCode;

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

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }
}
