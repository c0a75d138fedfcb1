/*
 * Keeps one process-wide report state, which starts at 1 and only ever holds 1 or 2, where 1
 * counts as idle. When applyState changes the value, it notifies other components: it calls m.b()
 * on a change into 1, and otherwise calls b() on each non-null object returned by m.c(), m.e(),
 * m.d(), m.g() and m.i().
 */
package com.bytedance.sdk.openadsdk.core.report;

import com.bytedance.sdk.openadsdk.core.m;

import java.util.concurrent.atomic.AtomicInteger;

public class ReportState {

    private static AtomicInteger state = new AtomicInteger(1);

    public static void applyState(int state) {
        // Any other value is dropped without touching the state or notifying anyone.
        if (state != 1 && state != 2) {
            return;
        }
        boolean doNotify = true;
        try {
            if (ReportState.state.get() == state) {
                doNotify = false;
            } else {
                ReportState.state.set(state);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Notification happens only on a real change. For example, applying 2 while the state is 1
        // stores 2 and notifies; applying 2 again does nothing.
        if (doNotify) {
            if (isIdle()) m.b();
            else {
                try {
                    if (m.c() != null) m.c().b();
                    if (m.e() != null) m.e().b();
                    if (m.d() != null) m.d().b();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // The m.g() and m.i() calls each have their own try, so a throw in an earlier
                // group does not skip them.
                try {
                    if (m.g() != null) m.g().b();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                try {
                    if (m.i() != null) m.i().b();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean isIdle() {
        return ReportState.state.get() == 1;
    }
}
