/*
 * Runs every click on the settings screen and its purchase dialog, choosing the action by the
 * integer code given at construction as an offset from DEFAULT_CODE. SettingFragment creates one
 * listener per row. Code 4 builds the purchase dialog, wires its buttons to codes 7 to 9 and wires
 * its plan rows to PurchaseOptionListener. Plan rows write the chosen id into the fragment, and
 * code 7 subscribes with whatever id is stored there at the moment of the tap.
 */
package com.elrino.vpnapero3.ui.setting

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.ads.control.admob.AppOpenManager
import com.ads.control.billing.BillingManager
import com.elrino.vpnapero3.ui.applock.pass.PasswordAppLockActivity
import com.elrino.vpnapero3.ui.home.HomeShowListener
import com.elrino.vpnapero3.ui.setting.SettingFragment.Companion.DEFAULT_CODE
import com.elrino.vpnapero3.ui.connectresult.ConnectResultDismissListener
import com.elrino.vpnapero3.utils.AppUtils
import com.free.vpn.proxy.unblock.vpnpro.R
import com.rate.control.funtion.RateHelper

class SettingActionListener(
    val fragment: SettingFragment, val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            // Code 0 (back) pops this screen off the navigation stack.
            DEFAULT_CODE -> fragment.findNavController().navigateUp()
            DEFAULT_CODE + 1 -> fragment.navigateToAction(R.id.action_settingFragment_to_serversFragment)
            DEFAULT_CODE + 2 -> {
                // Shares the app's store page link, built from the running package name, as plain
                // text through a chooser.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + fragment.myContext.packageName
                )
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                // The same call comes before the feedback chooser and the rating flow.
                AppUtils.prepareLeavingApp(fragment.requireContext())
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share)))
            }
            DEFAULT_CODE + 3 -> {
                // Opens a mail chooser with a mailto URI whose subject is the feedback title
                // string and whose body is empty.
                val emailIntent = Intent(Intent.ACTION_VIEW)
                emailIntent.data =
                    Uri.parse("mailto:?SUBJECT=" + fragment.getString(R.string.title_message_feedback) + "&body=&to=support@feedback.example")
                AppUtils.prepareLeavingApp(fragment.requireContext())
                fragment.myContext.startActivity(
                    Intent.createChooser(
                        emailIntent,
                        fragment.getString(R.string.send_mail)
                    )
                )
            }
            DEFAULT_CODE + 4 -> {
                // Code 4 builds a new dialog on every tap and stores it in the fragment, replacing
                // any earlier one, so codes 8 and 9 and a purchase success act on the latest
                // dialog. App-open ads are switched off before the dialog is shown.
                AppOpenManager.getInstance().setAppOpenEnabled(false)
                fragment.purchaseDialog = Dialog(fragment.myContext, R.style.MaterialDialogSheet)
                fragment.purchaseDialog?.setContentView(R.layout.dialog_purchase)
                fragment.purchaseDialog?.setCancelable(true)
                fragment.purchaseDialog?.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )

                fragment.purchaseDialog?.setOnShowListener(HomeShowListener(fragment))
                fragment.purchaseDialog?.setOnDismissListener(ConnectResultDismissListener.INSTANCE)
                // Views are looked up with safe calls, so if an id isn't found, only that view's
                // listener or text is skipped.
                val btnUpgradeNow = fragment.purchaseDialog?.findViewById<RelativeLayout?>(R.id.btnUpgradeNow)
                val btnContinueFree = fragment.purchaseDialog?.findViewById<TextView?>(R.id.txtContinueFree)
                val btnClose = fragment.purchaseDialog?.findViewById<ImageView?>(R.id.imgPurchaseClose)
                val ctlPurchaseOptionMonth = fragment.purchaseDialog?.findViewById<ConstraintLayout?>(R.id.ctlPurchaseOptionMonth)
                val ctlPurchaseOptionYear = fragment.purchaseDialog?.findViewById<ConstraintLayout?>(R.id.ctlPurchaseOptionYear)
                fragment.priceSixMonthsText = fragment.purchaseDialog?.findViewById<TextView?>(R.id.txtPurchasePriceSixMonths)
                fragment.priceYearText = fragment.purchaseDialog?.findViewById<TextView?>(R.id.txtPurchasePriceYear)
                // Upgrade subscribes (7) and Continue free dismisses (8). Close uses 9, which has
                // no branch of its own and falls to the else dismissal.
                btnUpgradeNow?.setOnClickListener(SettingActionListener(fragment, DEFAULT_CODE + 7))
                btnContinueFree?.setOnClickListener(SettingActionListener(fragment, DEFAULT_CODE + 8))
                btnClose?.setOnClickListener(SettingActionListener(fragment, DEFAULT_CODE + 9))
                // The month option starts selected, and so does its subscription id.
                ctlPurchaseOptionMonth?.isSelected = true
                fragment.selectedSubscriptionId = "sub.vpn.monthly.191"
                ctlPurchaseOptionMonth?.setOnClickListener(PurchaseOptionListener(fragment, ctlPurchaseOptionMonth, ctlPurchaseOptionYear, DEFAULT_CODE))
                ctlPurchaseOptionYear?.setOnClickListener(PurchaseOptionListener(fragment, ctlPurchaseOptionMonth, ctlPurchaseOptionYear, DEFAULT_CODE + 1))
                // Both labels read prices from the billing singleton by id; the view named for six
                // months shows the monthly price followed by the month suffix string.
                fragment.priceSixMonthsText?.text = (BillingManager.getInstance().getPrice("sub.vpn.monthly.191") + " " + fragment.context?.resources?.getString(
                            R.string.purchase_month
                        ))
                fragment.priceYearText?.text = (BillingManager.getInstance().getPrice("sub.vpn.yearly.191") + " " + fragment.context?.resources?.getString(
                    R.string.purchase_year
                ))
                fragment.purchaseDialog?.window?.setGravity(Gravity.BOTTOM)
                fragment.purchaseDialog?.show()
            }
            DEFAULT_CODE + 5 -> fragment.navigateToAction(R.id.policyFragment)
            DEFAULT_CODE + 6 -> {
                AppUtils.prepareLeavingApp(fragment.requireContext())
                RateHelper.openRating(fragment.myContext, RatingCallback(fragment))
            }
            // Subscribes with the id last stored in the fragment. For example, tapping the year
            // row and then Upgrade sends the yearly id, while an untouched dialog sends the
            // monthly one.
            DEFAULT_CODE + 7 -> BillingManager.getInstance().subscribe(fragment.requireActivity(), fragment.selectedSubscriptionId)
            DEFAULT_CODE + 8 -> fragment.purchaseDialog?.dismiss()
            // Code 10 opens the app-lock password screen as a new activity.
            DEFAULT_CODE + 10 -> fragment.startActivity(Intent(fragment.myContext, PasswordAppLockActivity::class.java))
            else -> fragment.purchaseDialog?.dismiss()
        }
    }
}
