package com.elrino.vpnapero3.ui.home

import android.view.View
import com.adcolony.sdk.m4
import com.ads.control.ads.k
import com.elrino.vpnapero3.databinding.HomeBaseBinding
import com.elrino.vpnapero3.databinding.ShimmerNativeMediumBinding

internal class NativeAdListener(private val fragment: HomeFragment2) : k() {
    /**
     * When there is no ad to show, the container is hidden rather than left empty.
     */
    override fun b(ad: m4?) {
        (fragment.binding as HomeBaseBinding).frameContainer.visibility = View.GONE
    }

    override fun f(nativeAd: com.ads.control.ads.wrapper.a) {
        fragment.nativeAd = nativeAd
        // The fragment may be detached by the time the ad arrives, and requireActivity would then
        // throw, so the ad is only stored.
        if (fragment.isAdded) {
            com.ads.control.ads.b.c().g(
                fragment.requireActivity(), nativeAd,
                (fragment.binding as HomeBaseBinding).frameContainer,
                ((fragment.binding as HomeBaseBinding).shimmerContainer as ShimmerNativeMediumBinding).shimmerLayout
            )
        }
    }
}
