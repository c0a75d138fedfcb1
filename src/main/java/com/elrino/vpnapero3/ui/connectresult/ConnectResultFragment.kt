/*
 * Shows the outcome of a connect or disconnect taken from the navigation arguments: the server's
 * country name and flag, plus a status text with a matching animation. Users without a purchase
 * also see an ad area with a shimmer, fed by observed ad LiveData. The finish button stays
 * disabled behind a loading animation for 2000 ms, and back presses are consumed while the view
 * exists. The public fields hold the purchase sheet's state, which ConnectResultClickListener and
 * PlanSelectListener read and write.
 */
package com.elrino.vpnapero3.ui.connectresult

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import com.elrino.vpnapero3.App
import com.elrino.vpnapero3.core.BaseFragment
import com.elrino.vpnapero3.databinding.ConnectResultBaseBinding
import com.elrino.vpnapero3.ui.main.MainActivity
import com.elrino.vpnapero3.utils.AppPreferences
import com.bumptech.glide.Glide
import com.free.vpn.proxy.unblock.vpnpro.R
import java.util.Locale

class ConnectResultFragment : BaseFragment<ConnectResultViewModel, ConnectResultBaseBinding>(
    R.layout.fragment_connect_result,
    viewModelClass = ConnectResultViewModel::class.java
), com.ads.control.funtion.b {

    /**
     * Defaults to the month id, matching the option that is preselected when the sheet opens.
     */
    var selectedProductId = "sub.vpn.monthly.191"
    var purchaseDialog: Dialog? = null
    var monthPriceView: TextView? = null
    var yearPriceView: TextView? = null

    /**
     * Clears the flag that ConnectResultClickListener code 0 sets. The cast needs a MainActivity
     * host.
     */
    override fun onBindingReady() {
        (activity as MainActivity).backPressHandled = false
    }

    private val args: ConnectResultFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val server = args.server
        val status = args.status
        com.ads.control.billing.BillingManager.getInstance().a_6 = this
        binding.apply {
            // The ad area is shown only when nothing has been purchased and the preference allows
            // it. getBoolean falls back to true when the key is unset.
            if (!com.ads.control.billing.BillingManager.getInstance().isPurchased &&
                (AppPreferences.getInstance().preferences.getBoolean("ads_native_success_3", true) ||
                    AppPreferences.getInstance().preferences.getBoolean("ads_native_connected_3", true) && false)
            ) {
                frameContainer.visibility = View.VISIBLE
                shimmerContainer.shimmerLayout.visibility = View.VISIBLE
                shimmerContainer.shimmerLayout.startShimmer()
                // The frame stays hidden unless both the banner and the native values are already
                // present. For example, a loaded banner with a null native value still gives GONE,
                // while the shimmer keeps running.
                val banner = App.instance.getAdState()?.bannerLiveData
                if (banner?.value == null || App.instance.getAdState()?.nativeLiveData?.value == null) {
                    frameContainer.visibility = View.GONE
                } else {
                    frameContainer.visibility = View.VISIBLE
                }

                // Only one ad source is observed per view: the banner with argument 0 when
                // isConnectEnabled returns true, and the native one with argument 1 otherwise. A
                // null ad state observes neither.
                if (App.instance.getAdState()?.isConnectEnabled() == true) {
                    val bannerObserve = App.instance.getAdState()?.bannerLiveData
                    bannerObserve?.observe(viewLifecycleOwner, AdObserver(this@ConnectResultFragment, 0))
                } else {
                    val nativeObserve = App.instance.getAdState()?.nativeLiveData
                    nativeObserve?.observe(viewLifecycleOwner, AdObserver(this@ConnectResultFragment, 1))
                }
            } else {
                frameContainer.visibility = View.GONE
                shimmerContainer.shimmerLayout.visibility = View.GONE
                textUpgrade.visibility = View.GONE
            }
            // countryShort must be non-null. It is lowercased into an asset path, so US loads
            // flags/us.png from the assets.
            textNation.text = server.countryLong
            Glide.with(this@ConnectResultFragment).load(
                Uri.parse(
                    "file:///android_asset/flags/" + server.countryShort!!.lowercase(
                        Locale.getDefault()
                    ) + ".png"
                )
            )
                .into(imageNation)
            if (status) {
                textStatus.text = getString(R.string.connected)
                animationLotti.setAnimation(R.raw.lotti_connected)
            } else {
                textStatus.text = getString(R.string.disconnected)
                animationLotti.setAnimation(R.raw.lotti_disconnected)
            }
            buttonFinish.setOnClickListener(ConnectResultClickListener(this@ConnectResultFragment, 0))
            textUpgrade.setOnClickListener(ConnectResultClickListener(this@ConnectResultFragment, 1))
            // An enabled callback with an empty body swallows back presses. It is tied to
            // viewLifecycleOwner, so it is removed along with the view.
            val callback = object : OnBackPressedCallback(true){
                override fun handleOnBackPressed() {

                }
            }
            requireActivity().onBackPressedDispatcher.addCallback( viewLifecycleOwner, callback)
            layoutInfoServer.visibility = View.GONE
            animationLoading.visibility = View.VISIBLE
            buttonFinish.isEnabled = false
            buttonFinish.setBackgroundColor(appContext.resources.getColor(R.color.color_button_disable))
            // Runs on the main looper after 2000 ms to show the server info and enable the finish
            // button again.
            Handler(Looper.getMainLooper()).postDelayed({
                layoutInfoServer.visibility = View.VISIBLE
                animationLoading.visibility = View.GONE
                buttonFinish.isEnabled = true
                buttonFinish.setBackgroundColor(appContext.resources.getColor(R.color.color_button_enable))
            }, 2000)
        }
    }

    override fun a() {

    }

    override fun b(ProductID: String, TransactionDetails: String) {
        // Hides the upgrade link and the ad frame, and cancels any open purchase sheet.
        binding.textUpgrade.visibility = View.GONE
        if (purchaseDialog != null) {
            purchaseDialog?.cancel()
        }
        binding.frameContainer.visibility = View.GONE
    }

    override fun c(ProductId: String) {

    }
}
