package com.elrino.vpnapero3.ui.setting

import android.net.Uri
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mp4.i
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer

// One class serving several small library callbacks; every instance behaves the same
class SharedCallbackHelper(id: Int) : OnCompleteListener<Any?>, ExtractorsFactory,
    MediaCodecUtil.ScoreProvider<MediaCodecInfo>, SuccessContinuation<Any?, Void?> {

    /**
     * Always returns exactly one extractor, built with argument 0.
     */
    override fun createExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(i(0))
    }

    override fun onComplete(task: com.google.android.play.core.tasks.Task<Any?>) {
    }

    /**
     * Names starting "OMX.google" or "c2.android" score 1, e.g. "c2.android.aac.decoder". The raw
     * MTK decoder scores -1 only below API 26. Everything else scores 0.
     */
    override fun getScore(codecInfo: MediaCodecInfo): Int {
        val name = codecInfo.name
        return if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            1
        } else if (Util.SDK_INT < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        // Delegates to the interface default.
        return super.createExtractors(uri, responseHeaders)
    }

    /**
     * The cast throws ClassCastException if result is not a ConfigContainer.
     */
    override fun then(result: Any?): Task<Void?> {
        val e = FirebaseRemoteConfig.e(result as ConfigContainer)
        return e
    }

    companion object {
        @JvmField
        val INSTANCE_0 = SharedCallbackHelper(0)

        @JvmField
        val INSTANCE_1 = SharedCallbackHelper(1)

        @JvmField
        val INSTANCE_3 = SharedCallbackHelper(3)

        @JvmField
        val INSTANCE_4 = SharedCallbackHelper(4)

        @JvmField
        val INSTANCE_5 = SharedCallbackHelper(5)

        @JvmField
        val INSTANCE_6 = SharedCallbackHelper(6)
    }
}
