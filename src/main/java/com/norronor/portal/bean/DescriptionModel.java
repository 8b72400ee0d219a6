/*
 * Holds a description text and a titleImage string as plain fields with getters and setters; both
 * stay null until set.
 */
package com.norronor.portal.bean;

public class DescriptionModel {

    private String description;
    private String titleImage;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public void setTitleImage(String titleImage) {
        this.titleImage = titleImage;
    }
}
