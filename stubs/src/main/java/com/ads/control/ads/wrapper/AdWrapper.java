// Stand-in for the ad library's holder of a loaded ad (interstitial, rewarded or native; also what
// the reward callbacks receive). isReady tells whether an ad has loaded into it. Ads never fill
// here, so it never holds one.
package com.ads.control.ads.wrapper;

public final class AdWrapper {

    public boolean isReady() {
        return false;
    }
}
