package com.elrino.vpnapero3.ui.applock.adapter

import android.view.View
import java.util.Objects
import kotlin.jvm.internal.Ref

class ItemClickListener(adapter: AppLockAdapter, private val item: Ref.ObjectRef<*>) : View.OnClickListener {
    private val adapter: AppLockAdapter = adapter
    override fun onClick(v: View?) {
        // Throws NullPointerException if adapter is null; the click does nothing else.
        Objects.requireNonNull<Any?>(adapter)
    }
}
