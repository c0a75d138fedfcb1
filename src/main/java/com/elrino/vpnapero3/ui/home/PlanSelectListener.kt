/*
 * Switches the purchase sheet between the monthly and yearly plans. Kind 0 stores the monthly SKU
 * on the fragment and selects the monthly option, and any other kind stores the yearly SKU and
 * selects the yearly option. Either way, the other option is deselected.
 */
package com.elrino.vpnapero3.ui.home

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class PlanSelectListener(
    val fragment: HomeFragment,
    val monthlyOption: ConstraintLayout?,
    val yearlyOption: ConstraintLayout?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.subscriptionSku = "sub.vpn.monthly.191"
                // This listener is attached only through ?. on the view it serves, so the clicked
                // option is non-null here and the !! holds.
                monthlyOption!!.setSelected(true)
                yearlyOption?.setSelected(false)
            }

            else -> {
                fragment.subscriptionSku = "sub.vpn.yearly.191"
                monthlyOption?.setSelected(false)
                yearlyOption!!.setSelected(true)
            }
        }
    }

}
