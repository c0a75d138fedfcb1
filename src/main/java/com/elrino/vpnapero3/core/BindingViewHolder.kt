/*
 * Wraps a data binding in a RecyclerView view holder whose item view is the binding's root.
 */
package com.elrino.vpnapero3.core

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

@Suppress("MemberVisibilityCanBePrivate")
open class BindingViewHolder<T : ViewDataBinding> constructor(val binding: T) :
    RecyclerView.ViewHolder(binding.root)
