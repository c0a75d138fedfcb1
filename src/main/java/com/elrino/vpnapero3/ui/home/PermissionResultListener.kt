/*
 * Receives the result of the VPN permission request for either home fragment. The constructor used
 * fixes the index: 0 for HomeFragment and 1 for HomeFragment2. The fragment is stored as Any and
 * cast back by that index. RESULT_OK starts that fragment's VPN, and any other result shows a
 * permission-denied toast.
 */
package com.elrino.vpnapero3.ui.home

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.free.vpn.proxy.unblock.vpnpro.R

class PermissionResultListener : ActivityResultCallback<ActivityResult> {
    /**
     * The field is typed Any so that one field can hold either fragment type. The cast below is
     * correct only because index and fragment are set together in each constructor.
     */
    private val fragment: Any
    private val index: Int

    constructor(fragment: HomeFragment) {
        this.index = 0
        this.fragment = fragment
    }

    constructor(fragment: HomeFragment2) {
        this.index = 1
        this.fragment = fragment
    }

    override fun onActivityResult(result: ActivityResult) {
        when (this.index) {
            0 -> {
                val fragment = this.fragment as HomeFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.startVpn()
                } else {
                    Toast.makeText(
                        fragment.myContext,
                        fragment.myContext.getString(R.string.txt_home_permission_deny),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                val fragment = this.fragment as HomeFragment2
                if (result.resultCode == Activity.RESULT_OK) {
                    // HomeFragment2 starts the tunnel through startOpenVpn, whereas HomeFragment
                    // uses startVpn.
                    fragment.startOpenVpn()
                } else {
                    Toast.makeText(
                        fragment.myContext,
                        fragment.myContext.getString(R.string.txt_home_permission_deny),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
