// Stand-in for the ad library's callback (com.ads.control.ads.AdCallback): every event a no-op
// that callers override. AdManager calls them on the main looper; ads never fill, so loads end in
// onAdFailedToLoad, interstitial shows in onNextAction and rewarded shows in onAdFailedToShow.
package com.ads.control.ads;

import com.adcolony.sdk.m4;
import com.ads.control.ads.wrapper.NativeAdWrapper;

import retrofit2.adapter.rxjava2.d;

public abstract class AdCallback {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(m4 error) {
    }

    public void onAdFailedToShow(m4 error) {
    }

    public void onNextAction() {
    }

    public void onAdSplashReady() {
    }

    public void onNativeAdLoaded(NativeAdWrapper nativeAd) {
    }

    public void onUserEarnedReward(d rewardItem) {
    }

    public void onAdResult(m4 result) {
    }

    public void onAdDismissed() {
    }
}
