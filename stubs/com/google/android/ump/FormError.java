/*
 * Stand-in for the User Messaging Platform consent SDK, which no registry serves. Plain: no consent
 * is required, so every request succeeds and no form shows.
 */
package com.google.android.ump;

/** A consent form error, with its code and message. */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
