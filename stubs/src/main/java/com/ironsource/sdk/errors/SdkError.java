// Stand-in for ironSource's com.ironsource.sdk.errors.SdkError: an error code and its message.
package com.ironsource.sdk.errors;

public class SdkError {

    public final int code;
    public final String message;

    public SdkError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
