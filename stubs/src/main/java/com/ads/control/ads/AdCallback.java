// Stand-in for the ad library's callback (com.ads.control.ads.AdCallback): every event a no-op
// that callers override. AdManager calls them on the main looper; ads never fill, so loads end in
// onAdFailedToLoad, interstitial shows in onNextAction and rewarded shows in onAdFailedToShow.
package com.ads.control.ads;

import com.ads.control.ads.wrapper.AdWrapper;
import com.ads.control.ads.wrapper.NativeAdWrapper;
import com.google.android.gms.ads.AdError;

public abstract class AdCallback {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdError error) {
    }

    public void onAdFailedToShow(AdError error) {
    }

    public void onNextAction() {
    }

    public void onAdSplashReady() {
    }

    public void onNativeAdLoaded(NativeAdWrapper nativeAd) {
    }

    public void onUserEarnedReward(AdWrapper rewardItem) {
    }

    public void onAdResult(AdError result) {
    }

    public void onAdDismissed() {
    }
}
