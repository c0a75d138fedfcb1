// Stand-in for the Pangle SDK's settings manager com.bytedance.sdk.openadsdk.core.report.f (SDK internals
// no registry serves): keeps the last settings the report answered with. Its preference key b_4 is
// one of the SDK's hidden strings: it stays hidden (empty).
package com.bytedance.sdk.openadsdk.core.report;

import org.json.JSONObject;

public class f implements b {

    public static final String b_4 = "";

    private volatile JSONObject settings = new JSONObject();
    /** Whether ads report how long they were shown (off until a caller sets it). */
    public volatile boolean displayTimeEnabled;

    @Override
    public void a() {
    }

    @Override
    public void a(JSONObject json) {
        settings = json;
    }

    /** Whether the setting is switched on. */
    public boolean p(String key) {
        return settings.optBoolean(key);
    }

    public boolean isDisplayTimeEnabled() {
        return displayTimeEnabled;
    }
}
