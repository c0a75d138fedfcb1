package com.elrino.vpnapero3.utils.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Leaves the view at the target height when the animation ends, hidden when that height is 0. */
class HeightAnimatorListener(private val targetHeight: Int, private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.layoutParams.height = targetHeight
        view.visibility = if (targetHeight == 0) View.GONE else View.VISIBLE
        view.requestLayout()
    }
}
