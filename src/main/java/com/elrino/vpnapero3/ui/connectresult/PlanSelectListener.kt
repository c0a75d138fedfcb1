/*
 * Keeps the month and year options of the purchase sheet mutually exclusive and writes the
 * matching product id to the fragment, where ConnectResultClickListener code 2 reads it.
 */
package com.elrino.vpnapero3.ui.connectresult

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class PlanSelectListener constructor(
    private val fragment: ConnectResultFragment,
    private val ctlPurchaseOptionMonth: ConstraintLayout?,
    private val ctlPurchaseOptionYear: ConstraintLayout?,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Code 0 selects month and any other code selects year. The view of the chosen option must
        // be non-null.
        when (action) {
            0 -> {
                fragment.selectedProductId = "sub.vpn.monthly.191"
                ctlPurchaseOptionMonth!!.isSelected = true
                ctlPurchaseOptionYear?.isSelected = false
            }
            else -> {
                fragment.selectedProductId = "sub.vpn.yearly.191"
                ctlPurchaseOptionMonth?.isSelected = false
                ctlPurchaseOptionYear!!.isSelected = true
            }
        }
    }
}
