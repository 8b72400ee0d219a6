/*
 * Holds a sessionId together with a message String. Both are null until set, and neither depends
 * on the other.
 */
package com.norronor.portal.bean;

public class SessionId {

    private String sessionId;
    private String message;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
