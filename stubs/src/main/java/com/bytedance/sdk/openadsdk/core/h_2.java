// Stand-in for the Pangle SDK's init settings com.bytedance.sdk.openadsdk.core.h_2 (SDK internals no
// registry serves): what the publisher set up when starting the SDK. Nothing is set until a caller
// sets the token, so without one the SDK sends no reports; the app id, channel and settings
// version are never set.
package com.bytedance.sdk.openadsdk.core;

public class h_2 {

    private static final h_2 INSTANCE = new h_2();

    public volatile String token;

    public static h_2 d() {
        return INSTANCE;
    }

    /** The token the SDK was started with. */
    public String f() {
        return token;
    }

    public String i() {
        return null;
    }

    public int j() {
        return 0;
    }

    public String v() {
        return null;
    }
}
