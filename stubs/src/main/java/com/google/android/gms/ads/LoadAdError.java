// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): LoadAdError, the error a
// load callback receives. This stand-in network answers every request with no fill (code 3).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
