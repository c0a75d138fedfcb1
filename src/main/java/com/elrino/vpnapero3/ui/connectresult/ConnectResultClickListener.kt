/*
 * Handles clicks on the connect result screen and its purchase sheet, with the behaviour chosen by
 * the action code the listener was built with. Code 0 leaves the screen, and code 1 builds the
 * sheet and wires its controls to new listeners with codes 2, 3 and 4. Code 2 starts a
 * subscription, and every other code dismisses the sheet. State passes through the fragment: code
 * 1 stores the dialog, the price views and the preselected product id, PlanSelectListener changes
 * that id, and code 2 reads it.
 */
package com.elrino.vpnapero3.ui.connectresult

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import com.ads.control.admob.AppOpenManager
import com.elrino.vpnapero3.ui.main.MainActivity
import com.free.vpn.proxy.unblock.vpnpro.R

class ConnectResultClickListener constructor(
    private val fragment: ConnectResultFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.view?.let { v1 ->
                    Navigation.findNavController(v1)
                        .popBackStack()
                }
                // The cast needs the fragment to be attached to a MainActivity; a detached
                // fragment or a different host makes it throw.
                // ConnectResultFragment.onBindingReady clears this flag again.
                val activity = fragment.activity as MainActivity
                activity.backPressHandled = true
            }
            1 -> {
                val showDialog =false
                if (showDialog) {
                    AppOpenManager.getInstance().appOpenEnabled = false
                }
                fragment.run {
                    // Each click builds a fresh dialog and replaces the fragment's reference, so
                    // the dismiss codes act on whichever dialog was made last.
                    purchaseDialog = Dialog(appContext, R.style.MaterialDialogSheet)
                    purchaseDialog?.setContentView(R.layout.dialog_purchase)
                    purchaseDialog?.setCancelable(true)
                    // The sheet takes full width and content height, and with the bottom gravity
                    // set below it sits along the lower edge of the screen.
                    purchaseDialog?.window?.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
                    val btnUpgradeNow = purchaseDialog?.findViewById<RelativeLayout>(R.id.btnUpgradeNow)
                    val txtContinueFree =
                        purchaseDialog?.findViewById<TextView>(R.id.txtContinueFree)
                    val imgPurchaseClose =
                        purchaseDialog?.findViewById<ImageView>(R.id.imgPurchaseClose)
                    val ctlPurchaseOptionMonth =
                        purchaseDialog?.findViewById<ConstraintLayout>(R.id.ctlPurchaseOptionMonth)
                    val ctlPurchaseOptionYear =
                        purchaseDialog?.findViewById<ConstraintLayout>(R.id.ctlPurchaseOptionYear)
                    monthPriceView =
                        purchaseDialog?.findViewById(R.id.txtPurchasePriceSixMonths)
                    yearPriceView =
                        purchaseDialog?.findViewById(R.id.txtPurchasePriceYear)
                    // The safe calls skip any view missing from the layout, which then gets no
                    // listener. Code 4 has no branch of its own and falls to else, so the close
                    // icon dismisses the sheet just like the continue-free text.
                    btnUpgradeNow?.setOnClickListener(
                        ConnectResultClickListener(
                            this,
                            2
                        )
                    )
                    txtContinueFree?.setOnClickListener(
                        ConnectResultClickListener(
                            this,
                            3
                        )
                    )
                    imgPurchaseClose?.setOnClickListener(
                        ConnectResultClickListener(
                            this,
                            4
                        )
                    )
                    // Month is preselected, and so is its product id.
                    // PlanSelectListener keeps the two options mutually exclusive.
                    ctlPurchaseOptionMonth?.isSelected = true
                    // The id is reset on every opening so that a year choice from an earlier
                    // dialog does not carry over while the month option shows as selected.
                    selectedProductId = "sub.vpn.monthly.191"
                    ctlPurchaseOptionMonth?.setOnClickListener(
                        PlanSelectListener(
                            this,
                            ctlPurchaseOptionMonth,
                            ctlPurchaseOptionYear,
                            0
                        )
                    )
                    ctlPurchaseOptionYear?.setOnClickListener(
                        PlanSelectListener(
                            this,
                            ctlPurchaseOptionMonth,
                            ctlPurchaseOptionYear,
                            1
                        )
                    )
                    monthPriceView?.let {
                        it.text = com.ads.control.billing.BillingManager.getInstance().getPrice("sub.vpn.monthly.191")
                            .toString() + " " + context?.getResources()?.getString(
                            R.string.purchase_month
                        )
                    }
                    yearPriceView?.let {
                        it.text = com.ads.control.billing.BillingManager.getInstance().getPrice("sub.vpn.yearly.191")
                            .toString() + " " + context?.getResources()
                            ?.getString(
                                R.string.purchase_year
                            )
                    }
                    purchaseDialog?.window?.setGravity(Gravity.BOTTOM)
                    purchaseDialog?.show()
                    // The value is non-null here because it was assigned at the top of this block
                    // on the same thread.
                    purchaseDialog!!.setOnDismissListener(ConnectResultDismissListener.INSTANCE)
                }
            }
            2 -> {
                "showPurchase: " + fragment.selectedProductId
                // Subscribes with whichever id was set last, either by code 1 or by
                // PlanSelectListener. requireActivity throws if the fragment is detached.
                com.ads.control.billing.BillingManager.getInstance().subscribe(fragment.requireActivity(), fragment.selectedProductId)
            }
            3 -> {
                // The safe call makes this a no-op when no dialog was ever built.
                fragment.purchaseDialog?.dismiss()
            }
            else -> {
                fragment.purchaseDialog?.dismiss()
            }
        }
    }
}
