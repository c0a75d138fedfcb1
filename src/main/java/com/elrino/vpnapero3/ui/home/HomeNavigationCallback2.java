/*
 * Ad callback for the second home screen. When the ad flow calls onNextAction, it moves that
 * fragment to the servers screen through its own graph action. The fragment must be attached to a
 * navigation host at that point.
 */
package com.elrino.vpnapero3.ui.home;

import androidx.navigation.fragment.FragmentKt;

import com.ads.control.ads.AdCallback;
import com.free.vpn.proxy.unblock.vpnpro.R;

public final class HomeNavigationCallback2 extends AdCallback {
    public final HomeFragment2 fragment;

    @Override
    public void onNextAction() {
        FragmentKt.findNavController(fragment).navigate(R.id.action_homeFragment2_to_serversFragment);
    }

    public HomeNavigationCallback2(HomeFragment2 fragment) {
        super();
        this.fragment = fragment;
    }
}
