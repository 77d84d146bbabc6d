// Stand-in for the anti-tamper SDK's inspection result (not served).
package com.eltenor.appiron.android;

public class AppIronResult {
    private String certificate;
    private String sessionKey;

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
