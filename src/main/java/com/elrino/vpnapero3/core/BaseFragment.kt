/*
 * Provides a generic fragment base that inflates a data-binding layout in onCreateView, hands the
 * view model to it, and offers navigation helpers that act only while a view exists. The view
 * model is built with the host activity's factory when that host is a BaseActivity; otherwise it
 * is null. The context stored in onAttach backs appContext.
 */
package com.elrino.vpnapero3.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.adjust.sdk.x
import com.elrino.vpnapero3.utils.ActivityUtils

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseFragment<VM: DisposableViewModel, DB: ViewDataBinding>(
    @LayoutRes private val layoutId: Int,
    viewModelClass: Class<VM>
): Fragment() {
    open lateinit var binding: DB
    /**
     * Reading this, or appContext, before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var myContext: Context

    /**
     * The early return makes the lazy yield null for any other host, and that null stays cached
     * for this fragment instance.
     */
    private val viewModelLazy: VM? by lazy {
        ViewModelProvider(this, (activity as? BaseActivity<*, *>)?.viewModelFactory
            ?: return@lazy null).get(viewModelClass)
    }

    val viewModel: VM?
        get() = viewModelLazy

    /** The context the fragment is attached to, for resources, toasts, dialogs and services. */
    val appContext: Context
        get() = myContext

    open fun onBindingReady() {
    }

    /**
     * Does nothing when the view is null, such as before onCreateView or after the view is
     * destroyed.
     */
    open fun navigateToAction(actionId: Int) {
        view?.let { Navigation.findNavController(it).navigate(actionId) }
    }

    open fun navigateToDirections(directions: NavDirections) {
        view?.let { Navigation.findNavController(it).navigate(directions) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        myContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val context = requireContext()
        ActivityUtils.applyConfig(context)
        x.c(this.activity)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container!!, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // data binding variable id of the view model
        binding.setVariable(1, viewModel)
        // Runs after the view model is set on the binding, so overrides can use both.
        onBindingReady()
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }
}
