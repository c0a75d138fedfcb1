package com.elrino.vpnapero3.ui.home

import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.ads.control.ads.AdCallback
import com.ads.control.ads.wrapper.AdWrapper
import com.elrino.vpnapero3.core.AppState
import com.elrino.vpnapero3.utils.AppPreferences
import com.free.vpn.proxy.unblock.vpnpro.R
import com.google.android.gms.ads.AdError

internal class HomeAdListener(private val fragment: HomeFragment2) :
    AdCallback() {
    /**
     * The next action greys out the bonus area and grants one more hour of time.
     */
    override fun onNextAction() {
        fragment.binding.timeBonusLayout.setBackgroundResource(R.drawable.bg_grey)
        fragment.binding.giftImage.setImageDrawable(
            AppCompatResources.getDrawable(
                fragment.requireContext(),
                R.drawable.ic_gift_grey
            )
        )
        fragment.binding.textDuration.setTextColor(
            fragment.requireContext().resources.getColor(R.color.grey68)
        )
        fragment.binding.adText.backgroundTintList =
            ContextCompat.getColorStateList(fragment.requireContext(), R.color.greyCE)
        // The 3600 seconds are added before startBonusTimer so the restarted timer already shows
        // the extended time.
        AppState.remainingTime += 3600L
        fragment.startBonusTimer()
        // The next reward ad is requested right away.
        fragment.loadRewardAd()
        // This records that the time bonus button has been used.
        AppPreferences.instance.prefs.edit().putBoolean("IsClickBtnTimeBonus", true).apply()
    }

    /**
     * A failed show only asks the user to wait for the ad to finish loading.
     */
    override fun onAdFailedToShow(ad: AdError?) {
        Toast.makeText(
            fragment.context, fragment.getString(R.string.please_wait_for_the_ad_to_finish_loading),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onUserEarnedReward(rewardItem: AdWrapper) {
        // Nothing to do when the reward is earned
    }
}
