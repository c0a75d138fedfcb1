// Stand-in for the ads library's com.ads.control.util.AdValueLogger:
// logs the value of a paid ad event.
package com.ads.control.util;

import android.util.Log;

import com.google.android.gms.ads.AdValue;

public final class AdValueLogger {
    private AdValueLogger() {
    }

    public static void log(AdValue adValue) {
        Log.d("AdValueLogger", "ad value " + adValue.getValueMicros() + " micros " + adValue.getCurrencyCode());
    }
}
