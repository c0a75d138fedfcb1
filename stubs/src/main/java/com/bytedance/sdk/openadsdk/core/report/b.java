// Stand-in for the Pangle SDK's report listener com.bytedance.sdk.openadsdk.core.report.b (SDK internals
// no registry serves): told of a report's answer, or that there was none.
package com.bytedance.sdk.openadsdk.core.report;

import org.json.JSONObject;

public interface b {

    /** No usable answer. */
    void a();

    /** The server's answer. */
    void a(JSONObject json);
}
