/*
 * Shows updated system apps in a vertical list. On binding it launches the loading coroutine on
 * the view model's scope, observes installedApps with SystemAppObserver, and sets up the
 * AppLockAdapter that the observer fills.
 */
package com.elrino.vpnapero3.ui.applock.systemapp

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrino.vpnapero3.core.BaseFragment
import com.elrino.vpnapero3.databinding.SystemAppListBindingBase
import com.elrino.vpnapero3.ui.applock.adapter.AppLockAdapter
import com.free.vpn.proxy.unblock.vpnpro.R
import kotlinx.coroutines.launch

class SystemAppFragment :
    BaseFragment<SystemAppViewModel, SystemAppListBindingBase>(R.layout.fragment_system_app, SystemAppViewModel::class.java) {
    var adapter: AppLockAdapter? = null

    override fun onBindingReady() {
        context?.let { ctx ->
            viewModel?.let { vm ->
                vm.scope.launch(block = LoadSystemAppsCoroutine(vm, ctx))
            }
        }
        // SystemAppObserver skips any update that arrives while adapter is still null.
        viewModel?.installedApps?.observe(viewLifecycleOwner, SystemAppObserver(this))

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        // Without a context the adapter stays null, and the list never receives data.
        adapter = context?.let { context ->
            AppLockAdapter(
                context,
                context.packageManager
            )
        }
        binding.recyclerView.adapter = adapter
    }
}
