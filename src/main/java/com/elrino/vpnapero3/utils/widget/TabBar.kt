package com.elrino.vpnapero3.utils.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.free.vpn.proxy.unblock.vpnpro.R

/** A tab label (its text comes from the layout) that shows whether it is the selected tab. */
class TabBar(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        isClickable = true
    }

    fun select() {
        isSelected = true
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    fun deselect() {
        isSelected = false
        setBackgroundColor(ContextCompat.getColor(context, R.color.placeholder))
        setTextColor(ContextCompat.getColor(context, R.color.textSecondary))
    }
}
