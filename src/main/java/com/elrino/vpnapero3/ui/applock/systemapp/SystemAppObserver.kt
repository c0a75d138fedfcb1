/*
 * Observes LiveData for three screens and acts according to the constructor used. For the two
 * app-list fragments it replaces the adapter's list with the posted apps and redraws it. For the
 * language screen it shows a native ad in the container, or hides the container when no ad
 * arrives.
 */
package com.elrino.vpnapero3.ui.applock.systemapp

import android.content.pm.ApplicationInfo
import android.view.View
import androidx.lifecycle.Observer
import com.ads.control.ads.AdManager
import com.ads.control.ads.wrapper.NativeAdWrapper
import com.elrino.vpnapero3.ui.applock.userapp.UserAppFragment
import com.elrino.vpnapero3.ui.language.LanguageActivity

// type selects which screen this observer serves
class SystemAppObserver private constructor(val type: Int, val target: Any) : Observer<Any?> {
    /**
     * Each constructor fixes type from the target's class: 0 for system apps, 1 for user apps, 2
     * for language.
     */
    constructor(target: SystemAppFragment) : this(0, target)
    constructor(target: UserAppFragment) : this(1, target)
    constructor(target: LanguageActivity) : this(2, target)

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // A null list or a null adapter leaves the displayed list as it was.
                val apps = t as ArrayList<ApplicationInfo>?
                val adapter = (target as SystemAppFragment).adapter
                if (apps != null && adapter != null) {
                    // Clearing before adding replaces the contents, so repeated posts never
                    // duplicate entries.
                    adapter.listAppLock.clear()
                    adapter.listAppLock.addAll(apps)
                    adapter.notifyDataSetChanged()
                }
            }

            1 -> {
                val apps = t as ArrayList<ApplicationInfo>?
                val adapter = (target as UserAppFragment).appAdapter
                if (apps != null && adapter != null) {
                    adapter.listAppLock.clear()
                    adapter.listAppLock.addAll(apps)
                    adapter.notifyDataSetChanged()
                }
            }

            else -> {
                // The else branch also covers any type above 1, which only the language
                // constructor produces.
                val nativeAdWrapper = t as NativeAdWrapper?
                val activity = target as LanguageActivity
                if (nativeAdWrapper != null) {
                    AdManager.getInstance().showNativeAd(
                        activity,
                        nativeAdWrapper,
                        activity.binding.container,
                        activity.binding.adView.shimmerContent
                    )
                } else activity.binding.container.visibility = View.GONE
            }
        }
    }
}
