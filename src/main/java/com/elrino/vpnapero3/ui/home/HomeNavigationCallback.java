/*
 * Ad callback for the first home screen. When the ad flow calls onNextAction, it navigates that
 * fragment to the servers screen. The fragment must still be attached to a navigation host then,
 * or findNavController throws.
 */
package com.elrino.vpnapero3.ui.home;

import androidx.navigation.fragment.FragmentKt;

import com.ads.control.ads.AdCallback;
import com.free.vpn.proxy.unblock.vpnpro.R;

public final class HomeNavigationCallback extends AdCallback {
    public final HomeFragment fragment;

    @Override
    public void onNextAction() {
        FragmentKt.findNavController(this.fragment).navigate(R.id.action_homeFragment_to_serversFragment);
    }
    public HomeNavigationCallback(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
