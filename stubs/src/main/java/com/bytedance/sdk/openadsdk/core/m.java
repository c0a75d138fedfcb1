// Stand-in for the Pangle SDK's global holder com.bytedance.sdk.openadsdk.core.m (SDK internals no
// registry serves): the app context, the settings manager, and the SDK parts that a non-idle report
// state stops (each part's b()) and the idle state starts again (m.b()).
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.report.f;

public class m {

    /** A part of the SDK that can be stopped. */
    public static final class Part {
        public volatile boolean stopped;

        public void b() {
            stopped = true;
        }
    }

    private static volatile Context context;
    private static final f settings = new f();
    private static final Part[] parts = {new Part(), new Part(), new Part(), new Part(), new Part()};

    public static Context a() {
        return context;
    }

    public static void a(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** Starts every part again. */
    public static void b() {
        for (Part part : parts) {
            part.stopped = false;
        }
    }

    public static Part c() {
        return parts[0];
    }

    public static Part d() {
        return parts[1];
    }

    public static Part e() {
        return parts[2];
    }

    public static Part g() {
        return parts[3];
    }

    public static Part i() {
        return parts[4];
    }

    public static f h() {
        return settings;
    }
}
