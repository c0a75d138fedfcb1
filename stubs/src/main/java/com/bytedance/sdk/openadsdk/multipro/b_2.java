// Stand-in for the Pangle SDK's multi-process switch com.bytedance.sdk.openadsdk.multipro.b_2 (SDK
// internals no registry serves): whether the SDK runs in several processes (off until a caller sets it).
package com.bytedance.sdk.openadsdk.multipro;

public class b_2 {

    private static volatile boolean multiProcess;

    public static void a(boolean enabled) {
        multiProcess = enabled;
    }

    public static boolean c() {
        return multiProcess;
    }
}
