/*
 * Hosts the app lock screen, offering a pattern grid and a number pad and holding the state that
 * ActivityClickListener and LockPatternView read and write. onCreate shows the reset button only
 * while no password is set, collects the six PIN indicator images in order, and attaches an
 * ActivityClickListener with a fixed action code to each key and control. updatePin keeps the PIN
 * count and the indicators in step.
 */
package com.elrino.vpnapero3.ui.applock.pass

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.elrino.vpnapero3.core.BaseActivity
import com.elrino.vpnapero3.databinding.PassLockBindingBase
import com.elrino.vpnapero3.utils.AppPreferences
import com.free.vpn.proxy.unblock.vpnpro.R

class PasswordAppLockActivity :
    BaseActivity<PasswordAppLockViewModel, PassLockBindingBase>(PasswordAppLockViewModel::class.java) {

    /**
     * Number of filled indicator dots, kept between 0 and 6 by updatePin.
     */
    var pinLength = 0
    var dotsVisible = true
    /**
     * Setup stage flags: awaitingFirstPattern holds until a first pattern is drawn, then
     * firstPatternSet holds while a confirming draw is expected.
     */
    var awaitingFirstPattern = true
    var firstPattern = ""
    var firstPatternSet = false
    var enteredPin = ""

    /**
     * Indicator images dot1 to dot6 in order; updatePin fills them from the start of the list.
     */
    var dotViews: ArrayList<ImageView> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_password_app_lock
    }

    override fun bindViewModel(viewModel: PasswordAppLockViewModel) {
    }

    /**
     * Moves the count one step down for delete or up for a digit, and clamps it to 0 to 6. It then
     * blanks every indicator and fills the first pinLength of them. A digit is appended to
     * enteredPin only while it holds fewer than six characters, so a seventh press appends
     * nothing, and -1 never appends.
     */
    fun updatePin(delete: Boolean, digit: Int) {
        if (delete) {
            pinLength--
        } else {
            pinLength++
        }
        if (pinLength > 6) {
            pinLength = 6
        } else if (pinLength < 0) {
            pinLength = 0
        }
        for (dot in dotViews) {
            dot.setImageResource(0)
        }
        if (pinLength > 0) {
            var i = 0
            while (i < pinLength) {
                dotViews[i].setImageResource(R.drawable.ic_dot_input_app_lock)
                i++
            }
        }
        if (digit != -1 && enteredPin!!.length < 6) {
            enteredPin += digit
        }
    }

    fun showToast(messageId: Int) {
        Toast.makeText(this, getString(messageId), Toast.LENGTH_SHORT).show()
    }

    /**
     * Wraps the activity so LockPatternView can reach it through its listener field.
     */
    class PatternCallback(val activity: PasswordAppLockActivity) : LockPatternView.OnPatternListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset is shown only during setup, which the flag signals by defaulting to true.
        if(AppPreferences.getInstance().prefs.getBoolean("set_pass_word_app_lock", true)){
            binding.lockPatternLayout.resetButton.visibility = View.VISIBLE
        }
        else{
            binding.lockPatternLayout.resetButton.visibility = View.GONE
        }
        dotViews.add(binding.numberPadLayout.dot1)
        dotViews.add(binding.numberPadLayout.dot2)
        dotViews.add(binding.numberPadLayout.dot3)
        dotViews.add(binding.numberPadLayout.dot4)
        dotViews.add(binding.numberPadLayout.dot5)
        dotViews.add(binding.numberPadLayout.dot6)
        // Action codes are not key digits; ActivityClickListener maps them, so key7 uses code 1
        // and key0 uses code 6.
        binding.toolbarLayout.imgTypeLock.setOnClickListener(ActivityClickListener(this, 0))
        binding.lockPatternLayout.lockPatternView.setCallBack(PatternCallback(this))
        binding.numberPadLayout.key0.setOnClickListener(ActivityClickListener(this, 6))
        binding.numberPadLayout.key1.setOnClickListener(ActivityClickListener(this, 7))
        binding.numberPadLayout.key2.setOnClickListener(ActivityClickListener(this, 8))
        binding.numberPadLayout.key3.setOnClickListener(ActivityClickListener(this, 9))
        binding.numberPadLayout.key4.setOnClickListener(ActivityClickListener(this, 10))
        binding.numberPadLayout.key5.setOnClickListener(ActivityClickListener(this, 11))
        binding.numberPadLayout.key6.setOnClickListener(ActivityClickListener(this, 12))
        binding.numberPadLayout.key7.setOnClickListener(ActivityClickListener(this, 1))
        binding.numberPadLayout.key8.setOnClickListener(ActivityClickListener(this, 2))
        binding.numberPadLayout.key9.setOnClickListener(ActivityClickListener(this, 3))
        binding.lockPatternLayout.resetButton.setOnClickListener(
            ActivityClickListener(
                this, 5
            )
        )
        binding.numberPadLayout.deleteKey.setOnClickListener(ActivityClickListener(this, 4))
    }
}
