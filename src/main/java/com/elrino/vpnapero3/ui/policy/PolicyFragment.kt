/*
 * Shows the privacy policy page in a WebView and hides the progress bar when a page finishes
 * loading. It sets MainActivity.backPressHandled false when its view is created and true again in
 * navigateBack, which keeps the activity's root rate and exit flow off meanwhile. Its back
 * callback is tied to the view lifecycle and is removed when the view is destroyed.
 */
package com.elrino.vpnapero3.ui.policy

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.elrino.vpnapero3.core.BaseFragment
import com.elrino.vpnapero3.databinding.WebViewBinding
import com.elrino.vpnapero3.ui.applock.question.ViewClickHandler
import com.elrino.vpnapero3.ui.main.MainActivity
import com.free.vpn.proxy.unblock.vpnpro.R

class PolicyFragment :
    BaseFragment<PolicyViewModel, WebViewBinding>(R.layout.fragment_policy, PolicyViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).backPressHandled = false
        binding.imageView.setOnClickListener(ViewClickHandler(this))
        binding.webView.loadUrl("https://files.example/Privacy_Policy.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        // Reached when MainActivity's onBackPressed falls through to super. It replaces the
        // default pop so that the flag gets reset.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
    }

    /**
     * Pops one back stack entry and then restores backPressHandled for the activity's root back
     * handling.
     */
    fun navigateBack() {
        findNavController().popBackStack()
        (activity as MainActivity).backPressHandled = true
    }
}
