/*
 * Click listener that the adapter sets on each row's checkbox, holding that adapter and the row's
 * wrapped ApplicationInfo.
 */
package com.elrino.vpnapero3.ui.applock.adapter

import android.view.View
import kotlin.jvm.internal.Ref

class ItemClickListener(adapter: AppLockAdapter, private val item: Ref.ObjectRef<*>) : View.OnClickListener {
    private val adapter: AppLockAdapter = adapter
    override fun onClick(v: View?) {
        // The click does nothing.
    }
}
