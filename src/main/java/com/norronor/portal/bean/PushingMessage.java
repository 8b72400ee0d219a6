/*
 * Describes pushed-message information for a module: a title, a count in total, and the module's
 * code and name, each with a plain getter and setter.
 */
package com.norronor.portal.bean;

public class PushingMessage {

    private String messageTitle;
    /**
     * total is a primitive int, so an unset count reads 0 rather than null.
     */
    private int total;
    private String moduleCode;
    private String moduleName;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }
}
