/*
 * Receives native ad load results for the home fragment: a failed load hides the ad frame, and a
 * loaded ad is kept on the fragment and shown in that frame.
 */
package com.elrino.vpnapero3.ui.home

import android.view.View
import com.ads.control.ads.AdCallback
import com.ads.control.ads.AdManager
import com.ads.control.ads.wrapper.NativeAdWrapper
import com.google.android.gms.ads.AdError

internal class NativeAdListener(private val fragment: HomeFragment2) : AdCallback() {
    override fun onAdFailedToLoad(ad: AdError?) {
        fragment.binding.frameContainer.visibility = View.GONE
    }

    override fun onNativeAdLoaded(nativeAd: NativeAdWrapper) {
        fragment.nativeAd = nativeAd
        // The ad is shown only while the fragment is attached, since requireActivity throws
        // otherwise.
        if (fragment.isAdded) {
            AdManager.getInstance().showNativeAd(
                fragment.requireActivity(), nativeAd,
                fragment.binding.frameContainer,
                fragment.binding.shimmerContainer.shimmerLayout
            )
        }
    }
}
