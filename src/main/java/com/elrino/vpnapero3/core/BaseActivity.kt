/*
 * Provides a generic Dagger-injected activity base whose data-binding layout and view model are
 * both created lazily, the view model through the injected factory. In onCreate,
 * ActivityUtils.applyConfig and x.c run before super.onCreate; the subclass then gets the view
 * model through bindViewModel, and the binding's lifecycle owner is set last.
 */
package com.elrino.vpnapero3.core

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.adjust.sdk.x
import com.elrino.vpnapero3.utils.ActivityUtils
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

abstract class BaseActivity<VM: DisposableViewModel, DB: ViewDataBinding>(
    private val mViewModelClass: Class<VM>
): DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Set by the activity's subcomponent in inject(); hands fragment injection on. */
    @JvmField
    var androidInjector: DispatchingAndroidInjector<Any>? = null

    /**
     * setContentView runs on first access, so that is when the layout is attached to the activity.
     */
    val binding: DB by lazy { DataBindingUtil.setContentView<DB>(this, getLayoutId()) }
    /**
     * viewModelFactory is only injected inside super.onCreate, so this must not be read earlier.
     */
    val viewModel: VM by lazy { ViewModelProvider(this, viewModelFactory).get(mViewModelClass) }

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun androidInjector(): AndroidInjector<Any> = androidInjector!!

    protected abstract fun bindViewModel(viewModel: VM)

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityUtils.applyConfig(this)
        x.c(this)
        super.onCreate(savedInstanceState)

        bindViewModel(viewModel)
        binding.lifecycleOwner = this
    }
}
