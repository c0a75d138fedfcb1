// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.model.AdRequestParams (SDK internals no
// registry serves): the parameters an ad was requested with.
package com.bytedance.sdk.openadsdk.core.model;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestParams {

    private final JSONObject params;

    public AdRequestParams(JSONObject params) {
        this.params = params;
    }

    /** A copy of the parameters. */
    public JSONObject toJson() throws JSONException {
        return new JSONObject(params.toString());
    }
}
