// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.event.ResultCallback (SDK internals no
// registry serves): a caller's extra data for some reports.
package com.bytedance.sdk.openadsdk.event;

import org.json.JSONObject;

public interface ResultCallback {

    /** Whether the report is wanted at all. */
    boolean isEnabled();

    Object getData();

    /** Adds the caller's values to a report's data. */
    void fill(JSONObject data);
}
