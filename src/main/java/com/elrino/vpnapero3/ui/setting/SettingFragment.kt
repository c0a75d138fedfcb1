/*
 * Hosts the settings screen: it binds each row to a SettingActionListener code and holds the state
 * that the purchase dialog shares with those listeners, namely the open dialog, its two price
 * labels and the chosen subscription id. It is the billing singleton's purchase listener from view
 * creation until view destruction. A successful purchase cancels the dialog, and on each resume
 * the premium row is hidden once the billing singleton reports a purchase.
 */
package com.elrino.vpnapero3.ui.setting

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ads.control.billing.BillingManager
import com.ads.control.funtion.PurchaseListener
import com.elrino.vpnapero3.core.BaseFragment
import com.elrino.vpnapero3.databinding.SettingsBindingBase
import com.free.vpn.proxy.unblock.vpnpro.R

class SettingFragment : BaseFragment<SettingViewModel, SettingsBindingBase>(
    R.layout.fragment_setting,
    SettingViewModel::class.java
), PurchaseListener {
    /**
     * Starts as the monthly id and is reset to it each time code 4 opens the dialog;
     * PurchaseOptionListener changes it and code 7 reads it.
     */
    var selectedSubscriptionId: String = "sub.vpn.monthly.191"
    var purchaseDialog: Dialog? = null
    var priceSixMonthsText: TextView? = null
    var priceYearText: TextView? = null

    override fun onPurchaseCancelled() {}
    override fun onPurchaseSuccess(purchaseToken: String?, orderId: String?) {
        purchaseDialog?.cancel()
    }

    override fun onPurchaseError(error: String?) {}

    override fun onResume() {
        super.onResume()
        if (BillingManager.getInstance().isPurchased)
            binding.ctlGetPremium.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Codes 0–6 and 10 are used here and 7–9 by the purchase dialog buttons. A new action
        // needs an unused code.
        binding.btnBack.setOnClickListener(SettingActionListener(this, DEFAULT_CODE))
        binding.ctlSelectCountry.setOnClickListener(SettingActionListener(this, DEFAULT_CODE + 1))
        binding.ctlShare.setOnClickListener(SettingActionListener(this, DEFAULT_CODE + 2))
        binding.ctlFeedBack.setOnClickListener(SettingActionListener(this, DEFAULT_CODE + 3))
        binding.ctlGetPremium.setOnClickListener(SettingActionListener(this, DEFAULT_CODE + 4))
        binding.ctlPolicy.setOnClickListener(SettingActionListener(this, DEFAULT_CODE + 5))
        BillingManager.getInstance().purchaseListener = this
        binding.ctlRateUs.setOnClickListener(SettingActionListener(this, DEFAULT_CODE + 6))
        binding.ctlAppLock.setOnClickListener(SettingActionListener(this, DEFAULT_CODE + 10))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The billing singleton lets go of this screen with its view.
        if (BillingManager.getInstance().purchaseListener === this)
            BillingManager.getInstance().purchaseListener = null
    }


    companion object {
        /**
         * Base for all action codes; each code is an offset added to it.
         */
        const val DEFAULT_CODE = 0
    }


}
