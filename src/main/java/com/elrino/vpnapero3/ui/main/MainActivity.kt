/*
 * Hosts the navigation graph in a NavHostFragment, sets its start destination before use, and
 * checks the network once at creation, showing a non-cancelable notice if nothing is connected.
 * Back presses with nav entries on the stack, or with backPressHandled false, go to the default
 * handling; at the root, a counter in preferences decides between a rate prompt and finishing.
 * onCreate must run before showNoInternetDialog, because the Dialog that method fills is created
 * there. Fragments coordinate with this activity through the public backPressHandled flag and the
 * companion flags, which every instance shares.
 */
package com.elrino.vpnapero3.ui.main

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.Window
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.Mixroot.dlg
import com.ads.control.admob.CallbackDispatcher
import com.elrino.vpnapero3.core.BaseActivity
import com.elrino.vpnapero3.databinding.ActivityMainBinding
import com.elrino.vpnapero3.databinding.StatusBannerBinding
import com.elrino.vpnapero3.utils.AppPreferences
import com.elrino.vpnapero3.utils.AppUtils
import com.free.vpn.proxy.unblock.vpnpro.R
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.rate.control.RateAppListenner
import com.rate.control.funtion.RateApp

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(MainViewModel::class.java) {
    lateinit var navController: NavController
    lateinit var navHostFragment: NavHostFragment

    private var noInternetDialog: Dialog? = null
    /**
     * When false, a back press at the root skips the rate and exit flow. PolicyFragment sets it
     * false while it is shown and back to true in its navigateBack.
     */
    var backPressHandled = true
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun bindViewModel(viewModel: MainViewModel) {

    }

    /**
     * Throws through the !! if called before onCreate has created the Dialog. Each call inflates a
     * fresh layout into that same Dialog. Back and outside taps don't close it; tvAgree dismisses
     * it.
     */
    fun showNoInternetDialog() {
        val dialogBinding: StatusBannerBinding =
            StatusBannerBinding.bind(layoutInflater.inflate(R.layout.dialog_no_internet, null))
        noInternetDialog!!.let { dialog ->
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(dialogBinding.root)
            dialog.setCancelable(false)
            dialogBinding.tvAgree.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    override fun onBackPressed() {
        // Fragments on the nav back stack are popped first, through the back dispatcher so that a
        // screen's own callback (policy, connect result) runs. The rate and exit logic runs only
        // with an empty back stack.
        if (navHostFragment.childFragmentManager.backStackEntryCount < 1) {
            if (backPressHandled) {
                // Once RATED is stored, every root back press just finishes.
                if (AppPreferences.getInstance().prefs.getBoolean("RATED", false)) {
                    finish()
                } else {
                    // Defaults to 1 when unset, so the very first root back press by a user who
                    // hasn't rated shows the prompt.
                    val countShowRate = AppPreferences.getInstance().prefs.getInt("COUNT_SHOW_RATE", 1)
                    // The prompt shows only on counts 1, 2, 3, 4, 6, 8 and 10, and higher counts
                    // just finish. Example: a stored 5 finishes and stores 6, so the next root
                    // back press shows the prompt.
                    if (countShowRate == 1 || countShowRate == 2 || countShowRate == 3 || countShowRate == 4 || countShowRate == 6 || countShowRate == 8 || countShowRate == 10) {
                        if (AppPreferences.getInstance().prefs.getBoolean("RATED", false)) {
                            finish()
                        } else {
                            // beforeRateDialog runs before the dialog, and afterRateDialog runs on
                            // every answer, including not now.
                            AppUtils.beforeRateDialog(this)

                            RateApp.showRateDialog(this@MainActivity, object : RateAppListenner() {
                                override fun onStarSelected(point: Float, content: String?) {
                                    AppUtils.afterRateDialog(this@MainActivity)
                                    // Four stars or more stores RATED and requests the Play in-app
                                    // review flow, with CallbackDispatcher receiving the result.
                                    // This branch does not call finish itself.
                                    if (point >= 4) {
                                        AppPreferences.getInstance().prefs.edit().putBoolean("RATED", true)
                                            .apply()
                                        val manager: ReviewManager =
                                            ReviewManagerFactory.create(this@MainActivity)
                                        val request: Task<ReviewInfo> = manager.requestReviewFlow()
                                        request.addOnCompleteListener(CallbackDispatcher(manager, this@MainActivity))
                                    } else {
                                        // Under four stars also stores RATED, so any star answer
                                        // makes later root back presses just finish.
                                        finish()
                                        AppPreferences.getInstance().prefs.edit().putBoolean("RATED", true)
                                            .apply()
                                    }
                                }

                                // Not now finishes without storing RATED, so the prompt can come
                                // back on a later listed count.
                                override fun onNotNow() {
                                    AppUtils.afterRateDialog(this@MainActivity)
                                    finish()
                                }

                            })
                        }
                    } else {
                        finish()
                    }
                    // Runs in the same call right after the branch above, whether or not the
                    // dialog showed, so the count grows by one on each root back press until RATED
                    // is set.
                    AppPreferences.getInstance().prefs.edit().putInt("COUNT_SHOW_RATE", countShowRate + 1)
                        .apply()
                }
            } else {
                // Default handling here lets a back callback registered by the current fragment
                // act instead of the rate flow.
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dlg.mods(this)
        super.onCreate(savedInstanceState)

        // Created once with no title bar. showNoInternetDialog only fills and shows it.
        noInternetDialog = Dialog(this).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.container_fragment) as NavHostFragment
        navController = navHostFragment.navController
        val navInflater = navHostFragment.navController.navInflater
        // The start destination is set on the inflated graph before it is assigned, because
        // assigning the graph navigates to its start destination.
        val graph = navInflater.inflate(R.navigation.mobile_navigation)
        // the preference is read, but the second home screen is always the start destination
        if (AppPreferences.getInstance().prefs.getBoolean("ads_fixed_position_3", true) && false) {
            graph.setStartDestination(R.id.homeFragment)
        } else {
            graph.setStartDestination(R.id.homeFragment2)
        }
        navController.graph = graph
        val connectivityManager =
            this@MainActivity.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        // Checked only here, so a connection lost later doesn't bring up the dialog from this
        // code.
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (networkInfo == null || !networkInfo.isConnected) {
            showNoInternetDialog()
        }
    }

    override fun onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.
        noInternetDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default up handling when the controller has nothing to navigate up to.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
    /**
     * Shared by every instance for the life of the process. In the shown code,
     * ServersFragment.selectServer sets serverPicked true and connectTapped false.
     */
    companion object {
        var connectTapped = false
        var serverPicked = false
    }
}
