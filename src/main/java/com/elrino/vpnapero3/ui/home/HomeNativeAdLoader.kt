package com.elrino.vpnapero3.ui.home

import com.adcolony.sdk.m4
import com.ads.control.ads.k
import com.elrino.vpnapero3.databinding.ShimmerNativeMediumBinding

class HomeNativeAdLoader(private val fragment: HomeFragment) : k() {
    
    override fun b(error: m4?) {
        fragment.binding!!.shimmerContainer.setVisibility(8)
    }
    
    override fun f(nativeAd: com.ads.control.ads.wrapper.a) {
        fragment.nativeAd = nativeAd
        com.ads.control.ads.b.c().g(
            fragment.hostActivity,
            nativeAd,
            fragment.binding!!.shimmerContainer,
            (fragment.binding!!.shimmerBinding as ShimmerNativeMediumBinding).shimmerLayout
        )
    }

    
}
