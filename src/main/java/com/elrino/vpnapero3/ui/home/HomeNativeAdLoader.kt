/*
 * Fills the home fragment's native ad slot. On load it stores the ad on the fragment and asks
 * AdManager to render it into the shimmer container; on failure it hides that container so no
 * empty placeholder remains.
 */
package com.elrino.vpnapero3.ui.home

import android.view.View
import com.ads.control.ads.AdCallback
import com.ads.control.ads.AdManager
import com.ads.control.ads.wrapper.NativeAdWrapper
import com.google.android.gms.ads.AdError

class HomeNativeAdLoader(private val fragment: HomeFragment) : AdCallback() {
    
    override fun onAdFailedToLoad(error: AdError?) {
        fragment.binding!!.shimmerContainer.setVisibility(View.GONE)
    }
    
    override fun onNativeAdLoaded(nativeAd: NativeAdWrapper) {
        fragment.nativeAd = nativeAd
        AdManager.getInstance().showNativeAd(
            fragment.hostActivity,
            nativeAd,
            fragment.binding!!.shimmerContainer,
            fragment.binding!!.shimmerBinding.shimmerLayout
        )
    }

    
}
