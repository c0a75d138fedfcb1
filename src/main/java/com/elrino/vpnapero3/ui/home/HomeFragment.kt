/*
 * Runs the home screen of the VPN client. It starts and stops an OpenVPN connection, mirrors its
 * state in the UI and in the shared ad-state holder, and runs a five-minute bonus countdown that
 * survives the fragment being stopped. The connect button leads to checkNetworkAndConnect, then to
 * startVpn or the permission launcher, and then to startConnectedTimout. startConnectedTimout
 * schedules a ConnectTimeoutTask that gives up after timeoutSeconds ticks. Service broadcasts
 * reach stateReceiver, which routes every state string through handleVpnState. handleVpnState sets
 * isConnected and the shared connectionState, which the receiver reads back to decide whether to
 * show live speeds. The bonus time is saved in onStop, restored in onCreate and counted down by
 * startBonusTimer.
 */
package com.elrino.vpnapero3.ui.home

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.ActionOnlyNavDirections
import com.ads.control.ads.AdCallback
import com.ads.control.ads.AdManager
import com.ads.control.ads.wrapper.NativeAdWrapper
import com.ads.control.billing.BillingManager
import com.ads.control.funtion.PurchaseListener
import com.elrino.vpnapero3.App
import com.elrino.vpnapero3.databinding.HomeBinding
import com.elrino.vpnapero3.model.Server
import com.elrino.vpnapero3.service.CountDownService
import com.elrino.vpnapero3.ui.main.MainActivity
import com.elrino.vpnapero3.utils.AnalyticsHolder
import com.elrino.vpnapero3.utils.AppPreferences
import com.elrino.vpnapero3.utils.AppUtils
import com.free.vpn.proxy.unblock.vpnpro.R
import com.google.android.gms.ads.AdError
import com.google.gson.Gson
import de.blinkt.openvpn.OpenVpnApi
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.OpenVPNThread
import de.blinkt.openvpn.core.VpnStatus
import java.io.IOException
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import com.elrino.vpnapero3.core.BaseFragment
import com.elrino.vpnapero3.core.AppState
import kotlin.math.abs

/**
 * Also the billing callback target, because onBindingReady installs this fragment as
 * BillingManager's purchaseListener.
 */
class HomeFragment : BaseFragment<HomeViewModel, HomeBinding>(R.layout.fragment_home, HomeViewModel::class.java), PurchaseListener {
    /**
     * Assigned in init because result launchers must be registered before the fragment is created;
     * results go to PermissionResultListener.
     */
    lateinit var vpnPermissionLauncher: ActivityResultLauncher<Intent>
    var bonusTimer: CountDownTimer? = null
    /**
     * Last remaining bonus time reported by a tick; onStop saves it under "millisLeft" and
     * onCreate reads it back.
     */
    var millisLeft: Long = 0

    /**
     * Remaining time of the running bonus countdown; 0 makes startBonusTimer start a full five
     * minutes.
     */
    var bonusMillisLeft: Long = 0
    /**
     * Set true only by the "connected" state and false by "disconnect", "connect" and
     * "disconnecting"; it picks the toggle button's action and lets ConnectTimeoutTask stand down.
     */
    var isConnected = false

    /**
     * Non-cancelable dialog shown while a subscription purchase runs; onResume skips showing ads
     * while it is visible.
     */
    var loadingDialog: Dialog? = null

    /**
     * Captured in onAttach and passed to the ad loaders, which need an Activity rather than a
     * plain Context.
     */
    var hostActivity: Activity? = null
    /**
     * When set, the home native ad is populated from it instead of being loaded again.
     */
    var nativeAd: NativeAdWrapper? = null
    /**
     * When true, the "connect" state opens the result screen for the saved server, after an
     * interstitial if one is loaded.
     */
    var shouldShowInterstitial = false
    /**
     * Timer of the pending connect attempt; cleared on "connected" or once the timeout fires.
     */
    var connectTimer: Timer? = null
    /**
     * The task ticks once a second from a 1 s delay and fires when its count exceeds this, so 30
     * gives a timeout on the 31st tick, about 31 s after startVpn.
     */
    var timeoutSeconds = 30                // số giây cho timeout
    /**
     * Handler and runnable posted when a non-purchased connection comes up; stopCountDownService
     * removes them together.
     */
    var countDownHandler: Handler? = null
    var serviceRunnable: Runnable? = null
    var subscriptionSku = "sub.vpn.monthly.191"

    var speedText: TextView? = null
    var statusText: TextView? = null
    companion object{
        /**
         * Lives in the companion, so it is shared by every instance; it keeps the CountServer
         * event to one per connection and is reset by the "connect" state.
         */
        var serverCountSent = false

    }

    init {
        vpnPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), PermissionResultListener(this)
        )
    }


    override fun onPurchaseCancelled() {

    }

    /**
     * productId is not checked: any successful purchase hides the upgrade button and ad container
     * and closes the loading dialog.
     */
    override fun onPurchaseSuccess(productId: String?, purchaseData: String?) {
        binding.btnUpgrade.visibility = View.GONE
        if (loadingDialog != null) loadingDialog!!.cancel()
        binding.shimmerContainer.visibility = View.GONE
    }

    override fun onPurchaseError(message: String?) {

    }

    /**
     * Handles both registered actions. "action_disconnect" marks the time as up and disconnects.
     * Every other intent carries a state and speeds, each read in its own try so a failure in one
     * does not skip the other.
     */
    val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "action_disconnect") {
                App.isTimeUp = true
                Toast.makeText(
                    requireContext(), getText(R.string.time_up), Toast.LENGTH_SHORT
                ).show()
                stopVpn()
            } else {
                try {
                    val state = intent.getStringExtra("state")
                    if (state != null) handleVpnState(state)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    var downloadSpeed = intent.getStringExtra("downloadSpeed")
                    var uploadSpeed = intent.getStringExtra("uploadSpeed")
                    // A missing extra becomes the formatted zero-speed string, so both labels
                    // always get text.
                    if (downloadSpeed == null) downloadSpeed = myContext.getString(R.string.kbytes_per_second, 0.0f)
                    if (uploadSpeed == null) uploadSpeed = myContext.getString(R.string.kbytes_per_second, 0.0f)
                    // Live speeds are shown only while the shared state is "connected"; in any
                    // other state both labels are forced to zero.
                    if (App.getInstance().adState?.connectionState?.get() == "connected") {
                        binding.downloadSpeedText.text = formatHtml(downloadSpeed!!)
                        binding.uploadSpeedText.text = formatHtml(uploadSpeed!!)
                    } else {
                        binding.downloadSpeedText.text = formatHtml(
                            myContext.getString(
                                R.string.kbytes_per_second, 0.0f
                            )
                        )
                        binding.uploadSpeedText.text = formatHtml(
                            myContext.getString(
                                R.string.kbytes_per_second, 0.0f
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * On API 24 and later the compact-mode overload is used; older versions only have the
     * single-argument form.
     */
    fun formatHtml(html: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(html)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) hostActivity = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same receiver listens for two actions, registered once here. The single
        // unregisterReceiver call in onDestroy removes every registration of this receiver.
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(stateReceiver, IntentFilter("connectionState"))
        val localBroadcastManager = LocalBroadcastManager.getInstance(requireActivity())
        localBroadcastManager.registerReceiver(stateReceiver, IntentFilter("action_disconnect"))
        // The list's contents are ignored. Each emission only installs a "Fastest" placeholder
        // with flagUrl "auto" when nothing is selected yet, and it also pushes that placeholder
        // into the view model.
        App.serverList.observe(this) { servers ->
            if (AppUtils.getSelectedServer() == null) {
                val defaultServer = Server()
                defaultServer.countryLong = getString(R.string.fastest)
                defaultServer.flagUrl = "auto"
                AppUtils.setSelectedServer(defaultServer)
                viewModel!!.selectedServer.set(defaultServer)
            }
        }

        // The saved bonus is restored only if the bonus flag is still set.
        val sharedPreferences = AppPreferences.getInstance()
        val isClick = sharedPreferences.prefs.getBoolean("IsClickBtnTimeBonus", false)
        if (isClick) {
            millisLeft = sharedPreferences.prefs.getLong("millisLeft", 0)
            val timeStop = sharedPreferences.prefs.getLong("endTime", 0)
            // An endTime of 0 means onStop never saved a time, so the saved remainder is used
            // unchanged.
            if (timeStop == 0L) {
                bonusMillisLeft = millisLeft
            } else {
                // The whole gap since onStop is counted, as whole seconds converted back to
                // milliseconds. For example, a gap of 125,400 ms gives 125,000 ms subtracted.
                val timeElapsed = Math.abs(timeStop - System.currentTimeMillis()) / 1000 * 1000
                // For example, 180,000 ms saved and a 200,000 ms gap give -20,000, so the branch
                // below ends the bonus.
                bonusMillisLeft = millisLeft - timeElapsed
                if (bonusMillisLeft <= 0) {
                    // A bonus that ran out while stopped is over: its flag is cleared and no
                    // countdown starts.
                    sharedPreferences.prefs.edit().putBoolean("IsClickBtnTimeBonus", false).apply()
                    bonusMillisLeft = 0
                }
            }
            // The flag is read again because the branch above may just have cleared it, so a
            // countdown starts only when time remains.
            if (sharedPreferences.prefs.getBoolean("IsClickBtnTimeBonus", false)) startBonusTimer()
        }

    }
    fun loadRewardAd(){
        if (!BillingManager.getInstance().isPurchased) {
            // The flags are read, but the reward slot stays off
            if (AppPreferences.getInstance().prefs.getBoolean("ads_reward_3", true) && false) {
                if (AppPreferences.getInstance().prefs.getBoolean("ads_reward_60min", true) && false) {
                    App.getInstance().adState!!.rewardAd = AdManager.getInstance().loadReward(hostActivity, "YOUR_REWARD_AD_UNIT_ID", HomeFragmentAdListener())
                }
            }
        }
    }
    /**
     * Treats the device as online when the active network has a Wi-Fi, cellular or VPN transport.
     * It checks NetworkCapabilities on API 23+ and the legacy NetworkInfo type below that. The
     * local isConnected here shadows the field.
     */
    fun checkNetworkAndConnect() {
        var isConnected = false
        val cm = myContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork
            val capabilities = cm.getNetworkCapabilities(network)
            if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_VPN
                ))
            ) {
                isConnected = true
            }
        } else {
            val networkInfo = cm.activeNetworkInfo
            if (networkInfo != null && (networkInfo.type == ConnectivityManager.TYPE_WIFI || networkInfo.type == ConnectivityManager.TYPE_MOBILE || networkInfo.type == ConnectivityManager.TYPE_VPN)) {
                isConnected = true
            }
        }
        if (isConnected) {
            // prepare returns an Intent when the user must still grant VPN permission and null
            // when it is already granted.
            val vpnIntent = VpnService.prepare(myContext)
            if (vpnIntent != null) vpnPermissionLauncher.launch(vpnIntent)
            else startVpn()
            // Runs on both paths, so the shared state reads "connecting" even while the permission
            // dialog is open.
            handleVpnState("connecting")
        } else {
            (activity as MainActivity?)!!.showNoInternetDialog()
        }
    }

    /**
     * Syncs the UI with the service's current status as soon as the views exist, then wires the
     * buttons. Purchased users never see the upgrade button, bonus layout or connected-time text.
     */
    override fun onBindingReady() {
        val status = OpenVPNService.getStatus()
        handleVpnState(status)
        BillingManager.getInstance().purchaseListener = this
        VpnStatus.initLogCache(myContext.cacheDir)

        if (BillingManager.getInstance().isPurchased) {
            binding.btnUpgrade.visibility = View.GONE
            binding.timeBonusLayout.visibility = View.GONE
            binding.timeConnectedText.visibility = View.GONE
        }
        // Acts on the field isConnected, which only handleVpnState changes.
        binding.btnToggleConnect.setOnClickListener {
            if (isConnected) {
                stopVpn()
            } else {
                checkNetworkAndConnect()
            }
        }

        binding.btnUpgrade.setOnClickListener {
            // Stays up until onPurchaseSuccess cancels it; setCancelable(false) stops the back
            // button from closing it.
            loadingDialog = Dialog(requireActivity()).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.dialog_loading)
                setCancelable(false)
            }
            loadingDialog!!.show()
            binding.shimmerContainer.visibility = View.VISIBLE
            BillingManager.getInstance().subscribe(requireActivity(), subscriptionSku)
        }

        // Tapping the bonus layout ends the bonus. It clears the flag and puts the countdown back
        // to five minutes without restarting it, the same steps as the timer's onFinish.
        binding.timeBonusLayout.setOnClickListener {
            AppPreferences.getInstance().prefs.edit()
                .putBoolean("IsClickBtnTimeBonus", false).apply()
            resetBonusTimer()
            binding.timeBonusLayout.setBackgroundResource(R.drawable.background_time_connect)
            binding.giftImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(), R.drawable.ic_gift
                )
            )
            binding.timeBonusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.timeBonusText.text = getText(R.string.time_bonus)
            binding.adText.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.colorTitle
            )
        }

        binding.changeServerLayout.setOnClickListener {
            if (!isConnected) {
                val action =
                    ActionOnlyNavDirections(R.id.action_homeFragment_to_serversFragment)
                navigateToDirections(action)
            } else {
                val action =
                    ActionOnlyNavDirections(R.id.action_homeFragment_to_serversFragment)
                navigateToDirections(action)
            }
        }
        binding.btnSetting.setOnClickListener {
            navigateToAction(R.id.toSetting)
        }
        binding.btnDisconnect.setOnClickListener { stopVpn() }

        // Pushes any stored selection into the view model so the screen shows it after being
        // rebuilt.
        if (AppUtils.getSelectedServer() != null) {
            viewModel!!.selectedServer.set(AppUtils.getSelectedServer())
        }

        App.currentServer.observe(viewLifecycleOwner) { }

        if (!BillingManager.getInstance().isPurchased) {
            // The flags are read, but these conditions are fixed
            val isShowAdsHome = AppPreferences.getInstance().prefs.getBoolean("ads_display_native_home", true) && false
            if (isShowAdsHome) {
                val isShowNativeConnect = AppPreferences.getInstance().prefs.getBoolean("ads_native_connected_3", true) && false
                if (isShowNativeConnect && hostActivity != null) {
                    if (nativeAd != null) AdManager.getInstance().populateNativeAd(
                        hostActivity, nativeAd, binding.shimmerContainer, binding.shimmerBinding.shimmerLayout
                    )
                    else AdManager.getInstance().loadNativeAd(
                        hostActivity, "YOUR_NATIVE_AD_UNIT_ID", R.layout.layout_ad_native_medium, HomeNativeAdLoader(this)
                    )
                } else {
                    binding.shimmerContainer.visibility = View.GONE
                }
            } else {
                binding.shimmerContainer.visibility = View.GONE
            }

            val isInterEnable = AppPreferences.getInstance().prefs.getBoolean("ads_inter_ip", true) || true
            val isInterTurnOn = AppPreferences.getInstance().prefs.getBoolean("ads_inter_turn_on_3", true) && false
            val isInterTurnOff = AppPreferences.getInstance().prefs.getBoolean("ads_inter_turn_off_3", true) || true
            if (isInterEnable) {
                if (isInterTurnOff) {
                    if (isInterTurnOn) {
                        App.getInstance().adState!!.interstitialAd = AdManager.getInstance().loadInterstitialAd(requireContext(), "YOUR_INTERSTITIAL_AD_UNIT_ID")
                    }
                } else {
                    App.getInstance().adState!!.interstitialAd = AdManager.getInstance().loadInterstitialAd(requireContext(), "YOUR_INTERSTITIAL_AD_UNIT_ID")
                }
            } else {
                App.getInstance().adState!!.interstitialAd = AdManager.getInstance().loadInterstitialAd(requireContext(), "YOUR_INTERSTITIAL_AD_UNIT_ID")
            }

            // Preload the other native ads
            if (AppPreferences.getInstance().prefs.getBoolean("ads_native_success_3", true) || AppPreferences.getInstance().prefs.getBoolean("ads_native_connected_3", true)) {
                AdManager.getInstance().loadNativeAd(requireActivity(), "YOUR_NATIVE_AD_UNIT_ID", R.layout.custom_native_ads, BonusNativeAdListener())
            }
            if (AppPreferences.getInstance().prefs.getBoolean("ads_native_success_3", true) && AppPreferences.getInstance().prefs.getBoolean("Ads_display_native_succsess", true)) {
                AdManager.getInstance().loadNativeAd(requireActivity(), "YOUR_NATIVE_SUCCESS_AD_UNIT_ID", R.layout.layout_ad_native_medium, ConnectNativeAdListener())
            }
            if (AppPreferences.getInstance().prefs.getBoolean("ads_native_success_3", true)) {
                if (AppPreferences.getInstance().prefs.getBoolean("Ads_display_native_connected", true) && false) {
                    AdManager.getInstance().loadNativeAd(requireActivity(), "YOUR_NATIVE_CONNECTED_AD_UNIT_ID", R.layout.layout_ad_native_medium, ServerNativeAdListener())
                }
            }
        } else {
            binding.shimmerContainer.visibility = View.GONE
        }
    }


    override fun onDestroy() {
        // Cancelled here so no more ticks write to the bonus text after the fragment is gone.
        bonusTimer?.cancel()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(stateReceiver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * disconnectLayout gets the opposite of connectLayout because View.GONE is 8 and View.VISIBLE
     * is 0. GONE gives abs(8-8)=0, so disconnectLayout becomes VISIBLE, and VISIBLE gives
     * abs(0-8)=8, which is GONE.
     */
    fun setLayoutVisibility(visible: Int) {
        binding.connectLayout.visibility = visible
        binding.disconnectLayout.visibility = abs(visible - View.GONE)
    }

    override fun onResume() {
        super.onResume()

        // Ads are shown on resume unless the purchase dialog is on screen.
        loadingDialog?.let {
            if (!it.isShowing) {
                AppUtils.showAdsIfNeeded(requireContext())
            }
        } ?: run {
            AppUtils.showAdsIfNeeded(requireContext())
        }

        // Only these two statuses change the layouts; any other status leaves them as they were.
        when (OpenVPNService.getStatus().lowercase(Locale.getDefault())) {
            "connected" -> setLayoutVisibility(View.GONE)
            "disconnect" -> setLayoutVisibility(View.VISIBLE)
        }

        val sharedPreferences = AppPreferences.getInstance()
        // While a bonus is claimed, the bonus control is drawn in grey.
        if (sharedPreferences.prefs.getBoolean("IsClickBtnTimeBonus", false)) {
            binding.timeBonusLayout.setBackgroundResource(R.drawable.bg_grey)
            binding.giftImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(), R.drawable.ic_gift_grey
                )
            )
            binding.timeBonusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey68))
            binding.adText.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.greyCE
            )

        }

        // A connection that finished while the screen was away clears AppState.isConnecting here.
        if (OpenVPNService.getStatus().lowercase(Locale.ROOT) == "connected" && AppState.isConnecting) {
            AppState.isConnecting = false
        }
    }

    override fun onStop() {
        // The remainder and the stop time are saved together; onCreate subtracts the time gap from
        // the remainder.
        AppPreferences.getInstance().prefs.edit().putLong("millisLeft", millisLeft).apply()
        AppPreferences.getInstance().prefs.edit().putLong("endTime", System.currentTimeMillis()).apply()
        super.onStop()
    }

    /**
     * Starts OpenVPN with the selected server's config and country name. The finally block arms
     * the timeout even when the start throws, so a failed start still ends in
     * "connecting_timeout".
     */
    fun startVpn() {
        try {
            OpenVpnApi.startVpn(
                myContext,
                AppUtils.getSelectedServer()?.getOVpnConfigData(),
                AppUtils.getSelectedServer()?.getCountryLong(),
                "vpn",
                "vpn"
            )
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: RemoteException) {
            e.printStackTrace()
        } finally {
            startConnectedTimout()
        }
    }

    class HomeFragmentAdListener : AdCallback()  {
        override fun onAdResult(result: AdError) {
        }

        override fun onAdDismissed() {
        }
    }

    private fun startConnectedTimout() {
        // A pending attempt's timer is cancelled, so only the newest attempt can time out.
        connectTimer?.cancel()
        // The task runs on this Timer's background thread, first after 1 s and then once a second.
        val timer = Timer()
        connectTimer = timer
        timer.schedule(ConnectTimeoutTask(this), 1000, 1000)
    }

    /**
     * Maps a lowercased service status onto the shared connectionState and the local UI; unknown
     * states are ignored. Callers include the broadcast receiver, onBindingReady,
     * checkNetworkAndConnect and stopVpn.
     */
    fun handleVpnState(state: String) {
        when (state.lowercase(Locale.ROOT)) {
            "connecting", "auth", "get_config" -> {
                App.getInstance().adState?.connectionState?.set("connecting")
            }

            "connected" -> {
                binding.timeBonusLayout.visibility = View.VISIBLE
                // A successful connection stops the pending timeout.
                connectTimer?.cancel()
                connectTimer = null
                // A view rebuilt on a live connection only shows it: the steps below ran when the
                // connection came up.
                val alreadyConnected = App.getInstance().adState?.connectionState?.get() == "connected"
                isConnected = true
                App.getInstance().adState?.connectionState?.set("connected")
                // These steps run once per connection and only when a server is selected.
                if (!alreadyConnected) AppUtils.getSelectedServer()?.let {
                    // The remaining time is reset to 7200 only if no countdown is running, so a
                    // reconnect during one keeps its time.
                    if (!App.isTimerStarted) {
                        AppState.remainingTime = 7200L
                    }
                    if (!BillingManager.getInstance().isPurchased) {
                        // Non-purchased users get the countdown: the runnable is posted at once on
                        // the current looper and CountDownService is started.
                        countDownHandler = Handler(Looper.myLooper()!!)
                        serviceRunnable = HomeRunnable(this, 0)
                        countDownHandler!!.postDelayed(serviceRunnable!!, 0L)
                        requireContext().startService(
                            Intent(
                                requireContext(), CountDownService::class.java
                            )
                        )
                    }
                    App.isTimerStarted = true
                    val action = HomeFragmentDirections.toConnectResult(it,true)
                    navigateToDirections(action)
                    if (!serverCountSent) {
                        // The return leaves handleVpnState itself, since let is inline, so a
                        // server without a country name leaves serverCountSent unset.
                        val countrylong = AppUtils.getSelectedServer()?.getCountryLong() ?: return
                        if (AnalyticsHolder.firebaseAnalytics != null) {
                            val b = Bundle()
                            b.putString("CountryName", countrylong)
                            AnalyticsHolder.firebaseAnalytics!!.logEvent("CountServer", b)
                        }
                        serverCountSent = true
                    }
                }

            }

            "disconnect" -> {
                isConnected = false
                // Resets the service's stored status so a later getStatus no longer reports this
                // disconnect.
                OpenVPNService.setDefaultStatus()
                App.getInstance().adState?.connectionState?.set("connect")
            }

            "connect" -> {
                isConnected = false
                // Cleared so the next connection logs its country again.
                serverCountSent = false
                App.getInstance().adState?.connectionState?.set("connect")
                if (shouldShowInterstitial) {
                    // Both paths parse the "server_chooser" JSON with Gson and open the result
                    // screen with false. With an interstitial loaded, navigation waits for
                    // onNextAction after the ad.
                    if (App.getInstance().adState?.isInterstitialLoaded() == true && (AppPreferences.getInstance().prefs.getBoolean("ads_display_inter_turn_off", true) || true)) AdManager.getInstance()
                        .showInterstitialAd(
                            requireContext(), App.getInstance().adState!!.interstitialAd, object : AdCallback() {
                                override fun onNextAction() {
                                    val json = AppPreferences.getInstance().prefs.getString("server_chooser", "")
                                    val server = if (TextUtils.isEmpty(json)) null
                                    else Gson().fromJson<Server>(
                                        json,
                                        AppUtils.ServerTypeToken().type
                                    )
                                    val action = HomeFragmentDirections.toConnectResult(server!!,false)
                                    navigateToDirections(action)
                                }
                            }, true
                        )
                    else {
                        // Open the result screen for the server saved in preferences
                        val json = AppPreferences.getInstance().prefs.getString("server_chooser", "")
                        val server = if (TextUtils.isEmpty(json)) null
                        else Gson().fromJson<Server>(json, AppUtils.ServerTypeToken().type)

                        val action = HomeFragmentDirections.toConnectResult(server!!,false)
                        navigateToDirections(action)
                    }
                }
            }

            "connecting_timeout" -> {
                // Clearing isTimerStarted makes the next successful connection reset the remaining
                // time.
                App.isTimerStarted = false
                // stopVpn reports "disconnecting" and then "connect" before the layouts are reset
                // below.
                stopVpn()
                App.getInstance().adState?.connectionState?.set("connect")
                binding.disconnectLayout.visibility = View.GONE
                binding.timeBonusLayout.visibility = View.GONE
                binding.connectLayout.visibility = View.VISIBLE
                if (!BillingManager.getInstance().isPurchased) {
                    stopCountDownService()
                    resetBonusTimer()
                }
                // Reloads the connect animation and rewinds it to its first frame.
                binding.btnToggleConnect.setAnimation(R.raw.anim_connect)
                binding.btnToggleConnect.setFrame(0)
                Toast.makeText(myContext, getText(R.string.toast_time_out), Toast.LENGTH_SHORT)
                    .show()
            }

            "nonetwork" -> {
                // Repeats the transport check of checkNetworkAndConnect; a "nonetwork" status is
                // acted on only when no Wi-Fi, cellular or VPN transport is present.
                val cm = myContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                var isNetworkConnected = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val network = cm.activeNetwork
                    val capabilities = cm.getNetworkCapabilities(network)
                    if (capabilities != null) {
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            ) || capabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_VPN
                            )
                        ) {
                            isNetworkConnected = true
                        }
                    }
                } else {
                    val networkInfo = cm.activeNetworkInfo
                    isNetworkConnected =
                        if (networkInfo != null) networkInfo.type == ConnectivityManager.TYPE_WIFI || networkInfo.type == ConnectivityManager.TYPE_MOBILE || networkInfo.type == ConnectivityManager.TYPE_VPN
                        else false
                }
                if (!isNetworkConnected) {
                    stopVpn()
                    (activity as MainActivity?)!!.showNoInternetDialog()
                }
            }

            "authenticationcheck" -> {
                App.getInstance().adState?.connectionState?.set("authenticationCheck")
            }

            "loading" -> {
                App.getInstance().adState?.connectionState?.set("loading")

            }

            "disconnecting" -> {
                // A time-up disconnect clears both flags, so the next connection starts a fresh
                // remaining time.
                if (App.isTimeUp) {
                    App.isTimerStarted = false
                    App.isTimeUp = false
                }
                isConnected = false
                App.getInstance().adState?.connectionState?.set("disconnecting")
            }

            "tcp_connect" -> {
                App.getInstance().adState?.connectionState?.set("connecting")
            }

            "invaliddevice" -> {
                App.getInstance().adState?.connectionState?.set("invalidDevice")
            }

            "trydifferentserver" -> {
                App.getInstance().adState?.connectionState?.set("tryDifferentServer")
            }
        }
    }
    /**
     * Counts down from bonusMillisLeft in 1 s ticks, or from 300,000 ms when it is 0. Each tick
     * updates both remainders and the text. onFinish clears the flag and restores the normal bonus
     * look.
     */
    fun startBonusTimer() {
        if (bonusMillisLeft == 0L) {
            bonusMillisLeft = 5 * 60 * 1000L
        }
        bonusTimer = object : CountDownTimer(bonusMillisLeft, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                bonusMillisLeft = millisUntilFinished
                millisLeft = millisUntilFinished
                updateBonusText()

            }

            override fun onFinish() {
                AppPreferences.getInstance().prefs.edit()
                    .putBoolean("IsClickBtnTimeBonus", false).apply()
                resetBonusTimer()
                binding.timeBonusLayout.setBackgroundResource(R.drawable.background_time_connect)
                binding.giftImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(), R.drawable.ic_gift
                    )
                )
                binding.timeBonusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                binding.timeBonusText.text = getText(R.string.time_bonus)
                binding.adText.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(), R.color.colorTitle
                )
            }
        }.start()
    }

    /**
     * Formats the remainder as two-digit minutes and seconds. For example, 125,000 ms gives 125 %
     * 60 = 5 seconds and 2 minutes, shown as 02 and 05. Hours are dropped by the % 60, and any
     * failure while setting the text is ignored.
     */
    fun updateBonusText() {
        val seconds = bonusMillisLeft / 1000 % 60
        val minutes = bonusMillisLeft / (1000 * 60) % 60
        val formattedSeconds = if (seconds < 10) "0$seconds" else seconds
        val formattedMinutes = if (minutes < 10) "0$minutes" else minutes
        try {
            binding.timeBonusText.text =
                getString(R.string.time_bonus_value, formattedMinutes, formattedSeconds)
        } catch (ignored: Exception) {
        }
    }

    fun stopCountDownService() {
        // The runnable is removed only if one was posted, but the service stop is always
        // requested.
        if (countDownHandler != null) {
            countDownHandler!!.removeCallbacks(serviceRunnable!!)
            countDownHandler = null
            serviceRunnable = null
        }
        requireContext().stopService(
            Intent(
                requireContext(), CountDownService::class.java
            )
        )
    }

    /**
     * Cancels any running countdown and shows the full five minutes again, 05:00.
     */
    fun resetBonusTimer() {
        bonusTimer?.cancel()
        bonusMillisLeft= 5 * 60 * 1000L
        updateBonusText()
    }

    /**
     * Reports "disconnecting" first so isConnected drops at once. If OpenVPNThread.stop throws,
     * "connect" is never reported and the state stays "disconnecting".
     */
    fun stopVpn() {
        handleVpnState("disconnecting")
        try {
            OpenVPNThread.stop()
            handleVpnState("connect")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the Timer thread and hands the timeout to the UI thread through runOnUiThread.
     * requireActivity throws once the fragment is detached, which the catch absorbs.
     */
    class ConnectTimeoutTask(private val fragment: HomeFragment) : TimerTask() {
        private var count = INITIAL_COUNT

        override fun run() {
            count++
            if (count > fragment.timeoutSeconds && !fragment.isConnected) {
                try {
                    fragment.requireActivity().runOnUiThread(HomeRunnable(fragment, 2))
                } catch (e: Exception) {
                    // Activity detached
                }
                // Cancelling from inside run is allowed; the current run finishes and no further
                // runs are scheduled.
                fragment.connectTimer?.cancel()
                fragment.connectTimer = null
            }
        }

        companion object {
            const val INITIAL_COUNT = 0
        }
    }
}
