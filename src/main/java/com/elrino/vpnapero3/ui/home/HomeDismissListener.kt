/*
 * Reports a dialog's dismissal to AppUtils.onDialogDismissed using the owning fragment's context.
 * The public constructors set kind to 0 for HomeFragment and 1 for HomeFragment2, so kind and
 * owner always match the cast made in onDismiss.
 */
package com.elrino.vpnapero3.ui.home

import android.content.DialogInterface
import com.elrino.vpnapero3.utils.AppUtils

class HomeDismissListener private constructor(val kind: Int, val owner: Any) :
    DialogInterface.OnDismissListener {

    constructor(fragment: HomeFragment2) : this(1, fragment)

    constructor(fragment: HomeFragment) : this(0, fragment)

    override fun onDismiss(dialog: DialogInterface) {
        when (kind) {
            0 -> {
                val fragment = owner as HomeFragment
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the dialog closes.
                val ctx = fragment.requireContext()
                AppUtils.onDialogDismissed(ctx)
            }

            else -> {
                val fragment = owner as HomeFragment2
                val ctx = fragment.requireContext()
                AppUtils.onDialogDismissed(ctx)
            }
        }
    }
}
