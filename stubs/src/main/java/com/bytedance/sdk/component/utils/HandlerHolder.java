// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.HandlerHolder (SDK internals no registry
// serves): one Handler of the main thread.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerHolder {

    private static volatile Handler handler;

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (HandlerHolder.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }
}
