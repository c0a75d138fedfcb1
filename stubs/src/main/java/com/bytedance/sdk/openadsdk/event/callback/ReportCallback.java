// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.event.callback.ReportCallback (SDK internals
// no registry serves): told that an event is queued for sending.
package com.bytedance.sdk.openadsdk.event.callback;

import com.bytedance.sdk.openadsdk.event.AdEvent;

public interface ReportCallback {

    void onQueued(AdEvent event);
}
