// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.event.AdReportRecorder (SDK internals no
// registry serves): takes the tag each ad's stats were reported under; nothing reads them back.
package com.bytedance.sdk.openadsdk.event;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class AdReportRecorder {

    public static void record(AdModel adModel, String tag) {
    }
}
