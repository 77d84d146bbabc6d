/*
 * Carries a numeric status code and a description; getMessage joins them, so code 9002 with
 * "Rooted device." reads "AppIronException Occurred: [9002][Rooted device.]".
 */
package com.eltenor.appiron.android;

public class AppIronException extends Exception {
    private int errorCode;
    private String description;

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getMessage() {
        return String.format("AppIronException Occurred: [%d][%s]", errorCode, description);
    }

    public AppIronException(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }
}
