/*
 * Passes each loaded native ad to the shared ad state's rewardLiveData through postValue, which is
 * safe to call off the main thread.
 */
package com.elrino.vpnapero3.ui.home

import com.ads.control.ads.AdCallback
import com.ads.control.ads.wrapper.NativeAdWrapper
import com.elrino.vpnapero3.App

class BonusNativeAdListener : AdCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAdWrapper) {
        App.getInstance().adState!!.rewardLiveData.postValue(nativeAd)
    }

    
}
