// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): AppOpenAd, as its paid
// events are reported. The stand-in network has no fill, so no AppOpenAd is ever made by the SDK.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.ResponseInfo;

public abstract class AppOpenAd {
    public abstract String getAdUnitId();

    public abstract ResponseInfo getResponseInfo();
}
