/*
 * Dispatches by mode when posted: 0 runs a TimerUpdater on the UI thread, 1 calls connectVpn, and
 * any other value reports a connecting timeout.
 */
package com.elrino.vpnapero3.ui.home

internal class HomeRunnable2(
    private val fragment: HomeFragment2,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                fragment.requireActivity().runOnUiThread(TimerUpdater(fragment))
            }

            1 -> {
                fragment.connectVpn()
            }

            else -> {
                fragment.handleVpnState("connecting_timeout")
            }
        }
    }
}
