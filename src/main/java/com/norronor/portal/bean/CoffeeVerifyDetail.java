/*
 * Holds one coupon's descriptive fields plus an observable loading flag for the screen that shows
 * it.
 */
package com.norronor.portal.bean;

import cn.droidlover.xdroidmvp.rx.BehaviorValue;

/**
 * A coffee coupon as the server describes it. status 2 can still be verified, 4 is verified,
 * 5 is expired. isLoading is screen state, not sent or parsed.
 */
public class CoffeeVerifyDetail {

    /**
     * Each instance gets its own BehaviorValue, starting at false. The getter hands out that same
     * object, so observers see later setIsLoading calls.
     */
    private transient BehaviorValue<Boolean> isLoading = new BehaviorValue<>(false);

    public BehaviorValue<Boolean> getIsLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean loading) {
        // Updates the existing BehaviorValue instead of replacing it, so subscribers already
        // attached keep receiving values.
        isLoading.setValue(loading);
    }

    private String name;
    private String longDesc;
    private String validTime;
    private String invalidTime;
    /**
     * A primitive, so a missing status reads as 0, which matches none of the listed codes.
     */
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
