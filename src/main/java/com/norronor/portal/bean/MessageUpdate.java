/*
 * Holds one success flag, which is false until setSuccess(true) is called.
 */
package com.norronor.portal.bean;

public class MessageUpdate {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
