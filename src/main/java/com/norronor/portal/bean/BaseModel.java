/*
 * Carries a response envelope and answers IModel's checks from it: isNull when no item is present,
 * isBizError for any code other than NetCode.SUCCESS, and isAuthError for codes between
 * SESSION_EXPIRED and NOT_LOGGED_IN.
 */
package com.norronor.portal.bean;

import cn.droidlover.xdroidmvp.net.IModel;
import cn.droidlover.xdroidmvp.net.NetCode;

/**
 * The backend's response envelope: {"code":int,"message":String,"requestId":String,"item":any}.
 * Code 0 is success; item holds the payload.
 */
public class BaseModel<T> implements IModel {

    private int code;
    private String message;
    private String requestId;
    private T item;

    public BaseModel() {
    }

    public BaseModel(T item) {
        this.item = item;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    @Override
    public boolean isNull() {
        // A success code with no item still reports isNull as true.
        return item == null;
    }

    @Override
    public boolean isAuthError() {
        // Both bounds are inclusive, and the range is empty if SESSION_EXPIRED's value exceeds
        // NOT_LOGGED_IN's. Any auth error also counts as a business error.
        return code >= NetCode.SESSION_EXPIRED.intValue() && code <= NetCode.NOT_LOGGED_IN.intValue();
    }

    @Override
    public boolean isBizError() {
        return code != NetCode.SUCCESS.intValue();
    }

    @Override
    public String getErrorMsg() {
        return message;
    }
}
