/*
 * Reports a dialog being shown to AppUtils.onDialogShown using the owning fragment's context. The
 * private constructor is reached only through the three public ones. These pair kind 0 with
 * HomeFragment, 1 with HomeFragment2 and 2 with SettingFragment, so the cast in onShow always
 * matches the owner.
 */
package com.elrino.vpnapero3.ui.home

import android.content.DialogInterface
import com.elrino.vpnapero3.ui.setting.SettingFragment
import com.elrino.vpnapero3.utils.AppUtils

class HomeShowListener private constructor(val kind: Int, val owner: Any) :
    DialogInterface.OnShowListener {

    constructor(fragment: HomeFragment2) : this(1, fragment)

    constructor(fragment: HomeFragment) : this(0, fragment)

    constructor(fragment: SettingFragment) : this(2, fragment)

    override fun onShow(dialog: DialogInterface) {
        when (kind) {
            0 -> {
                val fragment = owner as HomeFragment
                val ctx = fragment.requireContext()
                AppUtils.onDialogShown(ctx)
            }

            1 -> {
                val fragment = owner as HomeFragment2
                val ctx = fragment.requireContext()
                AppUtils.onDialogShown(ctx)
            }

            else -> {
                val fragment = owner as SettingFragment
                val ctx = fragment.requireContext()
                AppUtils.onDialogShown(ctx)
            }
        }
    }
}
