/*
 * Supplies the two tabs of the app-lock pager. Position 0 is SystemAppFragment and position 1 is
 * UserAppFragment, and getPageTitle returns the matching string resources. Because getCount
 * returns 2, the pager asks getItem and getPageTitle only for positions 0 and 1.
 */
package com.elrino.vpnapero3.ui.applock.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.elrino.vpnapero3.core.BaseFragment
import com.elrino.vpnapero3.ui.applock.systemapp.SystemAppFragment
import com.elrino.vpnapero3.ui.applock.userapp.UserAppFragment
import com.free.vpn.proxy.unblock.vpnpro.R

class AppLockPagerAdapter(fm: FragmentManager, val context: Context) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Fragment {
        val fragment: BaseFragment<*, *>? = when {
            position == 0 -> {
                SystemAppFragment()
            }
            position == 1 -> {
                UserAppFragment()
            }
            else -> {
                null
            }
        }
        // A position outside 0..1 leaves the value null, so the !! throws a NullPointerException.
        return fragment!!
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when {
            position == 0 -> {
                context.getString(R.string.system_app)
            }
            position == 1 -> {
                context.getString(R.string.user_app)
            }
            else -> {
                null
            }
        }
    }
}
