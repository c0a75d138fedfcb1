// Stand-in for the Pangle SDK's clock helper com.bytedance.sdk.openadsdk.l.f (SDK internals no registry
// serves): the device's boot time and the time of the last refresh (g()).
package com.bytedance.sdk.openadsdk.l;

import android.os.SystemClock;

public class f {

    private static volatile long refreshed = System.currentTimeMillis();

    public static long b() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static long c() {
        return refreshed;
    }

    public static void g() {
        refreshed = System.currentTimeMillis();
    }
}
