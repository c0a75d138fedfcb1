/*
 * Shows grouped servers in a RecyclerView, with search, a back button and tabs driven by the view
 * model. onBindingReady wires the adapter, three ServersObserver instances (state, group list,
 * loading) and ServersClickListener for back and keyboard dismissal. It may also request a native
 * ad into the app-wide ad state. ServersObserver reads serversAdapter, allGroupServers and binding
 * directly, so the lateinit adapter is assigned before the observers are added. selectServer
 * publishes the chosen server through App.currentServer and updates MainActivity's shared flags.
 */
package com.elrino.vpnapero3.ui.servers

import android.text.Editable
import android.text.TextWatcher
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ads.control.ads.AdCallback
import com.ads.control.ads.AdManager
import com.elrino.vpnapero3.App
import com.elrino.vpnapero3.core.BaseFragment
import com.elrino.vpnapero3.databinding.AbstractServersBinding
import com.elrino.vpnapero3.model.GroupServer
import com.elrino.vpnapero3.model.Server
import com.elrino.vpnapero3.ui.main.MainActivity
import com.elrino.vpnapero3.ui.servers.adapter.ServerGroupAdapter
import com.elrino.vpnapero3.utils.AppPreferences
import com.free.vpn.proxy.unblock.vpnpro.R
import java.util.Locale

class ServersFragment :
    BaseFragment<ServersViewModel, AbstractServersBinding>(
        R.layout.fragment_servers,
        ServersViewModel::class.java
    ) {
    lateinit var serversAdapter: ServerGroupAdapter
    /**
     * Appended to on every non-empty group list update and not cleared in this code.
     */
    val allGroupServers = ArrayList<GroupServer>()
    var adsLoaded: Boolean = false
    override fun onBindingReady() {
         val nativeAd =
             App.getInstance().getAdState()?.nativeAd
        // A new native ad is requested only when the shared ad state holds none or the held one
        // fails isReady(). The result is stored back on that state, which must be non-null here.
        if (nativeAd == null || !nativeAd.isReady()
        ) {
            App.getInstance().getAdState()!!.let {
                it.nativeAd=
                    AdManager.getInstance().loadNativeAd(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", object : AdCallback() {})
            }
        }
        serversAdapter = ServerGroupAdapter(requireContext())
        binding.serversList.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.serversList.adapter = serversAdapter
        serversAdapter.itemListener = ServersAdapterCallback(this)
        // Observed with the fragment itself as lifecycle owner. Each ServersObserver picks its
        // branch by the mode constant passed here.
        viewModel?.selectedType?.observe(this, ServersObserver(this, STATE))
        viewModel?.groupsLiveData?.observe(this, ServersObserver(this, SERVER_LIST))
        viewModel?.loadingLiveData?.observe(this, ServersObserver(this, LOADING_LIVE_DATA))

        binding.btnBack.setOnClickListener(
            ServersClickListener(
                this, BACK_CLICK
            )
        )

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every keystroke. The text is lowercased with the default locale and trimmed,
            // so "  Ger " filters as "ger".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val keyword =
                    s.toString().lowercase(Locale.getDefault()).trim()
                viewModel!!.filter(keyword)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // A tap on the root layout outside other clickable views hides the keyboard.
        binding.rootLayout.setOnClickListener(ServersClickListener(this, KEYBOARD_DOWN))
    }


    /**
     * Sets serverPicked and clears connectTapped before publishing the server.
     */
    fun selectServer(server: Server) {
        MainActivity.serverPicked = true
        MainActivity.connectTapped = false
        App.currentServer.value = server
    }

    fun navigateToHome() {

        // the preference is read, but the second home screen is always used
        if (AppPreferences.getInstance().prefs.getBoolean("ads_fixed_position_3", true) && false) {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_serversFragment_to_homeFragment))
        } else {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_serversFragment_to_homeFragment2))
        }

    }

    /**
     * STATE, SERVER_LIST and LOADING_LIVE_DATA are ServersObserver modes, while BACK_CLICK and
     * KEYBOARD_DOWN are ServersClickListener modes. The shared values 0 and 1 are therefore never
     * compared within one class.
     */
    companion object {
        const val STATE: Int = 0
        const val SERVER_LIST: Int = 1
        const val LOADING_LIVE_DATA: Int = 2
        const val BACK_CLICK: Int = 0
        const val KEYBOARD_DOWN: Int = 1
    }
}
