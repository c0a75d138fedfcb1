// Stand-in for the Pangle SDK's device helper com.bytedance.sdk.openadsdk.l.x (SDK internals no registry
// serves): device facts for reports, and the SDK's API URLs. The API host is a setting (the system
// property pangle.api.base); unset, URLs are empty and no request leaves the device.
package com.bytedance.sdk.openadsdk.l;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bytedance.sdk.openadsdk.core.m;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class x {

    /** Puts the device language into the params, when asked. */
    public static void a(JSONObject params, boolean withLanguage) {
        if (withLanguage) {
            try {
                params.put("language", n());
            } catch (JSONException ignored) {
            }
        }
    }

    /** The user agent. */
    public static String b() {
        return System.getProperty("http.agent");
    }

    /** Whether the active network has the given type and is connected. */
    public static boolean c(Context context, int type) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.getType() == type && info.isConnected();
    }

    /** The type of the active network, -1 without one. */
    public static int d() {
        NetworkInfo info = activeNetwork(m.a());
        return info == null ? -1 : info.getType();
    }

    /** The screen density in dpi. */
    public static int f() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    /** The API URL of a path. */
    public static String g(String path) {
        String base = System.getProperty("pangle.api.base");
        return base == null ? "" : base + path;
    }

    public static String n() {
        return Locale.getDefault().getLanguage();
    }

    public static String p(Context context) {
        return context == null ? null : context.getPackageName();
    }

    public static String q() {
        return TimeZone.getDefault().getID();
    }

    static NetworkInfo activeNetwork(Context context) {
        return context == null ? null
                : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
}
