/*
 * Handles a failed remote-config fetch by marking the fetch finished, requesting the native ad,
 * and continuing the splash flow according to adState; it is also registered as the billing
 * callback.
 */
package com.elrino.vpnapero3.ui.splash

import com.google.android.gms.tasks.OnFailureListener

class FetchFailureListener(val activity: SplashActivity) : OnFailureListener {
        fun retryOnUiThread(code: Int) {
            // Posts a mode-2 SplashTask on the UI thread, which enforces the three-second minimum
            // splash time before loading the splash ad.
            activity.runOnUiThread(SplashTask(activity, 2))
        }

        override fun onFailure(e: Exception) {
            activity.fetchFinished = true
            activity.loadNativeAd()
            when (activity.adState) {
                2 -> activity.navigateNext()
                3 -> activity.waitForBillingThenProceed()
                else -> {}
            }
        }
    }
