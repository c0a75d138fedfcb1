/*
 * Handles taps and scroll requests from the server list on behalf of a ServersFragment. A tap is
 * refused with a short toast while the shared ad state reports "connecting". Otherwise, every path
 * that runs selects the server on the fragment and then navigates home. The nested rewarded
 * callback selects only once a reward has set the fragment's adsLoaded flag. scrollToNextItem
 * moves the list so that the group being expanded comes into view.
 */
package com.elrino.vpnapero3.ui.servers

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.ads.control.ads.AdCallback
import com.ads.control.ads.AdManager
import com.ads.control.ads.wrapper.AdWrapper
import com.ads.control.billing.BillingManager
import com.elrino.vpnapero3.App
import com.elrino.vpnapero3.model.Server
import com.elrino.vpnapero3.ui.servers.adapter.ServerGroupAdapter.ServerItemListener
import com.elrino.vpnapero3.utils.AppPreferences
import com.free.vpn.proxy.unblock.vpnpro.R
import com.google.android.gms.ads.AdError

class ServersAdapterCallback(private val fragment: ServersFragment) : ServerItemListener {
    override fun onServerClicked(item: Server) {
        // Safe calls mean a null adState or connectionState yields null, so the tap goes ahead
        // instead of being blocked.
        val connectionState = App.getInstance().adState?.connectionState?.get()
        if (connectionState == "connecting") {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getText(R.string.can_not_select_server),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (item.isVip) {
            if (!BillingManager.getInstance().isPurchased) {
                // The preference defaults to true when the key has never been written.
                val haveRewardAds = AppPreferences.getInstance().sharedPreferences.getBoolean("ads_reward_3", true)

                // rewarded ads are switched off: the preference is read, but the branch never runs
                if (haveRewardAds && false) {
                    val rewardedAd = App.getInstance().adState!!.nativeAd
                    val canShowRewardedAds = rewardedAd != null && rewardedAd.isReady()
                    if (canShowRewardedAds) {
                        AdManager.getInstance().showRewardedAd(
                            fragment.requireActivity(),
                            App.getInstance().adState!!.nativeAd,
                            RewardedServerCallback(fragment, item)
                        )
                        return
                    }
                }
                // In each branch that runs, selection comes before navigation, so the chosen
                // server is set on the fragment before it leaves for home.
                fragment.selectServer(item)
                fragment.navigateToHome()
            } else {
                fragment.selectServer(item)
                fragment.navigateToHome()
            }
        } else {
            fragment.selectServer(item)
            fragment.navigateToHome()
        }
    }

    /**
     * Selection hinges on fragment.adsLoaded. The server is picked in onNextAction only if
     * onUserEarnedReward ran first, so closing the ad without a reward leaves the selection
     * unchanged.
     */
    class RewardedServerCallback(
        private val fragment: ServersFragment,
        private val server: Server
    ) : AdCallback() {

        override fun onNextAction() {
            if (fragment.adsLoaded) {
                fragment.selectServer(server)
                fragment.navigateToHome()
            }
        }

        override fun onAdFailedToShow(error: AdError) {
            Toast.makeText(
                fragment.context,
                fragment.getString(R.string.please_wait_for_the_ad_to_finish_loading),
                Toast.LENGTH_LONG
            ).show()
        }

        override fun onUserEarnedReward(rewardItem: AdWrapper) {
            fragment.adsLoaded = true
        }
    }

    /**
     * With five groups, position 4 gives nextItem 5, which equals the size, so the last row is
     * pinned to the top with offset 0. Position 2 instead scrolls to row 3. The bound is
     * fragment.allGroupServers, not the adapter's own list.
     */
    override fun scrollToNextItem(position: Int) {

        val nextItem = position + 1

        if ( nextItem == fragment.allGroupServers.size) {
            (fragment.binding.serversList.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(position, 0)

        } else {
            fragment.binding.serversList.scrollToPosition(
                nextItem
            )
        }
    }
}
