package com.elrino.vpnapero3.core

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.adjust.sdk.x
import com.elrino.vpnapero3.utils.ActivityUtils
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

abstract class BaseActivity<VM: DisposableViewModel, DB: ViewDataBinding>(
    private val mViewModelClass: Class<VM>
): DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    protected val binding: DB by lazy { DataBindingUtil.setContentView<DB>(this, layoutId) }
    /**
     * Lazy so the factory is read only after super.onCreate has run Dagger injection; earlier
     * access throws for the uninitialized lateinit.
     */
    protected val viewModel: VM by lazy { ViewModelProvider(this, viewModelProviderFactory).get(mViewModelClass) }

    @get:LayoutRes
    protected abstract val layoutId: Int

    protected abstract fun bindViewModel(viewModel: VM)

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityUtils.applyConfig(this)
        x.c(this)
        super.onCreate(savedInstanceState)

        bindViewModel(viewModel)
        // If bindViewModel never read binding, this first read calls setContentView.
        binding.lifecycleOwner = this
    }
}
