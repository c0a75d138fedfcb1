/*
 * Marks the monthly plan view (mode 0) or the yearly plan view (any other mode) as selected,
 * unselects the other, and stores that plan's product id in the fragment's monthlySkuId.
 */
package com.elrino.vpnapero3.ui.home

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal class PlanClickListener(
    private val fragment: HomeFragment2,
    private val monthlyView: ConstraintLayout?,
    private val yearlyView: ConstraintLayout?,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.monthlySkuId = "sub.vpn.monthly.191"
                // Mode 0 needs a non-null monthlyView and other modes need a non-null yearlyView,
                // because a null there throws.
                monthlyView!!.isSelected = true
                yearlyView?.isSelected = false
            }

            else -> {
                fragment.monthlySkuId = "sub.vpn.yearly.191"
                monthlyView?.isSelected = false
                yearlyView!!.isSelected = true
            }
        }
    }
}
