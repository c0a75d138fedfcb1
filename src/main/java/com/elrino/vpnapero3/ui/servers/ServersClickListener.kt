/*
 * Handles two kinds of click on ServersFragment, chosen by the mode given at construction.
 * BACK_CLICK navigates up, and any other mode (KEYBOARD_DOWN in use) hides the soft keyboard.
 */
package com.elrino.vpnapero3.ui.servers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController

class ServersClickListener(
    private val fragment: ServersFragment,
    private val mode: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            ServersFragment.Companion.BACK_CLICK -> {
                fragment.findNavController().navigateUp()
            }

            else -> {
                val inputManager: InputMethodManager =
                    fragment.requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                // Uses the window token of the fragment's view, which is null once the view is
                // gone. Flags 0 places no conditions on hiding.
                inputManager.hideSoftInputFromWindow(
                    fragment.view?.windowToken,
                    0
                )
            }
        }
    }
}
