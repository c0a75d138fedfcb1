/*
 * Handles every click on the home screen and its purchase sheet through one listener, where kind
 * picks the action. The kinds are: connect button (0), open the subscription sheet (1), claim the
 * time bonus (2), choose a server (3), open settings (4), disconnect (5), subscribe (6), and close
 * the sheet (7 and any other value). Connection state comes from the string in App's shared
 * adState, and the chosen server is stored in preferences as JSON. Kind 1 builds the dialog and
 * stores it and its price views on the fragment. It also wires kinds 6, 7 and 8 and
 * PlanSelectListener onto the sheet's views, so subscribing depends on the subscriptionSku set
 * there.
 */
package com.elrino.vpnapero3.ui.home

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.ads.control.ads.AdManager
import com.ads.control.ads.wrapper.AdWrapper
import com.elrino.vpnapero3.App
import com.elrino.vpnapero3.core.AppState
import com.elrino.vpnapero3.model.Server
import com.elrino.vpnapero3.ui.main.MainActivity
import com.elrino.vpnapero3.utils.AppPreferences
import com.elrino.vpnapero3.utils.AppUtils
import com.elrino.vpnapero3.utils.ServerBindingAdapters
import com.free.vpn.proxy.unblock.vpnpro.R
import com.google.gson.Gson
import java.lang.reflect.Type

class HomeClickListener(val fragment: HomeFragment, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Only kind 3 assigns this; for every other kind it stays null.
        var interstitialAd: AdWrapper? = null
        when (kind) {
            0 -> {
                // Refreshes the toggle from the current state first. If adState or connectionState
                // is null, the ?. chain yields null and toString passes the text "null".
                ServerBindingAdapters.bindConnectState(
                    fragment.binding.btnToggleConnect,
                    (App.Companion).getInstance().adState?.connectionState?.get().toString()
                )
                // With a non-null default, the lookup yields "" when no server was saved, and the
                // empty check below treats that as no selection.
                val json: String =
                    AppPreferences.Companion.getInstance().sharedPreferences.getString("server_chooser", "")!!
                val server: Server?
                if (json.isEmpty()) {
                    server = null
                } else {
                    // Gson needs the TypeToken's Type to rebuild a Server from the stored JSON;
                    // malformed JSON makes fromJson throw.
                    val type: Type = AppUtils.ServerTypeToken().type
                    server = Gson().fromJson(json, type)
                }
                // Without a saved server, the tap opens the server list instead of connecting.
                if (server == null) {
                    fragment.navigateToAction(R.id.action_homeFragment_to_serversFragment)
                } else {
                    // Only "connecting" and "connect" act. Any other state, including null, does
                    // nothing beyond the refresh above.
                    when (App.getInstance().adState?.connectionState?.get()) {
                        "connecting" -> {
                            Toast.makeText(
                                fragment.appContext,
                                fragment.appContext.getString(R.string.txt_home_connecting),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        "connect" -> {
                            MainActivity.connectTapped = true
                            // The state moves to "connecting" before checkNetworkAndConnect runs,
                            // so a second tap in the meantime hits the toast branch instead of
                            // starting another connect.
                            App.getInstance().adState?.connectionState?.set("connecting")
                            fragment.checkNetworkAndConnect()
                            fragment.binding.btnToggleConnect.playAnimation()
                        }

                        else -> {}
                    }
                }
            }

            1 -> {
                // Each tap creates a new Dialog and stores it in loadingDialog, and the !! uses
                // below rely on this assignment.
                fragment.loadingDialog =
                    Dialog(fragment.requireContext(), R.style.MaterialDialogSheet)
                fragment.loadingDialog!!.setContentView(
                    R.layout.dialog_purchase
                )
                fragment.loadingDialog!!.setCancelable(true)
                fragment.loadingDialog!!.window
                    ?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The show and dismiss listeners report to AppUtils.onDialogShown and
                // AppUtils.onDialogDismissed with the fragment's context.
                fragment.loadingDialog!!.setOnShowListener(HomeShowListener(fragment))
                fragment.loadingDialog!!.setOnDismissListener(HomeDismissListener(fragment))
                // findViewById returns null when the layout lacks an id, so each view is kept
                // nullable and only wired through ?..
                val btnSubscribeI: RelativeLayout? =
                    fragment.loadingDialog!!.findViewById(R.id.btnUpgradeNow)
                val btnCancelI: TextView? =
                    fragment.loadingDialog!!.findViewById(R.id.txtContinueFree)
                val imgClose: ImageView? =
                    fragment.loadingDialog!!.findViewById(R.id.imgPurchaseClose)
                val optionMonth: ConstraintLayout? =
                    fragment.loadingDialog!!.findViewById(R.id.ctlPurchaseOptionMonth)
                val optionYear: ConstraintLayout? =
                    fragment.loadingDialog!!.findViewById(R.id.ctlPurchaseOptionYear)
                // statusText receives the monthly price and speedText the yearly price; both are
                // filled in below only when found.
                fragment.statusText =
                    fragment.loadingDialog!!.findViewById(R.id.txtPurchasePriceSixMonths)
                fragment.speedText =
                    fragment.loadingDialog!!.findViewById(R.id.txtPurchasePriceYear)
                // Kind 6 subscribes, kind 7 dismisses the sheet, and kind 8 falls into the final
                // else branch, which dismisses it the same way.
                btnSubscribeI?.setOnClickListener(HomeClickListener(fragment, 6))
                btnCancelI?.setOnClickListener(HomeClickListener(fragment, 7))
                imgClose?.setOnClickListener(HomeClickListener(fragment, 8))
                // The month option starts selected, and so does its SKU.
                optionMonth?.setSelected(true)
                fragment.subscriptionSku = "sub.vpn.monthly.191"
                // PlanSelectListener kind 0 picks the monthly plan and kind 1 the yearly plan,
                // updating subscriptionSku and both options' selected states together.
                optionMonth?.setOnClickListener(
                    PlanSelectListener(
                        fragment, optionMonth, optionYear, 0
                    )
                )
                optionYear?.setOnClickListener(
                    PlanSelectListener(
                        fragment, optionMonth, optionYear, 1
                    )
                )
                if (fragment.statusText != null) {
                    // The text is the billing price, a space, then the month label. With no
                    // context the label is null, and string concatenation writes it as "null",
                    // giving "<price> null".
                    fragment.statusText!!.setText(
                        com.ads.control.billing.BillingManager.getInstance()
                            .getPrice("sub.vpn.monthly.191") + " " + if (fragment.getContext() != null && fragment.context!!.resources != null) fragment.context!!.resources.getString(
                            R.string.purchase_month
                        ) else null
                    )
                }
                if (fragment.speedText != null) {
                    fragment.speedText!!.setText(
                        com.ads.control.billing.BillingManager.getInstance()
                            .getPrice("sub.vpn.yearly.191") + " " + (if (fragment.getContext() == null || fragment.context!!.resources == null) null else fragment.context!!.resources.getString(
                            R.string.purchase_year
                        ))
                    )
                }
                // The gravity is set before show, together with the full-width layout above, so
                // the sheet appears across the bottom of the screen.
                fragment.loadingDialog!!.window?.setGravity(Gravity.BOTTOM)
                fragment.loadingDialog!!.show()
            }

            2 -> {
                // The IsClickBtnTimeBonus flag allows one claim. It is set after granting the
                // bonus and cleared only by kind 5, on disconnect, for a user who has not
                // purchased.
                if (!AppPreferences.Companion.getInstance().sharedPreferences.getBoolean("IsClickBtnTimeBonus", false)) {
                    val getIsOpenApp: Boolean =
                        AppPreferences.Companion.getInstance().sharedPreferences.getBoolean("ads_reward_60min", true)
                    // The rewarded-ad path is switched off; the flag is read but the bonus is always granted directly.
                    if (getIsOpenApp && false) {
                        if ((App.Companion).getInstance().adState!!.rewardAd != null) {
                            AdManager.getInstance().showRewardedAd(
                                fragment.requireActivity(),
                                (App.Companion).getInstance().adState!!.rewardAd,
                                RewardAdListener(fragment)
                            )
                        } else {
                            Toast.makeText(
                                fragment.context,
                                fragment.getString(R.string.please_wait_for_the_ad_to_finish_loading),
                                Toast.LENGTH_LONG
                            ).show()
                            fragment.loadRewardAd()
                        }
                    } else {
                        fragment.binding.timeBonusLayout.setBackgroundResource(R.drawable.bg_grey)
                        fragment.binding.giftImage.setImageDrawable(
                            AppCompatResources.getDrawable(
                                fragment.requireContext(),
                                R.drawable.ic_gift_grey
                            )
                        )
                        fragment.binding.timeBonusText.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.grey68
                            )
                        )
                        fragment.binding.adText.setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                fragment.requireContext(),
                                R.color.greyCE
                            )
                        )
                        // Greys out the bonus controls, starts the timer and adds 3600 to
                        // AppState.remainingTime.
                        fragment.startBonusTimer()
                        AppState.remainingTime += 3600
                        AppPreferences.Companion.getInstance().sharedPreferences.edit().putBoolean("IsClickBtnTimeBonus", true)
                            .apply()
                    }
                }
            }

            // Server changes are blocked only while "connecting"; every other state, including
            // null, goes ahead.
            3 -> {
                when (App.getInstance().adState?.connectionState?.get()) {
                    "connecting" -> {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getText(R.string.can_not_select_server),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    else -> {
                        // HomeNavigationCallback is passed as the ad's callback. With no loaded
                        // ad, the tap navigates straight to the server list.
                        if (App.getInstance().adState?.interstitialAd != null) {
                            // A loaded interstitial is always shown.
                            if (App.getInstance().adState != null) {
                                interstitialAd = App.getInstance().adState!!.interstitialAd
                            }
                            AdManager.getInstance().showInterstitialAd(
                                fragment.requireContext(),
                                interstitialAd,
                                HomeNavigationCallback(fragment),
                                true
                            )
                        } else {
                            fragment.findNavController()
                                .navigate(R.id.action_homeFragment_to_serversFragment)
                        }
                    }
                }
            }

            4 -> {
                fragment.navigateToAction(R.id.action_homeFragment_to_settingFragment)
            }

            5 -> {
                // Only a "connected" VPN is stopped. "disconnecting" shows a toast, and any other
                // state does nothing.
                when (App.getInstance().adState?.connectionState?.get()) {
                    "disconnecting" -> {
                        Toast.makeText(
                            fragment.appContext,
                            fragment.appContext.getString(R.string.txt_home_disconnecting),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    "connected" -> {
                        // The bonus row is hidden, and shouldShowInterstitial and
                        // App.isTimerStarted are set, before stopVpn is called.
                        fragment.binding.timeBonusLayout.visibility =
                            View.GONE
                        fragment.shouldShowInterstitial = true
                        App.isTimerStarted = false
                        fragment.binding.btnToggleConnect.cancelAnimation()
                        fragment.stopVpn()
                        val billing = com.ads.control.billing.BillingManager.getInstance()
                        // A user who has not purchased loses the countdown service and the bonus
                        // timer and can claim the bonus again. A purchased user keeps both.
                        if (!billing.isPurchased) {
                            fragment.stopCountDownService()
                            fragment.resetBonusTimer()
                            AppPreferences.Companion.getInstance().sharedPreferences.edit()
                                .putBoolean("IsClickBtnTimeBonus", false).apply()
                        }
                    }

                    else -> {}
                }
            }

            6 -> {
                // Uses the SKU last stored by kind 1 or PlanSelectListener. That is the monthly
                // SKU unless the yearly option was tapped.
                com.ads.control.billing.BillingManager.getInstance()
                    .subscribe(fragment.requireActivity(), fragment.subscriptionSku)
            }

            7 -> {
                // The ?. makes this a no-op when no dialog exists. Dismissing a dialog also fires
                // HomeDismissListener, so onDialogDismissed runs there as well as on the next
                // line.
                fragment.loadingDialog?.dismiss()
                val ctx = fragment.requireContext()
                AppUtils.onDialogDismissed(ctx)
            }

            else -> {
                // Reached by kind 8 from the close icon and by any unlisted kind, and behaves
                // exactly like kind 7.
                fragment.loadingDialog?.dismiss()
                val ctx = fragment.requireContext()
                AppUtils.onDialogDismissed(ctx)
            }
        }
    }
}
