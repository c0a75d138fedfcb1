package com.elrino.vpnapero3.ui.home

class HomeRunnable(private val fragment: HomeFragment, private val index: Int) : Runnable {
    override fun run() {
        when (this.index) {
            0 -> {
                val fragment = this.fragment
                val activity = fragment.activity
                activity?.runOnUiThread(ConnectionTimerTask(fragment))
            }

            1 -> {
                val fragment = this.fragment
                fragment.checkNetworkAndConnect()
            }

            else -> {
                val fragment = this.fragment
                fragment.handleVpnState("connecting_timeout")
            }
        }
    }
}
