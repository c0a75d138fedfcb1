/*
 * Handles a tap on a plan row of the purchase dialog: index 0 stores the monthly subscription id
 * and selects only the month row, and any other index stores the yearly id and selects only the
 * year row.
 */
package com.elrino.vpnapero3.ui.setting

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class PurchaseOptionListener(
    val fragment: SettingFragment,
    val monthOption: ConstraintLayout?,
    val yearOption: ConstraintLayout?,
    val optionIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (optionIndex) {
            0 -> {
                fragment.selectedSubscriptionId = "sub.vpn.monthly.191"
                monthOption!!.isSelected = true
                yearOption?.isSelected = false
            }
            else -> {
                fragment.selectedSubscriptionId = "sub.vpn.yearly.191"
                monthOption?.isSelected = false
                yearOption!!.isSelected = true
            }
        }
    }
}
