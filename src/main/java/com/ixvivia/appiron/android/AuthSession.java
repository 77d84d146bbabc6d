/*
 * Value holder for the session id and token from a successful AppIron.inspect; the no-argument
 * constructor leaves both null.
 */
package com.ixvivia.appiron.android;

public class AuthSession {
    private String sessionId;
    private String token;

    public AuthSession() {
    }

    public AuthSession(String sessionId, String token) {
        this.sessionId = sessionId;
        this.token = token;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getToken() {
        return this.token;
    }
}
