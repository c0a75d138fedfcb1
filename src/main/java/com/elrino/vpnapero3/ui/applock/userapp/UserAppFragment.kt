/*
 * Loads the device's installed applications on the view model's IO scope and keeps those with
 * neither the system nor the updated-system flag. The result goes into installedApps, which a
 * SystemAppObserver built with this fragment watches for the view's lifetime. The RecyclerView
 * gets a vertical layout and an AppLockAdapter, which is kept in appAdapter.
 */
package com.elrino.vpnapero3.ui.applock.userapp

import android.content.pm.ApplicationInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrino.vpnapero3.core.BaseFragment
import com.elrino.vpnapero3.databinding.UserAppListBindingBase
import com.elrino.vpnapero3.ui.applock.adapter.AppLockAdapter
import com.elrino.vpnapero3.ui.applock.systemapp.SystemAppObserver
import com.free.vpn.proxy.unblock.vpnpro.R
import kotlinx.coroutines.launch

class UserAppFragment :
    BaseFragment<UserAppViewModel, UserAppListBindingBase>(
        layoutId = R.layout.fragment_user_app,
        viewModelClass = UserAppViewModel::class.java
    ) {
    /**
     * Null until onBindingReady runs, and it stays null when no context is attached.
     */
    var appAdapter: AppLockAdapter? = null

    override fun onBindingReady() {
        // Nothing loads when the fragment has no context or view model. The list is posted with
        // postValue because this runs on an IO thread, so observers get it later on the main
        // thread. The masked flags are never negative, so <= 0 means neither bit is set: a user
        // app with flags 0 is kept, while one with FLAG_SYSTEM (1) gives 1 and is dropped.
        context?.let { ctx ->
            viewModel?.let { userAppViewModel ->
                userAppViewModel.scope.launch {
                    // keep only apps that are neither system apps nor updated system apps
                    userAppViewModel.installedApps.postValue(
                        ctx.packageManager.getInstalledApplications(0).filterTo(ArrayList()) { data ->
                            return@filterTo data.flags.and(ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) <= 0
                        },
                    )
                }
            }
        }
        // The view is the lifecycle owner, so this observer goes with the fragment's view.
        viewModel?.installedApps?.observe(
            viewLifecycleOwner,
            SystemAppObserver(this),
        )

        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false,
            )
            appAdapter =
                context?.let { mContext ->
                    AppLockAdapter(
                        mContext,
                        mContext.packageManager,
                    )
                }
            recyclerView.adapter = appAdapter
        }
    }
}
