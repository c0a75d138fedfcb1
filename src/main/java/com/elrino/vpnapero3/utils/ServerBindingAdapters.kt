package com.elrino.vpnapero3.utils

import android.animation.ValueAnimator
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.elrino.vpnapero3.model.Server
import java.util.Locale

/**
 * The binding adapters of the home layouts: the server's flag and name, and the connect toggle's
 * animation for a connection state.
 */
object ServerBindingAdapters {
    @JvmStatic
    fun setServerFlag(view: ImageView, server: Server?) {
        val country = server?.countryShort ?: return view.setImageDrawable(null)
        Glide.with(view).load(Uri.parse("file:///android_asset/flags/" + country.lowercase(Locale.ROOT) + ".png")).into(view)
    }

    @JvmStatic
    fun setServerName(view: TextView, server: Server?) {
        view.text = server?.countryLong ?: ""
    }

    /** "connecting" loops the animation, "connected" shows its last frame, any other state its first. */
    @JvmStatic
    fun bindConnectState(view: LottieAnimationView, state: String) {
        when (state) {
            "connecting" -> {
                view.repeatCount = ValueAnimator.INFINITE
                view.playAnimation()
            }
            "connected" -> {
                view.cancelAnimation()
                view.progress = 1f
            }
            else -> {
                view.cancelAnimation()
                view.progress = 0f
            }
        }
    }
}
