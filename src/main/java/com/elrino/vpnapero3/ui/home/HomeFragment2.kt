/*
 * Drives a VPN client's home screen: it starts and stops an OpenVPN tunnel, turns the tunnel's
 * status strings into screen changes and shared app state, runs a five-minute bonus countdown, and
 * offers a subscription sheet and ads. Status arrives through StatusReceiver, which passes the
 * "state" extra to handleVpnState and shows speed extras; an "action_disconnect" broadcast goes to
 * stopVpn instead. connectVpn checks the network, asks for VPN consent or calls startOpenVpn, and
 * that method schedules ConnectTimeoutTask to watch isConnected. State is shared through
 * App.isTimerStarted, App.isTimeUp, AppState.remainingTime and adState.connectionState, and the
 * bonus survives a stop because onStop saves what is left and onCreate subtracts the time elapsed
 * since.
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
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ads.control.ads.AdListener
import com.ads.control.ads.AdManager
import com.ads.control.ads.wrapper.NativeAdWrapper
import com.ads.control.billing.BillingManager
import com.ads.control.funtion.BillingListener
import com.elrino.vpnapero3.App
import com.elrino.vpnapero3.core.AppState
import com.elrino.vpnapero3.core.BaseFragment
import com.elrino.vpnapero3.databinding.HomeBaseBinding
import com.elrino.vpnapero3.model.Server
import com.elrino.vpnapero3.service.CountDownService
import com.elrino.vpnapero3.ui.connectresult.ConnectResultTextBinding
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
import kotlin.math.abs

/**
 * Built on BaseFragment with HomeViewModel and HomeBaseBinding; as a BillingListener it gets
 * purchase callbacks once onBindingReady registers it with BillingManager.
 */
class HomeFragment2 :
    BaseFragment<HomeViewModel, HomeBaseBinding>(R.layout.fragment_home_2, HomeViewModel::class.java),
    BillingListener {

    /**
     * The flag sits in the companion, so every instance of the fragment sees it; the "connect"
     * state clears it and the "connected" branch sets it after logging.
     */
    companion object {
        // Set once the selected server's country has been logged for the current connection
        @JvmField
        var serverEventSent = false
    }

    // -------------------------------------------------------------------------
    // State
    // -------------------------------------------------------------------------

    var yearPriceView: TextView? = null
    /**
     * Both price views are looked up in showPurchaseDialog and stay null until the sheet is first
     * built, or when its layout lacks the view.
     */
    var monthPriceView: TextView? = null
    var nativeAd: NativeAdWrapper? = null

    /**
     * Remaining bonus time in milliseconds; startBonusTimer treats 0 as a fresh start of 300000
     * ms, and updateBonusText formats this value.
     */
    var timerMillis: Long = 0
    /**
     * Mirrors timerMillis on each tick so onStop can save it; onCreate reads the saved value back.
     */
    var bonusMillisLeft: Long = 0
    /**
     * A new Timer is made on each startOpenVpn; the "connected" branch or the timeout task cancels
     * it and sets it to null.
     */
    var connectTimer: Timer? = null
    /**
     * Set true only by the "connected" branch; ConnectTimeoutTask reads it to decide whether the
     * attempt has timed out.
     */
    var isConnected: Boolean = false
    /**
     * Null until showPurchaseDialog runs; onResume checks it to decide whether ads may be shown.
     */
    var purchaseDialog: Dialog? = null
    /**
     * One receiver serves two registrations made in onCreate: "connectionState" on the local
     * broadcast manager and "action_disconnect" on the activity. Both are undone in onDestroy.
     */
    val statusReceiver = StatusReceiver()
    // When set, the connect result screen is opened once the state returns to "connect"
    var showAdOnConnect = false

    /**
     * Product id of the chosen plan; showPurchaseDialog puts the monthly id back on each build.
     */
    var monthlySkuId: String? = "sub.vpn.monthly.191"

    /**
     * Cancelled in onDestroy and in resetTimerLimitBonus; connecting_timeout calls its onFinish
     * directly.
     */
    var bonusCountDownTimer: CountDownTimer? = null

    /**
     * handlerRunnable and timerHandler are set together in the "connected" branch and cleared
     * together in stopCountDownService, whose null check on the handler relies on that pairing.
     */
    var handlerRunnable: Runnable? = null
    var timerHandler: Handler? = null

    /**
     * The timeout task ticks once a second from one second after start, so 30 makes it fire on the
     * 31st tick, about 31 s after startOpenVpn.
     */
    var connectTimeoutSeconds: Int = 30

    /**
     * Kept from onAttach and used where the ad calls take an Activity; stays null if the context
     * is not an Activity.
     */
    var hostActivity: Activity? = null

    lateinit var vpnPermissionLauncher: ActivityResultLauncher<Intent>

    /**
     * registerForActivityResult must be called before the fragment is created, and running it in
     * init meets that; the consent result goes to PermissionResultListener.
     */
    init {
        vpnPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PermissionResultListener(this)
        )
    }

    // -------------------------------------------------------------------------
    // BillingListener
    // -------------------------------------------------------------------------

    override fun onPurchaseSuccess(productId: String?, purchaseInfo: String?) {
        // After a purchase the upgrade button, the purchase sheet and the ad container are hidden.
        binding.btnUpgrade.visibility = View.GONE
        // Safe call: a purchase made before the sheet was ever built leaves nothing to cancel.
        purchaseDialog?.cancel()
        binding.frameContainer.visibility = View.GONE
    }

    /**
     * A failed purchase leaves the screen as it is.
     */
    override fun onPurchaseError(msg: String?) {}

    override fun onBillingReady() {}

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            hostActivity = context
        }
    }

    /**
     * Observers and receivers are set up here instead of with the view, so they live for the whole
     * fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to the fragment's own lifecycle because no view exists yet in onCreate.
        App.getServerList().observe(this, ServerObserver2(this, 0))
        // Registered once, like the unregister calls in onDestroy: the states and the time-up
        // reach this screen while another one covers it, and each only once.
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(statusReceiver, IntentFilter("connectionState"))
        // The app's own broadcast: not exported where the platform asks for a flag (API 33+).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireActivity().registerReceiver(
            statusReceiver, IntentFilter("action_disconnect"), Context.RECEIVER_NOT_EXPORTED
        ) else requireActivity().registerReceiver(statusReceiver, IntentFilter("action_disconnect"))
        // Restores a bonus that was running when the screen last stopped.
        if (AppPreferences.instance.getIsClickBtnTimeBonus()) {
            bonusMillisLeft = AppPreferences.instance.getMillisLeft()
            val endTimeL = AppPreferences.instance.getEndTime()
            // An end time of 0 means no stop was recorded, because onStop always writes the
            // current time; the saved milliseconds are then used unchanged.
            timerMillis = if (endTimeL == 0L) {
                bonusMillisLeft
            } else {
                val timeNow = System.currentTimeMillis()
                // The end time is normally in the past, so l is negative and abs gives the elapsed
                // time.
                val l = endTimeL - timeNow
                // The whole time since the stop, in seconds, is subtracted. For example, 120000 ms
                // left and stopped 75 s ago gives 45000.
                val value = bonusMillisLeft - (abs(l) / 1000) * 1000

                // A bonus that ran out while stopped is over: its flag is cleared and no countdown
                // starts.
                if (value <= 0) {
                    AppPreferences.instance.setIsClickBtnTimeBonus(false)
                    0L
                } else value
            }
            // The flag is read again because the branch above may just have cleared it.
            if (AppPreferences.instance.getIsClickBtnTimeBonus()) startBonusTimer()
        }
    }

    override fun onDestroy() {
        // Cancelling first stops a later tick or onFinish from writing to the binding once the
        // fragment is gone.
        bonusCountDownTimer?.cancel()
        // Undoes both registrations from onCreate; the same receiver object must be passed to each
        // manager.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(statusReceiver)
        requireActivity().unregisterReceiver(statusReceiver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // An ad is offered when there is no sheet, or when the sheet exists but is hidden; while
        // it is showing, none is offered.
        if (purchaseDialog != null && !purchaseDialog!!.isShowing) {
            AppUtils.showAdsIfNeeded(requireContext())
        } else if (purchaseDialog == null) {
            AppUtils.showAdsIfNeeded(requireContext())
        }
        // Only "connected" and "disconnect" switch the layouts; any other status leaves them as
        // they are.
        val status = OpenVPNService.getStatus().lowercase(Locale.getDefault())
        if (status == "connected") {
            setButtonsVisibility(View.GONE)
        } else if (status == "disconnect") {
            setButtonsVisibility(View.VISIBLE)
        }

        // Greys out the bonus chip while a bonus runs; onFinish in startBonusTimer restores the
        // normal colours.
        val bonusActive = AppPreferences.instance.getIsClickBtnTimeBonus()
        if (bonusActive) {
            binding.timeBonusLayout.setBackgroundResource(R.drawable.bg_grey)
            binding.giftImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_gift_grey
                )
            )
            binding.textDuration.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey68))
            binding.adText.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.greyCE)
        }

        // Once the tunnel is up, AppState.isConnecting is switched off.
        if (OpenVPNService.getStatus().lowercase(Locale.ROOT)
                .equals("connected") && AppState.isConnecting
        ) {
            AppState.isConnecting = false
        }
    }

    /**
     * The countdown keeps running; the saved remainder and stop time are used only when onCreate
     * runs again.
     */
    override fun onStop() {
        val millisLeft = bonusMillisLeft
        AppPreferences.instance.setMillisLeft(millisLeft)
        val timeEnd = System.currentTimeMillis()
        AppPreferences.instance.setEndTime(timeEnd)
        super.onStop()
    }

    /**
     * Runs once the binding exists, so every view access below is valid.
     */
    override fun onBindingReady() {
        // Applies the service's current status at once, so the screen matches a tunnel that is
        // already up or down before any broadcast arrives.
        val defaultStatus = OpenVPNService.getStatus()
        handleVpnState(defaultStatus)
        BillingManager.getInstance().setListener(this)
        // Gives the VPN status log a cache directory before any status is logged.
        VpnStatus.initLogCache(appContext.cacheDir)

        // Premium users never see the upgrade button, the bonus chip or the connected-time text.
        if (BillingManager.getInstance().isPurchased) {
            binding.btnUpgrade.visibility = View.GONE
            binding.timeBonusLayout.visibility = View.GONE
            binding.timeConnectedText.visibility = View.GONE
        }

        // One listener class serves every button; the number tells it which action to take.
        binding.animationView.setOnClickListener(HomeClickListener2(this, 0))
        binding.btnUpgrade.setOnClickListener(HomeClickListener2(this, 1))
        binding.timeBonusLayout.setOnClickListener(HomeClickListener2(this, 2))
        binding.layoutCard.setOnClickListener(HomeClickListener2(this, 3))
        binding.buttonMenu.setOnClickListener(HomeClickListener2(this, 4))
        binding.buttonAction.setOnClickListener(HomeClickListener2(this, 5))
        binding.btnUpgrade.setOnClickListener(HomeClickListener2(this, 6))

        loadNativeAds()
        // Pushes the stored server into the view model's observable field so bound views show it.
        if (AppUtils.getSelectedServer() != null) {
            viewModel!!.selectedServer.set(AppUtils.getSelectedServer())
        }
        // Tied to viewLifecycleOwner because the observer updates views that are rebuilt with the
        // view.
        App.getCurrentServer().observe(viewLifecycleOwner, ServerObserver2(this, 1))

        // Native ads + interstitial for non-premium users
        if (!BillingManager.getInstance().isPurchased) {
            val showNativeAds = AppPreferences.instance.getShowNativeAdsHome() && false
            if (showNativeAds) {
                if (nativeAd != null) {
                    AdManager.getInstance().showNativeAd(
                        hostActivity, nativeAd,
                        binding.frameContainer,
                        binding.shimmerContainer.shimmerLayout
                    )
                } else {
                    AdManager.getInstance().loadNativeAd(
                        requireActivity(),
                        "ca-app-pub-0000000000000000/0000000001",
                        R.layout.layout_ad_native_medium,
                        NativeAdListener(this)
                    )
                }
            } else {
                // No native ad is shown, so its container takes no space.
                binding.frameContainer.visibility = View.GONE
            }

            // Interstitial
            val adState = App.getInstance().adState
            if (adState?.interstitialAd == null) {
                val shouldLoadInter =
                    if (AppPreferences.instance.getDisplayInterstitialIP() && false) true
                    else if (AppPreferences.instance.getInterTurnOff() && false) true
                    else AppPreferences.instance.getInterTurnOn() && false
                if (shouldLoadInter) {
                    App.getInstance().adState!!.interstitialAd = AdManager.getInstance().loadInterstitialAd(
                        requireContext(),
                        "ca-app-pub-0000000000000000/0000000002"
                    )
                }
            }

            loadNativeAds()
        } else {
            // Premium users get no ad container.
            binding.frameContainer.visibility = View.GONE
        }
    }

    // -------------------------------------------------------------------------
    // Ad helpers
    // -------------------------------------------------------------------------

    fun loadNativeAds() {
        // Top connect native
        if (AppPreferences.instance.getNativeSuccessEnabled()) {
            if (AppPreferences.instance.getNativeSuccessConnectedEnabled() && false) {
                AdManager.getInstance().loadNativeAd(
                    requireActivity(), "ca-app-pub-0000000000000000/0000000001",
                    R.layout.custom_native_ads,
                    NativeAdTopListener()
                )
            }
        }

        // Medium native
        if (AppPreferences.instance.getNativeSuccessEnabled() && AppPreferences.instance.getNativeDisplaySuccess()) {
            // The medium native ad loads only when both preferences allow it; its listener posts
            // the result to adState.nativeLiveData.
            AdManager.getInstance().loadNativeAd(
                requireActivity(), "ca-app-pub-0000000000000000/0000000004",
                R.layout.layout_ad_native_medium,
                NativeAdMediumListener()
            )
        }

        // Connected native
        if (AppPreferences.instance.getNativeSuccessEnabled()) {
            if (AppPreferences.instance.getNativeDisplayConnected() && false) {
                AdManager.getInstance().loadNativeAd(
                    requireActivity(), "ca-app-pub-0000000000000000/0000000005",
                    R.layout.custom_native_ads,
                    NativeAdConnectedListener()
                )
            }
        }
    }

    fun loadRewardAd() {
        if (!BillingManager.getInstance().isPurchased) {
            if (AppPreferences.instance.isRewardEnabled() && false) {
                if (AppPreferences.instance.isReward60MinEnabled() && false) {
                    App.getInstance().adState!!.rewardAd = AdManager.getInstance().loadRewardAd(
                        hostActivity,
                        "ca-app-pub-0000000000000000/0000000003",
                        RewardAdListener()
                    )
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // VPN connection methods
    // -------------------------------------------------------------------------

    fun connectVpn() {
        val connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A network counts as online when it carries Wi-Fi, cellular or VPN transport; API 23+
        // uses NetworkCapabilities and older versions the deprecated NetworkInfo type.
        val hasInternet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork
            val caps = connectivityManager.getNetworkCapabilities(activeNetwork)
            caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
        } else {
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo
            @Suppress("DEPRECATION")
            networkInfo != null && (networkInfo.type == ConnectivityManager.TYPE_MOBILE
                    || networkInfo.type == ConnectivityManager.TYPE_WIFI
                    || networkInfo.type == ConnectivityManager.TYPE_VPN)
        }
        if (hasInternet) {
            // prepare returns an Intent when the user has not yet consented to this app's VPN, and
            // null when consent is already held.
            val intent = VpnService.prepare(appContext)
            if (intent != null) {
                // The tunnel then starts from PermissionResultListener once the user answers.
                vpnPermissionLauncher.launch(intent)
            } else {
                startOpenVpn()
            }
            // The screen moves to "connecting" on both paths, even before the consent dialog is
            // answered.
            handleVpnState("connecting")
        } else {
            // The host must be MainActivity; the cast throws otherwise.
            val mainActivity = activity as MainActivity
            mainActivity.showNoInternetDialog()
        }
    }

    fun startOpenVpn() {
        try {
            // Config text and display name both come from the selected server; a null server
            // passes nulls through.
            OpenVpnApi.startVpn(
                appContext,
                AppUtils.getSelectedServer()?.oVpnConfigData,
                AppUtils.getSelectedServer()?.countryLong,
                "vpn",
                "vpn"
            )
        } catch (e: IOException) {
            // Start failures are only printed, so the screen stays in its current state until the
            // timeout fires.
            e.printStackTrace()
        } catch (e: RemoteException) {
            e.printStackTrace()
        } finally {
            // The finally block starts the timeout watch even when startVpn threw, so a failed
            // start still ends in "connecting_timeout".
            connectTimer = Timer()
            connectTimer!!.schedule(ConnectTimeoutTask(this), 1000, 1000)
        }
    }

    /**
     * Builds a bottom sheet: full width, wrapped height, at the bottom.
     * The monthly option starts selected.
     */
    fun showPurchaseDialog() {
        // Each call builds a new dialog and replaces the stored reference.
        purchaseDialog = Dialog(requireContext(), R.style.MaterialDialogSheet)
        purchaseDialog!!.setContentView(R.layout.dialog_purchase)
        purchaseDialog!!.setCancelable(true)
        purchaseDialog!!.window
            ?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        purchaseDialog!!.setOnShowListener(HomeShowListener(this))
        purchaseDialog!!.setOnDismissListener(HomeDismissListener(this))

        // Lookups can return null, so every view below is used through safe calls.
        val btnUpgradeNow = purchaseDialog!!.findViewById<RelativeLayout?>(R.id.btnUpgradeNow)
        val txtContinueFree = purchaseDialog!!.findViewById<TextView?>(R.id.txtContinueFree)
        val imgPurchaseClose = purchaseDialog!!.findViewById<ImageView?>(R.id.imgPurchaseClose)
        val ctlPurchaseOptionMonth =
            purchaseDialog!!.findViewById<ConstraintLayout?>(R.id.ctlPurchaseOptionMonth)
        val ctlPurchaseOptionYear =
            purchaseDialog!!.findViewById<ConstraintLayout?>(R.id.ctlPurchaseOptionYear)

        monthPriceView = purchaseDialog!!.findViewById<TextView?>(R.id.txtPurchasePriceSixMonths)
        yearPriceView = purchaseDialog!!.findViewById<TextView?>(R.id.txtPurchasePriceYear)

        btnUpgradeNow?.setOnClickListener(HomeClickListener2(this, 7))
        txtContinueFree?.setOnClickListener(HomeClickListener2(this, 8))
        imgPurchaseClose?.setOnClickListener(HomeClickListener2(this, 9))

        // The month option is preselected and its id restored, so a reopened sheet always starts
        // on the monthly plan.
        ctlPurchaseOptionMonth?.isSelected = true
        monthlySkuId = "sub.vpn.monthly.191"
        // The same listener class handles both options; the last number tells it which one was
        // tapped.
        ctlPurchaseOptionMonth?.setOnClickListener(
            PlanClickListener(this, ctlPurchaseOptionMonth, ctlPurchaseOptionYear, 0)
        )
        ctlPurchaseOptionYear?.setOnClickListener(
            PlanClickListener(this, ctlPurchaseOptionMonth, ctlPurchaseOptionYear, 1)
        )

        // The price text is the billing price of the product, a space, then the localized period
        // label, joined by ConnectResultTextBinding.appendText.
        if (monthPriceView != null) {
            ConnectResultTextBinding.appendText(
                StringBuilder().append(
                    BillingManager.getInstance().getPrice("sub.vpn.monthly.191")
                ).append(' '),
                context?.getResources()?.getString(R.string.purchase_month),
                monthPriceView!!
            )
        }
        if (yearPriceView != null) {
            ConnectResultTextBinding.appendText(
                StringBuilder().append(
                    BillingManager.getInstance().getPrice("sub.vpn.yearly.191")
                ).append(' '),
                context?.getResources()?.getString(R.string.purchase_year),
                yearPriceView!!
            )
        }
        purchaseDialog!!.window?.setGravity(Gravity.BOTTOM)
        purchaseDialog!!.show()
    }

    fun startBonusTimer() {
        // 5 * 60 * 1000 = 300000 ms, a full five-minute bonus when nothing is left over from
        // before.
        if (timerMillis == 0L) {
            timerMillis = (5 * 60 * 1000).toLong()
        }
        // Ticks every 1000 ms; each tick stores the remainder in both fields, so onStop always
        // saves the latest value.
        bonusCountDownTimer = object : CountDownTimer(timerMillis, 1000) {
            override fun onFinish() {
                // Clearing the flag first means onCreate and onResume no longer treat a bonus as
                // running.
                AppPreferences.instance.setIsClickBtnTimeBonus(false)
                resetTimerLimitBonus()
                binding.timeBonusLayout.setBackgroundResource(R.drawable.background_time_connect)
                binding.giftImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_gift
                    )
                )
                binding.textDuration.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.black)
                )
                // The countdown text is replaced by the plain bonus label.
                binding.textDuration.setText(getText(R.string.time_bonus))
                binding.adText.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.colorTitle
                )
            }

            override fun onTick(millisUntilFinished: Long) {
                timerMillis = millisUntilFinished
                bonusMillisLeft = millisUntilFinished
                updateBonusText()
            }
        }.start()
    }

    // -------------------------------------------------------------------------
    // VPN state handler
    // -------------------------------------------------------------------------

    fun handleVpnState(connectionState: String?) {
        // A null state throws here; lowercase with Locale.ROOT lets "CONNECTED" match "connected"
        // on every device locale.
        val state = connectionState!!.lowercase(Locale.ROOT)
        when (state) {
            "connected" -> {
                binding.timeBonusLayout.visibility = View.VISIBLE
                // A connection that came up stops the timeout watch before it can fire.
                connectTimer?.let { it.cancel(); connectTimer = null }
                // A view rebuilt on a live connection only shows it: the steps below ran when the
                // connection came up.
                val alreadyConnected = App.getInstance().adState?.connectionState?.get() == "connected"
                isConnected = true
                App.getInstance().adState?.connectionState?.set("connected")
                if (AppUtils.getSelectedServer() != null && !alreadyConnected) {
                    if (!App.isTimerStarted) {
                        // 2 * 60 * 60 = 7200. This is set only while isTimerStarted is false, and
                        // isTimerStarted is set below, so repeated "connected" events leave it
                        // alone. It is reset only after a timeout or an "action_disconnect"
                        // disconnect clears the flag.
                        AppState.remainingTime = 2 * 60 * 60
                    }
                    if (!BillingManager.getInstance().isPurchased) {
                        // Must run on a thread with a Looper. HomeRunnable2 index 0 is posted with
                        // no delay, and CountDownService is started for non-premium users only.
                        // stopCountDownService undoes both.
                        val looper = Looper.myLooper()!!
                        timerHandler = Handler(looper)
                        handlerRunnable = HomeRunnable2(this, 0)
                        timerHandler!!.postDelayed(handlerRunnable!!, 0L)
                        val intent = Intent(requireContext(), CountDownService::class.java)
                        requireContext().startService(intent)
                    }
                    App.isTimerStarted = true
                    // The check above makes this non-null.
                    val server1 = AppUtils.getSelectedServer()!!
                    val actionHomeFragmentToConnectResult =
                        HomeFragment2Directions.toConnectResult(server1, true)
                    // Opens the result screen with true; the "connect" branch opens it with false.
                    navigateToDirections(actionHomeFragmentToConnectResult)

                    // Logs the server country once per connection
                    if (!serverEventSent) {
                        val server = AppUtils.getSelectedServer()
                        if (server != null) {
                            val countryLong = server.countryLong
                            if (countryLong != null) {
                                val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
                                if (firebaseAnalytics != null) {
                                    val bundle = Bundle()
                                    bundle.putString("CountryName", countryLong)
                                    firebaseAnalytics.logEvent("CountServer", bundle)
                                }
                                // The flag is set whenever a country name exists, even when no
                                // analytics instance is available.
                                serverEventSent = true
                            }
                        }
                    }
                }
            }

            "connecting" -> {
                App.getInstance().adState?.connectionState?.set("connecting")
            }

            "invaliddevice" -> {
                // adState keeps camel-case names, so "invaliddevice" is stored as "invalidDevice".
                App.getInstance().adState?.connectionState?.set("invalidDevice")
            }

            "authenticationcheck" -> {
                App.getInstance().adState?.connectionState?.set("authenticationCheck")
            }

            "get_config", "tcp_connect", "auth" -> {
                // These three setup phases all show as "connecting".
                App.getInstance().adState?.connectionState?.set("connecting")
            }

            "disconnect" -> {
                isConnected = false
                // Resets the service's status, and adState moves to "connect".
                OpenVPNService.setDefaultStatus()
                App.getInstance().adState?.connectionState?.set("connect")
            }

            "connect" -> {
                isConnected = false
                // Clearing the flag lets the next connection log its country again.
                serverEventSent = false
                App.getInstance().adState?.connectionState?.set("connect")

                // Opens the connect result screen, after an interstitial when one is ready
                if (showAdOnConnect) {
                    val adState = App.getInstance().adState
                    // With an interstitial ready, navigation waits until the ad calls
                    // onNextAction.
                    if (adState != null && adState.isInterstitialReady()) {
                        if (AppPreferences.instance.getDisplayInterAfterConnect() || true) {
                            val adManager = AdManager.getInstance()
                            adManager.showInterstitialAd(requireContext(), App.getInstance().adState!!.interstitialAd, object : AdListener() {
                                override fun onNextAction() {
                                    // The server is read from the JSON saved by getServerChooser
                                    // and parsed by Gson with the type from ServerTypeToken.
                                    val json: String = AppPreferences.instance.getServerChooser()!!
                                    val server: Server? = if (json.isEmpty()) {
                                        null
                                    } else {
                                        val type = AppUtils.ServerTypeToken().type
                                        Gson().fromJson<Server>(json, type)
                                    }
                                    navigateToDirections(
                                        HomeFragment2Directions.toConnectResult(server!!, false)
                                    )
                                }
                            }, true)
                            // Returning here keeps the direct navigation below from also running,
                            // so the result screen opens once, after the ad.
                            return
                        }
                    }
                    // With no interstitial ready, the result screen opens at once with the same
                    // server.
                    val json: String = AppPreferences.instance.getServerChooser()!!
                    val server: Server? = if (json.isEmpty()) {
                        null
                    } else {
                        val type = AppUtils.ServerTypeToken().type
                        Gson().fromJson<Server>(json, type)
                    }
                    navigateToDirections(
                        HomeFragment2Directions.toConnectResult(server!!, false)
                    )
                }
            }

            "connecting_timeout" -> {
                // Clearing this lets the next "connected" set AppState.remainingTime again.
                App.isTimerStarted = false
                // stopVpn runs "disconnecting" and then "connect" through this method before the
                // layout below is reset.
                stopVpn()
                App.getInstance().adState?.connectionState?.set("connect")
                // Puts the screen back in its disconnected layout: bottom panel and bonus chip
                // hidden, top panel shown.
                binding.layoutBottom.visibility = View.GONE
                binding.timeBonusLayout.visibility = View.GONE
                binding.layoutTop.visibility = View.VISIBLE
                if (!BillingManager.getInstance().isPurchased) {
                    // Only non-premium users had the countdown service and handler started, so
                    // only they need them stopped.
                    stopCountDownService()
                    // A running bonus ends here: onFinish clears its flag and restores the chip.
                    if (AppPreferences.instance.getIsClickBtnTimeBonus()) bonusCountDownTimer?.onFinish()
                    resetTimerLimitBonus()
                }
                // Rewinds the connect animation to its first frame.
                binding.animationView.setAnimation(R.raw.anim_connect)
                binding.animationView.setFrame(0)
                Toast.makeText(appContext, getText(R.string.toast_time_out), Toast.LENGTH_SHORT).show()
            }

            "trydifferentserver" -> {
                App.getInstance().adState?.connectionState?.set("tryDifferentServer")
            }

            "nonetwork" -> {
                val connectivityManager =
                    appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Same test as in connectVpn; the tunnel is stopped only when no usable network is
                // found.
                val hasInternet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val network = connectivityManager.activeNetwork
                    val caps = connectivityManager.getNetworkCapabilities(network)
                    caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                } else {
                    @Suppress("DEPRECATION")
                    val n = connectivityManager.activeNetworkInfo
                    @Suppress("DEPRECATION")
                    n != null && (n.type == ConnectivityManager.TYPE_MOBILE
                            || n.type == ConnectivityManager.TYPE_WIFI
                            || n.type == ConnectivityManager.TYPE_VPN)
                }
                if (!hasInternet) {
                    stopVpn()
                    val mainActivity = activity as MainActivity
                    mainActivity.showNoInternetDialog()
                }
            }

            "loading" -> {
                App.getInstance().adState?.connectionState?.set("loading")
            }

            "disconnecting" -> {
                // isTimeUp is set by the "action_disconnect" broadcast. Consuming it here
                // clears isTimerStarted, so the next connection resets AppState.remainingTime.
                if (App.isTimeUp) {
                    App.isTimerStarted = false
                    App.isTimeUp = false
                }
                // Every path into disconnecting marks the tunnel down, so ConnectTimeoutTask
                // treats a later tick as a timeout.
                isConnected = false
                App.getInstance().adState?.connectionState?.set("disconnecting")
            }
        }
    }

    // -------------------------------------------------------------------------
    // Timer helpers
    // -------------------------------------------------------------------------

    fun resetTimerLimitBonus() {
        // Trace for 300000 ms: 300 s, 300 % 60 = 0 gives "00" and 300000 / 60000 % 60 = 5 gives
        // "05", so the chip shows the full five minutes.
        bonusCountDownTimer?.cancel()
        timerMillis = (5 * 60 * 1000).toLong()
        updateBonusText()
    }

    fun updateBonusText() {
        val millis = timerMillis
        val totalSeconds = millis / 1000
        // Seconds and minutes both wrap at 60; for example 125000 ms gives 125 s, so seconds 5
        // becomes "05" and minutes 2 becomes "02".
        val seconds = totalSeconds % 60
        val minutes = (millis / (60 * 1000)) % 60
        val secondsText: Any = if (seconds < 10L) "0$seconds" else seconds
        val minutesText: Any = if (minutes < 10L) "0$minutes" else minutes
        // getString throws once the fragment is detached; any exception here is dropped and the
        // text keeps its last value.
        try {
            binding.textDuration.text =
                getString(R.string.time_bonus_value, minutesText, secondsText)
        } catch (ignored: Exception) {}
    }

    fun stopCountDownService() {
        if (timerHandler != null) {
            // handlerRunnable is non-null whenever timerHandler is, since both are set and cleared
            // together.
            timerHandler!!.removeCallbacks(handlerRunnable!!)
            timerHandler = null
            handlerRunnable = null
        }
        val intent = Intent(requireContext(), CountDownService::class.java)
        // Stopping a service that is not running does nothing, so this is called whether or not it
        // was started.
        requireContext().stopService(intent)
    }

    fun stopVpn() {
        // "disconnecting" runs first so a pending isTimeUp is consumed before the state moves on
        // to "connect".
        handleVpnState("disconnecting")
        try {
            OpenVPNThread.stop()
            // If stop throws, this is skipped and the state stays "disconnecting".
            handleVpnState("connect")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setButtonsVisibility(visibility: Int) {
        binding.layoutTop.visibility = visibility
        // View.GONE is 8 and VISIBLE is 0, so abs(visibility - 8) gives the opposite: 0 becomes 8
        // and 8 becomes 0, keeping the bottom panel the reverse of the top.
        binding.layoutBottom.visibility = abs(visibility - View.GONE)
    }

    fun formatHtml(html: String?): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24+ takes a mode flag; COMPACT separates block elements with single line breaks.
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }
    }

    // -------------------------------------------------------------------------
    // Status receiver
    // -------------------------------------------------------------------------

    inner class StatusReceiver : BroadcastReceiver() {
        /**
         * "action_disconnect" is handled alone and returns. It sets isTimeUp before stopVpn,
         * so the "disconnecting" step sees it.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "action_disconnect") {
                App.isTimeUp = true
                Toast.makeText(
                    requireContext(),
                    getText(R.string.time_up),
                    Toast.LENGTH_SHORT
                ).show()
                stopVpn()
                return
            }
            // Broadcasts without a "state" extra change no state and only update the speeds below.
            try {
                val state = intent.getStringExtra("state")
                if (state != null) {
                    handleVpnState(state)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // Missing speed extras default to the formatted zero rate.
                var download = intent.getStringExtra("downloadSpeed")
                var upload = intent.getStringExtra("uploadSpeed")
                if (download == null) {
                    download = appContext.getString(R.string.kbytes_per_second, 0f)
                }
                if (upload == null) {
                    upload = appContext.getString(R.string.kbytes_per_second, 0f)
                }
                val status = App.getInstance().adState?.connectionState?.get()
                // handleVpnState above has already updated adState, so a "connected" broadcast
                // shows its own speeds, and every other state shows zeros.
                if (status == "connected") {
                    binding.downloadSpeedText.text = formatHtml(download)
                    binding.uploadSpeedText.text = formatHtml(upload)
                } else {
                    binding.downloadSpeedText.text = formatHtml(appContext.getString(R.string.kbytes_per_second, 0f))
                    binding.uploadSpeedText.text = formatHtml(appContext.getString(R.string.kbytes_per_second, 0f))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // -------------------------------------------------------------------------
    // Inner AdListener classes
    // -------------------------------------------------------------------------

    class RewardAdListener : AdListener() {
        override fun onAdFailedToLoad(loadAdError: AdError?) {}
        override fun onAdClosed() {}
    }

    class NativeAdTopListener : AdListener() {
        override fun onNativeAdLoaded(nativeAd: NativeAdWrapper) {
            // postValue may be called from any thread and delivers on the main thread; a null
            // adState throws here.
            App.getInstance().adState!!.rewardLiveData.postValue(nativeAd)
        }
    }

    class NativeAdMediumListener : AdListener() {
        override fun onNativeAdLoaded(nativeAd: NativeAdWrapper) {
            // Fills the live data that loadNativeAds relies on for the medium ad.
            App.getInstance().adState!!.nativeLiveData.postValue(nativeAd)
        }
    }

    class NativeAdConnectedListener : AdListener() {
        override fun onNativeAdLoaded(nativeAd: NativeAdWrapper) {
            // The connected-screen native ad is delivered through bannerLiveData.
            App.getInstance().adState!!.bannerLiveData.postValue(nativeAd)
        }
    }

    /**
     * Runs on the Timer's background thread, so the timeout step is posted to the UI thread.
     */
    class ConnectTimeoutTask(private val fragment: HomeFragment2) : TimerTask() {
        companion object {
            private const val INITIAL_VALUE = 0
        }

        /**
         * Each task starts counting from zero, and startOpenVpn creates a new task each time.
         */
        private var count = INITIAL_VALUE

        override fun run() {
            // One step per one-second run; with connectTimeoutSeconds 30, count first exceeds it
            // at 31.
            count++
            if (count > fragment.connectTimeoutSeconds && !fragment.isConnected) {
                // requireActivity throws when the fragment is detached; that case is swallowed and
                // the timer is still cancelled below.
                try {
                    fragment.requireActivity().runOnUiThread(
                        HomeRunnable2(fragment, 2)
                    )
                } catch (ignored: Exception) {
                }
                // Cancelling the timer makes the timeout fire only once per attempt.
                if (fragment.connectTimer != null) {
                    fragment.connectTimer?.cancel()
                    fragment.connectTimer = null
                }
            }
        }
    }
}
