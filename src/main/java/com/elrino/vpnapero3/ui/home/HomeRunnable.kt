/*
 * Runs one of three delayed or posted home actions selected by index: the connection timer, a
 * network check followed by a connect, or a connect timeout.
 */
package com.elrino.vpnapero3.ui.home

class HomeRunnable(private val fragment: HomeFragment, private val index: Int) : Runnable {
    override fun run() {
        when (this.index) {
            0 -> {
                // When the fragment is detached, activity is null and the timer tick is skipped.
                val activity = fragment.activity
                activity?.runOnUiThread(ConnectionTimerTask(fragment))
            }

            1 -> {
                fragment.checkNetworkAndConnect()
            }

            else -> {
                // Any index other than 0 or 1 reports a connecting timeout to the fragment's state
                // handler.
                fragment.handleVpnState("connecting_timeout")
            }
        }
    }
}
