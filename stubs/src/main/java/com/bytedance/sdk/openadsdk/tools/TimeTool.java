// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.tools.TimeTool (SDK internals no registry
// serves): an ad's load time in seconds, from its model or from its text (0 when unreadable).
package com.bytedance.sdk.openadsdk.tools;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class TimeTool {

    public static long getLoadTime(AdModel adModel) {
        return adModel.loadTime;
    }

    public static long parseLoadTime(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
