/*
 * Handles the system back press on the connect-result screen. It pops the navigation back stack,
 * then sets backPressHandled on the hosting MainActivity. The callback is constructed enabled, so
 * it takes effect as soon as it is registered.
 */
package com.elrino.vpnapero3.ui.connectresult

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.elrino.vpnapero3.ui.main.MainActivity

class BackPressCallback(val fragment: ConnectResultFragment) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.findNavController().popBackStack()
        (fragment.activity as MainActivity).backPressHandled = true
    }

}
