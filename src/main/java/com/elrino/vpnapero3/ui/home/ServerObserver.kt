/*
 * Observes server data for HomeFragment, with index choosing the role. Index 0 handles a newly
 * selected server: it saves the server as JSON under "server_chooser" and sets it on the view
 * model. If a connection is already up and the server was picked without a connect tap, it stops
 * the VPN and reconnects one second later through HomeRunnable index 1. Any other index receives
 * the server list and picks a random server when none is current yet.
 */
package com.elrino.vpnapero3.ui.home

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.elrino.vpnapero3.core.AppState
import com.elrino.vpnapero3.model.Server
import com.elrino.vpnapero3.ui.main.MainActivity
import com.elrino.vpnapero3.utils.AppPreferences
import com.elrino.vpnapero3.utils.AppUtils
import com.free.vpn.proxy.unblock.vpnpro.R
import com.google.gson.Gson
import java.util.Random

class ServerObserver(private val fragment: HomeFragment, private val index: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (this.index) {
            0 -> {
                val server = value as Server?
                if (server != null) {
                    val appPreferences = AppPreferences.getInstance()
                    val serverJson = Gson().toJson(server)
                    // HomeClickListener2 reads this JSON back with Gson when the connect button is
                    // tapped.
                    appPreferences.getSharedPreferences().edit()
                        .putString("server_chooser", serverJson)
                        .apply()
                    fragment.viewModel!!.selectedServer.set(server)

                    // A reconnect happens only when the VPN is up, a server was picked from the
                    // list, and the connect button was not the trigger.
                    if (fragment.isConnected && MainActivity.serverPicked && !MainActivity.connectTapped) {
                        // The speed readouts are reset to 0 kB/s because the old tunnel is about
                        // to be stopped.
                        fragment.binding!!.downloadSpeedText
                            .setText(
                                fragment.formatHtml(
                                    fragment.myContext.getString(
                                        R.string.kbytes_per_second,
                                        0.0f
                                    )
                                )
                            )
                        fragment.binding!!.uploadSpeedText
                            .setText(
                                fragment.formatHtml(
                                    fragment.myContext.getString(
                                        R.string.kbytes_per_second,
                                        0.0f
                                    )
                                )
                            )
                        fragment.shouldShowInterstitial = false
                        fragment.stopVpn()
                        MainActivity.serverPicked = false
                        HomeFragment.serverCountSent = false
                        // After one second, HomeRunnable index 1 calls checkNetworkAndConnect,
                        // giving stopVpn time before the new connection starts.
                        Handler(Looper.myLooper()!!).postDelayed(
                            HomeRunnable(
                                fragment,
                                1
                            ), 1000L
                        )
                        AppState.isConnecting = true
                    }
                }
            }

            else -> {
                // The list must be non-null, because the !! below throws on null. An empty list
                // leaves the current server unchanged.
                val list = value as List<Server>?
                // Pick a random server when none has been chosen yet
                if (!list!!.isEmpty() && AppUtils.getCurrentServer() == null) {
                    // nextInt(size) returns an index from 0 to size minus 1; for example, with 5
                    // servers it picks one of indexes 0 to 4.
                    AppUtils.setCurrentServer(list[Random().nextInt(list.size)])
                    fragment.viewModel!!.selectedServer.set(AppUtils.getCurrentServer())
                }
            }
        }
    }
}
