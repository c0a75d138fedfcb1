// Stand-in for the ad library's native ad wrapper (com.ads.control.ads.wrapper.NativeAdWrapper):
// what a native ad load hands to onNativeAdLoaded. Ads never fill here, so none is ever made.
package com.ads.control.ads.wrapper;

public class NativeAdWrapper {

    protected NativeAdWrapper() {
    }
}
