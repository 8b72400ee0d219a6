/*
 * Describes an available app update: the new version string, its ID, a download URL for the APK, a
 * description text and two separate forced-update markers.
 */
package com.norronor.portal.bean;

public class NewVersionModel {
    /**
     * isForced is a String, while required is a boolean that defaults to false; each is set on its
     * own, and nothing here keeps the two in agreement.
     */
    private String isForced;
    private String apkUrl;
    private String newVersion;
    private String updateDescription;
    private String appVersionId;
    private boolean required;

    public String getIsForced() {
        return isForced;
    }

    public void setIsForced(String isForced) {
        this.isForced = isForced;
    }

    public String getAppVersionId() {
        return appVersionId;
    }

    public void setAppVersionId(String appVersionId) {
        this.appVersionId = appVersionId;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
}
