package com.elrino.vpnapero3.ui.setting

import com.google.android.play.core.tasks.OnCompleteListener

// A listener for the in-app review flow that does nothing; every instance behaves the same
class SharedCallbackHelper(id: Int) : OnCompleteListener<Any?> {

    override fun onComplete(task: com.google.android.play.core.tasks.Task<Any?>) {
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
