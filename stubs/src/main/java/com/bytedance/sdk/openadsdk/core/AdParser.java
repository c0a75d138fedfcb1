// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdParser (SDK internals no registry
// serves): an AdModel from the JSON of a stored ad. The SDK's ad format is not known here: the keys
// are the AdModel's field names.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

import org.json.JSONObject;

public class AdParser {

    public static AdModel parse(JSONObject json) {
        AdModel model = new AdModel();
        model.adId = json.optString("adId", null);
        model.logExtra = json.optString("logExtra", null);
        model.eventMeta = json.optJSONObject("eventMeta");
        model.price = json.optString("price", null);
        model.reportData = json.optString("reportData", null);
        model.loadTime = json.optLong("loadTime");
        return model;
    }
}
