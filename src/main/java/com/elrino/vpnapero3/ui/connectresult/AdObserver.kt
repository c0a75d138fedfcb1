/*
 * Feeds a native ad into the connect-result screen. A non-null observed value is cast to
 * NativeAdWrapper and handed to AdManager, which renders it into the fragment's frame container,
 * with the shimmer layout passed along. A null value hides that container instead. Both kind
 * branches do the same work.
 */
package com.elrino.vpnapero3.ui.connectresult

import android.view.View
import androidx.lifecycle.Observer
import com.ads.control.ads.AdManager
import com.ads.control.ads.wrapper.NativeAdWrapper

class AdObserver(val fragment: ConnectResultFragment, val kind: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // The cast accepts null, but a non-null value of any other type throws
                // ClassCastException here.
                val adWrapper = t as NativeAdWrapper?
                if (adWrapper != null) {
                    AdManager.getInstance().showNativeAd(
                        fragment.requireActivity(),
                        adWrapper,
                        fragment.binding.frameContainer,
                        fragment.binding.shimmerContainer.shimmerLayout
                    )
                } else fragment.binding.frameContainer.visibility =
                    View.GONE
            }

            else -> {
                val adWrapper = t as NativeAdWrapper?
                if (adWrapper != null) {
                    AdManager.getInstance().showNativeAd(
                        fragment.requireActivity(),
                        adWrapper,
                        fragment.binding.frameContainer,
                        fragment.binding.shimmerContainer.shimmerLayout
                    )
                } else fragment.binding.frameContainer.visibility =
                    View.GONE
            }
        }

    }

}
