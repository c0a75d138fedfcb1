// Stand-in for the ads library's com.ads.control.util.AdEventTracker:
// counts ad clicks per ad unit in the "setting_admod.pref" preferences (the count that AdManager's
// load cap reads) and adds each paid event's value to a per-unit revenue total in "ad_revenue.pref".
package com.ads.control.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdValue;

public final class AdEventTracker {
    private static final String TAG = "AdEventTracker";

    private AdEventTracker() {
    }

    public static void trackAdClick(Context context, String adUnitId) {
        SharedPreferences prefs = context.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE);
        prefs.edit().putInt(adUnitId, prefs.getInt(adUnitId, 0) + 1).apply();
    }

    public static void track(Context context, AdValue adValue, String adUnitId, String adapterClassName) {
        SharedPreferences prefs = context.getSharedPreferences("ad_revenue.pref", Context.MODE_PRIVATE);
        long total = prefs.getLong(adUnitId, 0L) + adValue.getValueMicros();
        prefs.edit().putLong(adUnitId, total).apply();
        Log.i(TAG, "paid event " + adUnitId + " via " + adapterClassName + ": "
                + adValue.getValueMicros() + " micros, total " + total);
    }
}
