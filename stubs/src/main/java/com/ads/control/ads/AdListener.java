// Stand-in for the ad library's listener (com.ads.control.ads.AdListener): an AdCallback with
// onAdClosed too.
package com.ads.control.ads;

public abstract class AdListener extends AdCallback {

    public void onAdClosed() {
    }
}
