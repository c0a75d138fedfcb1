/*
 * Handles rewarded-ad callbacks for the home fragment's time bonus. When the ad flow finishes and
 * the next action is signalled, it greys out the bonus widgets, starts the bonus timer, marks the
 * bonus as taken, adds an hour, and loads a fresh rewarded ad.
 */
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

class RewardAdListener(private val fragment: HomeFragment) :
    AdCallback() {
    
    /**
     * The grant happens here rather than in onUserEarnedReward, so any path that reaches the next
     * action receives the hour.
     */
    override fun onNextAction() {
        fragment.binding!!.timeBonusLayout.setBackgroundResource(R.drawable.bg_grey)
        fragment.binding!!.giftImage.setImageDrawable(
            AppCompatResources.getDrawable(
                fragment.requireContext(),
                R.drawable.ic_gift_grey
            )
        )
        fragment.binding!!.timeBonusText.setTextColor(
            fragment.requireContext().getResources().getColor(R.color.grey68)
        )
        fragment.binding!!.adText.setBackgroundTintList(
            ContextCompat.getColorStateList(
                fragment.requireContext(),
                R.color.greyCE
            )
        )
        fragment.startBonusTimer()
        // Once "IsClickBtnTimeBonus" is true, the bonus buttons stop granting time until the flag
        // is cleared.
        AppPreferences.getInstance().getSharedPreferences().edit().putBoolean(
            "IsClickBtnTimeBonus", true
        ).apply()
        // remainingTime is in seconds, so 3600 adds one hour to the countdown.
        AppState.remainingTime += 3600
        // The next ad is loaded at once so that a later bonus has an ad ready.
        fragment.loadRewardAd()
    }
    
    override fun onUserEarnedReward(rewardItem: AdWrapper) {
        // Nothing to do when the reward is earned
    }

    /**
     * If the ad cannot be shown, no time is granted; the user only sees a toast asking them to
     * wait.
     */
    override fun onAdFailedToShow(error: AdError?) {
        Toast.makeText(
            fragment.getContext(), fragment.getString(R.string.please_wait_for_the_ad_to_finish_loading), Toast.LENGTH_LONG
        ).show()
    }

    
}
