package com.elrino.vpnapero3.ui.home

import com.ads.control.ads.k
import com.elrino.vpnapero3.App

class ServerNativeAdListener : k() {
    override fun f(nativeAd: com.ads.control.ads.wrapper.a) {
        App.getInstance().adState!!.bannerLiveData.postValue(nativeAd)
    }

    
}
