package com.elrino.vpnapero3.utils.anim

import android.animation.ValueAnimator
import android.view.View

/** Sets the view's height to each value of an int animator. */
class HeightUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.layoutParams.height = animation.animatedValue as Int
        view.requestLayout()
    }
}
