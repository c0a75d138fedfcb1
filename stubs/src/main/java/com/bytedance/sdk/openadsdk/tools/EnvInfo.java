// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.tools.EnvInfo (SDK internals no registry
// serves): the device environment a report carries (language, time zone, network type from l.x).
package com.bytedance.sdk.openadsdk.tools;

import android.content.Context;

import com.bytedance.sdk.openadsdk.l.x;

import org.json.JSONException;
import org.json.JSONObject;

public class EnvInfo {

    public static JSONObject collect(Context context) {
        try {
            return new JSONObject().put("language", x.n()).put("timezone", x.q()).put("network", x.d());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
