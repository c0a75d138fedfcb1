// Stand-in for the Pangle SDK's init settings com.bytedance.sdk.openadsdk.core.h_2 (SDK internals no
// registry serves): what the publisher set up when starting the SDK. Nothing is set until a caller
// sets it, so without a token the SDK sends no reports.
package com.bytedance.sdk.openadsdk.core;

public class h_2 {

    private static final h_2 INSTANCE = new h_2();

    public volatile String token;
    public volatile String appId;
    public volatile String channel;
    public volatile int settingsVersion;

    public static h_2 d() {
        return INSTANCE;
    }

    /** The token the SDK was started with. */
    public String f() {
        return token;
    }

    public String i() {
        return appId;
    }

    public int j() {
        return settingsVersion;
    }

    public String v() {
        return channel;
    }
}
