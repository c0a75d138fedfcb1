/*
 * Handles clicks for several home-screen views through one listener class, with the constructor
 * index choosing the action. Index 0 starts a VPN connection with the server saved as JSON under
 * "server_chooser", and index 5 disconnects. Index 2 grants a one-hour time bonus once, guarded by
 * the "IsClickBtnTimeBonus" preference, which the disconnect path clears again for non-purchasers.
 * Other indexes open the server list or settings, show or dismiss the purchase dialog, or start a
 * monthly subscription. The connection state string in the app's ad state decides which of these
 * actions run.
 */
package com.elrino.vpnapero3.ui.home

import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.ads.control.ads.AdManager
import com.elrino.vpnapero3.App
import com.elrino.vpnapero3.model.Server
import com.elrino.vpnapero3.ui.main.MainActivity
import com.elrino.vpnapero3.utils.AppPreferences
import com.elrino.vpnapero3.utils.AppUtils
import com.elrino.vpnapero3.utils.ServerBindingAdapters
import com.elrino.vpnapero3.core.AppState
import com.free.vpn.proxy.unblock.vpnpro.R
import com.google.gson.Gson
import java.lang.reflect.Type

class HomeClickListener2(private val fragment: HomeFragment2, index: Int) : View.OnClickListener {
    private val index: Int

    init {
        this.index = index
    }

    override fun onClick(view: View) {
        // One instance is built per view, and the index given at construction picks the branch.
        // Indexes 8 and above, and any other value, all dismiss the purchase dialog.
        when (this.index) {
            0 -> {
                // If the connection state is missing, Kotlin's toString on null passes the text
                // "null" to the binding.
                ServerBindingAdapters.bindConnectState(
                    fragment.binding!!.animationView,
                    App.getInstance().adState?.connectionState?.get().toString()
                )
                // ServerObserver writes this key. When the key is absent the default empty string
                // is returned, which is treated as no server.
                val savedServerJson =
                    AppPreferences.getInstance().getSharedPreferences().getString("server_chooser", "")!!
                val server: Server? = if (savedServerJson.isEmpty()) {
                    null
                } else {
                    val type: Type = AppUtils.ServerTypeToken().type
                    Gson().fromJson<Server>(savedServerJson, type)
                }

                // With no saved server, the user is sent to choose one instead of connecting.
                if (server == null) {
                    fragment.navigateToAction(R.id.action_homeFragment2_to_serversFragment)
                } else {
                    val state = App.getInstance().adState?.connectionState?.get()
                    if (state != null) {
                        // Only "connect" and "connecting" are handled here, so taps in any other
                        // state do nothing.
                        when (state) {
                            "connect" -> {
                                // Setting connectTapped keeps ServerObserver's
                                // reconnect-on-server-change path idle, because that path requires
                                // connectTapped to be false.
                                MainActivity.connectTapped = true
                                // The state moves to "connecting" before connectVpn, so a second
                                // tap lands in the toast branch below instead of starting another
                                // connection.
                                App.getInstance().adState?.connectionState?.set("connecting")
                                fragment.connectVpn()
                                fragment.binding!!.animationView.playAnimation()
                            }

                            "connecting" -> Toast.makeText(
                                fragment.myContext,
                                fragment.myContext.getString(R.string.txt_home_connecting),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            1 -> {
                fragment.showPurchaseDialog()
            }

            2 -> {
                // The bonus can be taken only once until the flag is cleared again by the
                // disconnect branch (index 5).
                if (!AppPreferences.getInstance().getSharedPreferences()
                        .getBoolean("IsClickBtnTimeBonus", false)
                ) {
                    // The rewarded-ad path is switched off; the bonus is granted directly
                    if (false) {
                        val rewardAd = App.getInstance().adState!!.rewardAd
                        if (rewardAd != null && rewardAd.isReady()) {
                            AdManager.getInstance().showRewardedAd(
                                fragment.requireActivity(), App.getInstance().adState!!.rewardAd,
                                HomeAdListener(fragment)
                            )
                        } else {
                            Toast.makeText(
                                fragment.getContext(), fragment.getString(R.string.please_wait_for_the_ad_to_finish_loading), Toast.LENGTH_LONG
                            ).show()
                            AppPreferences.getInstance().getSharedPreferences().edit()
                                .putBoolean("IsClickBtnTimeBonus", true)
                                .apply()
                            fragment.loadRewardAd()
                        }
                    } else {
                        // The bonus widgets are greyed out to show that the bonus has been used.
                        fragment.binding!!.timeBonusLayout.setBackgroundResource(R.drawable.bg_grey)
                        fragment.binding!!.giftImage.setImageDrawable(
                            AppCompatResources.getDrawable(
                                fragment.requireContext(),
                                R.drawable.ic_gift_grey
                            )
                        )
                        fragment.binding!!.textDuration
                            .setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.grey68
                                )
                            )
                        fragment.binding!!.adText
                            .setBackgroundTintList(
                                ContextCompat.getColorStateList(
                                    fragment.requireContext(),
                                    R.color.greyCE
                                )
                            )
                        fragment.startBonusTimer()
                        // 3600 seconds adds one hour to the countdown shown by
                        // ConnectionTimerTask.
                        AppState.remainingTime += 3600
                        // Storing the flag makes further taps on the bonus do nothing until it is
                        // reset.
                        AppPreferences.getInstance().getSharedPreferences().edit()
                            .putBoolean("IsClickBtnTimeBonus", true)
                            .apply()
                    }
                }
            }

            3 -> {
                val state = App.getInstance().adState?.connectionState?.get()
                // Choosing a server is refused while a connection attempt is in progress.
                if (state != "connecting") {
                    if (App.getInstance().adState?.interstitialAd != null) {
                        val billing = com.ads.control.billing.BillingManager.getInstance()
                        fragment.requireContext()
                        if (billing.isPurchased) {
                            AdManager.getInstance().showInterstitialAd(
                                fragment.requireContext(),
                                App.getInstance().adState?.interstitialAd, HomeNavigationCallback2(fragment), true
                            )
                            // Returning here keeps the direct navigation below from also running.
                            return
                        }
                    }
                    fragment.findNavController()
                        .navigate(R.id.action_homeFragment2_to_serversFragment)
                } else {
                    Toast.makeText(
                        fragment.requireContext(), fragment.getText(R.string.can_not_select_server),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            4 -> {
                fragment.findNavController()
                    .navigate(R.id.action_homeFragment2_to_settingFragment)
            }

            5 -> {
                // Only "connected" and "disconnecting" are acted on, and other states ignore the
                // tap.
                when (App.getInstance().adState?.connectionState?.get()) {
                    "connected" -> {
                        fragment.binding!!.timeBonusLayout.setVisibility(View.GONE)
                        // showAdOnConnect and App.isTimerStarted are reset so that the next
                        // connection starts from a fresh state.
                        fragment.showAdOnConnect = true
                        App.isTimerStarted = false
                        fragment.binding!!.animationView.cancelAnimation()
                        fragment.stopVpn()
                        fragment.stopCountDownService()
                        // For users without a purchase, the bonus display and timer limit are
                        // reset and the bonus flag is cleared, so index 2 can grant the hour
                        // again.
                        if (!com.ads.control.billing.BillingManager.getInstance().isPurchased) {
                            fragment.updateBonusText()
                            fragment.resetTimerLimitBonus()
                            AppPreferences.getInstance().getSharedPreferences().edit()
                                .putBoolean("IsClickBtnTimeBonus", false)
                                .apply()
                        }
                    }

                    "disconnecting" -> Toast.makeText(
                        fragment.myContext,
                        fragment.myContext.getString(R.string.txt_home_disconnecting),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            6 -> {
                fragment.showPurchaseDialog()
            }

            7 -> {
                "showPurchase: " + fragment.monthlySkuId
                // This starts the billing subscription flow for the fragment's monthlySkuId on the
                // hosting activity.
                com.ads.control.billing.BillingManager.getInstance().subscribe(
                    fragment.requireActivity(),
                    fragment.monthlySkuId
                )
            }

            8 -> {
                // The dialog is dismissed only if it was created.
                if (fragment.purchaseDialog != null) fragment.purchaseDialog!!.dismiss()
            }

            else -> {
                if (fragment.purchaseDialog != null) fragment.purchaseDialog!!.dismiss()
            }
        }
    }
}
