package com.elrino.vpnapero3.ui.applock

import com.elrino.vpnapero3.core.BaseFragment
import com.elrino.vpnapero3.databinding.AppLockBinding
import com.elrino.vpnapero3.ui.applock.adapter.AppLockPagerAdapter
import com.free.vpn.proxy.unblock.vpnpro.R

class ListAppsLockFragment : BaseFragment<AppLockViewModel, AppLockBinding>(
    R.layout.fragment_list_apps_lock,
    AppLockViewModel::class.java
) {
    var pagerAdapter: AppLockPagerAdapter? = null

    override fun onBindingReady() {
        // The pages live in this fragment's own child manager, so they come and go with it.
        pagerAdapter = AppLockPagerAdapter(childFragmentManager, requireContext())
        binding.viewPagerAppLock.adapter = pagerAdapter
        // Tabs take their titles from the adapter's getPageTitle, so the adapter is set first.
        binding.tabLayoutAppLock.setupWithViewPager(binding.viewPagerAppLock)
    }
}
