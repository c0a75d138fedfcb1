/*
 * Observes one of two server streams for the home fragment, chosen by mode. Mode 0 gets the server
 * list and picks one at random, but only when AppUtils.currentServer is still unset. Other modes
 * get the picked server, save it as JSON under "server_chooser" and show it in the view model. If
 * the VPN is connected and MainActivity has a pending pick, the connection is also restarted on
 * that server.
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

internal class ServerObserver2(
    private val fragment: HomeFragment2,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (mode) {
            0 -> {
                val list = o as List<Server>
                // An empty list or an existing choice leaves the selection alone, so later list
                // updates never replace it.
                if (!list.isEmpty() && AppUtils.currentServer == null) {
                    AppUtils.currentServer = list[Random().nextInt(list.size)]
                    fragment.viewModel!!.selectedServer.set(AppUtils.currentServer)
                }
            }

            else -> {
                val server = o as Server?
                if (server != null) {
                    val appPreferences = AppPreferences.instance
                    appPreferences.prefs.edit().putString(
                        "server_chooser",
                        Gson().toJson(server)
                    ).apply()
                    fragment.viewModel!!.selectedServer.set(server)
                    if (fragment.isConnected && MainActivity.serverPicked && !MainActivity.connectTapped) {
                        val downloadSpeedText = fragment.binding.downloadSpeedText
                        // Both speed readouts are reset to 0.0 before the tunnel is stopped.
                        val s = fragment.appContext.getString(R.string.kbytes_per_second, 0.0f)
                        downloadSpeedText.text = fragment.formatHtml(s)
                        fragment.binding.uploadSpeedText.text =
                            fragment.formatHtml(
                                fragment.appContext.getString(
                                    R.string.kbytes_per_second, 0.0f
                                )
                            )
                        fragment.showAdOnConnect = false
                        fragment.stopVpn()
                        // serverPicked is cleared so this restart path does not run again until
                        // something sets it back to true.
                        MainActivity.serverPicked = false
                        HomeFragment2.serverEventSent = false
                        // The reconnect runs one second later through HomeRunnable2 mode 1 on this
                        // thread's looper, which must exist or the !! throws. isConnecting is set
                        // right away, before that delay passes.
                        Handler(Looper.myLooper()!!).postDelayed(
                            HomeRunnable2(
                                fragment,
                                1
                            ), 1000L
                        )
                        AppState.isConnecting = true
                    }
                }
            }
        }
    }
}
