// Stand-in for the ads library's com.ads.control.funtion.AdCallback:
// the events AdManager reports to a caller; each does nothing unless overridden.
package com.ads.control.funtion;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdCallback {
    /** The loaded ad, or null when loading was skipped (purchaser, or a capped ad unit). */
    public void onInterstitialLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdFailedToShow(AdError error) {
    }

    public void onBeforeShow() {
    }

    public void onNextAction() {
    }

    public void onAdClosed() {
    }
}
