// Stand-in for the ad error type the ad callbacks receive, under the R8 name the decompiled code
// gives it (com.adcolony.sdk.m4): an error code and message.
package com.adcolony.sdk;

public final class m4 {
    private final int code;
    private final String message;

    public m4(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
