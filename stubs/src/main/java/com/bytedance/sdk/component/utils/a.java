// Stand-in for the Pangle SDK's body cipher com.bytedance.sdk.component.utils.a (SDK internals no
// registry serves). The SDK's cipher is not known here: c() wraps a body as Base64 under "message"
// and d() unwraps such a text (null when it cannot); no text of the SDK is hidden in them.
package com.bytedance.sdk.component.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class a {

    public static JSONObject c(JSONObject body) {
        try {
            return new JSONObject().put("message",
                    Base64.encodeToString(body.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        } catch (JSONException e) {
            return body;
        }
    }

    public static String d(String wrapped) {
        try {
            return new String(Base64.decode(wrapped, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
