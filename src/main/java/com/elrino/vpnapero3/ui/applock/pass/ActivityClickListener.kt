/*
 * Routes each click on the lock screen to PasswordAppLockActivity by the action code the listener
 * was built with. Code 0 swaps between the pattern grid and the number pad, code 4 deletes, code 5
 * restarts pattern setup, and every other code feeds one digit into updatePin.
 */
package com.elrino.vpnapero3.ui.applock.pass

import android.view.View
import com.free.vpn.proxy.unblock.vpnpro.R

class ActivityClickListener(val activity: PasswordAppLockActivity, val actionId: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            // dotsVisible is true while the pattern grid is showing. Each click flips both
            // containers and the flag together, and the flag alone decides which container the
            // next click shows.
            0 -> if (activity.dotsVisible) {
                activity.binding.lockPatternLayout.patternContainer.visibility =
                    View.GONE
                activity.binding.numberPadLayout.numberPadContainer.visibility =
                    View.VISIBLE
                activity.dotsVisible = false
            } else {
                activity.binding.lockPatternLayout.patternContainer.visibility =
                    View.VISIBLE
                activity.binding.numberPadLayout.numberPadContainer.visibility =
                    View.GONE
                activity.dotsVisible = true
            }

            // Codes are not the digits they enter: 1 to 3 give 7 to 9, and 6 to 11 give 0 to 5.
            // Any other code gives 6, so code 12 from key6 lands in the else branch.
            1 -> activity.updatePin(false, 7)
            2 -> activity.updatePin(false, 8)
            3 -> activity.updatePin(false, 9)
            // Delete passes -1, so updatePin lowers the count without appending a digit.
            4 -> activity.updatePin(true, -1)
            // Returns pattern setup to its first stage, so the next completed pattern is stored as
            // the first entry again. The reset button is dimmed and disabled until that draw.
            5 -> {
                activity.binding.lockPatternLayout.titleText.setText(activity.getString(R.string.draw_pattern_to_lock))
                activity.awaitingFirstPattern = true
                activity.firstPatternSet = false
                activity.binding.lockPatternLayout.resetButton.isEnabled = false
                activity.binding.lockPatternLayout.resetButton.alpha = 0.2f
            }

            6 -> activity.updatePin(false, 0)
            7 -> activity.updatePin(false, 1)
            8 -> activity.updatePin(false, 2)
            9 -> activity.updatePin(false, 3)
            10 -> activity.updatePin(false, 4)
            11 -> activity.updatePin(false, 5)
            else -> activity.updatePin(false, 6)
        }
    }
}
