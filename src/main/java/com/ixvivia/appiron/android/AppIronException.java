/*
 * Checked exception carrying a numeric result code and a text. getMessage joins them, as in
 * "AppIronException Occurred: [9002][Rooted device.]".
 */
package com.ixvivia.appiron.android;

public class AppIronException extends Exception {
    private int errorCode;
    private String errorMessage;

    /**
     * Passes nothing to the superclass, so the getMessage override is the only source of message
     * text.
     */
    public AppIronException(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        return String.format("AppIronException Occurred: [%d][%s]", Integer.valueOf(this.errorCode), this.errorMessage);
    }
}
