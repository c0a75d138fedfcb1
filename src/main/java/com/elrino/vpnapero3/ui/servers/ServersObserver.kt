/*
 * Reacts to the three ServersFragment live data streams, with the mode fixed at construction
 * deciding how each value is read. State values switch the tab highlight and load the regular or
 * VIP servers into the view model, which then emits group lists that the SERVER_LIST branch puts
 * into the adapter. Loading values swap the progress indicator with the list. Values are cast to
 * Int, List<GroupServer> or Boolean by mode, so pairing a mode with the wrong stream throws
 * ClassCastException.
 */
package com.elrino.vpnapero3.ui.servers

import android.view.View
import androidx.lifecycle.Observer
import com.elrino.vpnapero3.model.GroupServer
import com.elrino.vpnapero3.model.Server
import com.elrino.vpnapero3.model.ServerVip
import com.elrino.vpnapero3.utils.AppPreferences
import com.elrino.vpnapero3.utils.AppUtils
import com.elrino.vpnapero3.utils.ServerListTypeToken
import com.google.gson.Gson
import java.util.Random

class ServersObserver(
    private val fragment: ServersFragment,
    private val mode: Int
) :
    Observer<Any> {
    override fun onChanged(value: Any?) {
        when (mode) {
            ServersFragment.STATE -> {
                // 2 shows the regular server list, 3 the VIP list
                val state = value as Int
                when (state) {
                    2 -> {
                        fragment.binding.tabBarFirst.select()
                        fragment.binding.tabBarSecond.deselect()
                    }

                    3 -> {
                        fragment.binding.tabBarFirst.deselect()
                        fragment.binding.tabBarSecond.select()
                    }

                    else -> {}
                }
                // Any other state leaves both the tabs and the data unchanged.
                when (state) {
                    2 -> {
                        // Loading is turned on before the list is built. The else branch turns it
                        // off when getServers() returns nothing.
                        fragment.viewModel!!.loadingLiveData.postValue(true)
                        if (AppUtils.getServers().size > 0) {
                            val servers = AppUtils.getServers()
                            val serversUSA = ArrayList<Server>()
                            val serversGermany = ArrayList<Server>()

                            // Scans the view model's servers() for United States and Germany
                            // entries and marks each one found as not VIP.
                            val groupServers = fragment.viewModel!!.servers()

                            for (server in groupServers) {
                                if (server.displayName == "United States") {
                                    server.setVip(false)
                                    serversUSA.add(server)
                                }
                                if (server.displayName == "Germany") {
                                    server.setVip(false)
                                    serversGermany.add(server)
                                }
                            }
                            // Needs at least two US servers, so the retry loop can find a second
                            // index unlike the first, and one German server. Example: with 3 US
                            // servers and a first pick of 2, the second draw repeats until it gets
                            // 0 or 1; with 2 German servers the German pick is 0 or 1.
                            if (serversUSA.size > 1 && serversGermany.size > 0) {
                                val randomIndex1 = Random().nextInt(serversUSA.size)
                                var randomIndex2 = Random().nextInt(serversUSA.size)
                                while (randomIndex1 == randomIndex2) {
                                    randomIndex2 = Random().nextInt(serversUSA.size)
                                }
                                val randomIndex3 = Random().nextInt(serversGermany.size)

                                // The two US picks are inserted at the front in draw order, and
                                // the German pick is appended at the end of the list returned by
                                // getServers().
                                servers.add(0, serversUSA[randomIndex1])
                                servers.add(1, serversUSA[randomIndex2])
                                servers.add(serversGermany[randomIndex3])

                            }
                            // Runs whether or not the extra picks were added, as long as
                            // getServers() returned something.
                            fragment.viewModel!!.setServers(servers, false)
                        } else {
                            fragment.viewModel!!.loadingLiveData.postValue(false)
                        }
                    }

                    3 -> {
                        fragment.viewModel!!.loadingLiveData.postValue(true)
                        val servers = arrayListOf<Server>()
                        // An empty or unset preference gives an empty list. Otherwise Gson parses
                        // the JSON with ServerListTypeToken.
                        val lJson =
                            AppPreferences.getInstance().prefs.getString(
                                "list_server_vip",
                                ""
                            )!!
                        val vipServers: ArrayList<ServerVip> = if (lJson.isEmpty()) {
                            ArrayList()
                        } else {
                            Gson().fromJson(lJson, ServerListTypeToken().type)
                        }

                        for (item in vipServers) {
                            // Each ServerVip is wrapped in a Server.
                            servers.add(Server(item))
                        }
                        // With no VIP servers, setServers is skipped: the loading ends and the
                        // previous list stays on screen.
                        if (servers.size > 0) {
                            fragment.viewModel!!.setServers(
                                servers,
                                false
                            )
                        } else {
                            fragment.viewModel!!.loadingLiveData.postValue(false)
                        }
                    }

                    else -> {}
                }
            }

            ServersFragment.SERVER_LIST -> {
                // Unchecked cast, so this stream must emit List<GroupServer>.
                val listGroup = value as List<GroupServer>

                if (listGroup.isNotEmpty()) {
                    fragment.binding.emptyText.visibility = View.GONE
                    fragment.binding.serversList.visibility = View.VISIBLE
                    // Collapses any expanded group, replaces the adapter's groups with the new
                    // ones and redraws all rows.
                    fragment.serversAdapter.run {
                        expandedPosition = -1
                        groups.clear()
                        groups.addAll(listGroup)
                        notifyDataSetChanged()
                    }
                    fragment.allGroupServers.addAll(listGroup)
                } else {
                    // The loading branch sets serversList visible whenever loading ends, so
                    // whichever of these two observers fires last decides the list's visibility.
                    fragment.binding.emptyText.visibility = View.VISIBLE
                    fragment.binding.serversList.visibility = View.GONE
                }
            }

            else -> {
                // Any mode other than STATE or SERVER_LIST lands here and expects a Boolean.
                val isLoading = value as Boolean
                if (isLoading) {
                    fragment.binding.loadingProgress.visibility = View.VISIBLE
                    fragment.binding.serversList.visibility = View.GONE
                } else {
                    fragment.binding.loadingProgress.visibility = View.GONE
                    fragment.binding.serversList.visibility = View.VISIBLE
                }
            }
        }
    }
}
