/*
 * Runnable that performs the delayed splash steps, chosen by mode. Mode 0 and any unknown mode
 * call loadSplashAd. Mode 1 is the splash-ad timeout, which marks adTimedOut and navigates on.
 * Mode 2 enforces the three-second minimum splash time.
 */
package com.elrino.vpnapero3.ui.splash

import android.os.Handler
import android.os.Looper

class SplashTask(val activity: SplashActivity, val mode: Int) : Runnable {
    override fun run() {
            when (mode) {
                0 -> activity.loadSplashAd()

                1 -> {
                    activity.adTimedOut = true
                    activity.navigateNext()
                }

                // For example, with 2500 ms elapsed it reposts itself as mode 3 after 500 ms. Mode
                // 3 falls into else and calls loadSplashAd.
                2 -> {
                    val elapsed = System.currentTimeMillis() - activity.startTimeMillis
                    if (elapsed >= 3000L) {
                        activity.loadSplashAd()
                    } else {
                        Handler(Looper.myLooper()!!).postDelayed(
                            SplashTask(activity, 3),
                            3000L - elapsed
                        )
                    }
                }

                else -> activity.loadSplashAd()
            }
        }
    }
