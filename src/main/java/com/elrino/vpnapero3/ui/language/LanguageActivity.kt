/*
 * Shows five languages to pick from, with the saved choice marked and the device's own language
 * moved to the top. The activity builds the Language entries and passes them to a LanguageAdapter.
 * Picks come back through onLanguageSelected, which records the code and enables the confirm
 * image. The native ad container is hidden in every branch.
 */
package com.elrino.vpnapero3.ui.language

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrino.vpnapero3.App
import com.elrino.vpnapero3.core.BaseActivity
import com.elrino.vpnapero3.databinding.AbstractAdBinding
import com.elrino.vpnapero3.model.Language
import com.elrino.vpnapero3.ui.applock.question.ViewClickHandler
import com.elrino.vpnapero3.ui.applock.systemapp.SystemAppObserver
import com.elrino.vpnapero3.utils.ActivityUtils
import com.elrino.vpnapero3.utils.AppPreferences
import com.free.vpn.proxy.unblock.vpnpro.R
import java.util.Locale

class LanguageActivity :
    BaseActivity<LanguageViewModel, AbstractAdBinding>(LanguageViewModel::class.java),
    LanguageAdapter.LanguageSelectListener {
    /**
     * Code of the last picked language, which stays null until the user taps a row.
     */
    var languageCode: String? = null
    var adapter: LanguageAdapter? = null
    /**
     * Built once in onCreate. The adapter copies it in setData, but both lists share the same
     * Language objects, so isChoose changes made by row taps show here too.
     */
    var languages = ArrayList<Language>()

    override fun getLayoutId(): Int = R.layout.activity_language

    /**
     * Called from LanguageClickListener on each row tap, including a tap on the row that is
     * already marked.
     */
    override fun onLanguageSelected(language: Language) {
        languageCode = language.code
        binding.image.alpha = 1.0f
        binding.image.setEnabled(true)
    }

    override fun bindViewModel(viewModel: LanguageViewModel) {}
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = LanguageAdapter(this)
        binding.recyclerView.adapter = adapter
        val english =
            Language("en", getString(R.string.english), AppCompatResources.getDrawable(
                this, R.drawable.ic_language_english),
                false
            )
        val portuguese =
            Language("pt", getString(R.string.portugal), AppCompatResources.getDrawable(this, R.drawable.ic_language_port), false)
        val spanish =
            Language("es", getString(R.string.spain), AppCompatResources.getDrawable(this, R.drawable.ic_language_spanish), false)
        val hindi =
            Language("hi", getString(R.string.india), AppCompatResources.getDrawable(this, R.drawable.ic_language_indian), false)
        val french =
            Language("fr", getString(R.string.franch), AppCompatResources.getDrawable(this, R.drawable.ic_language_french), false)
        // Marks the saved language so its radio button starts checked; if nothing is saved or the
        // code is not one of these five, no row is marked.
        when (AppPreferences.instance.prefs.getString(
            "LANGUAGE",
            ""
        )) {
            "en" -> english.isChoose = true
            "es" -> spanish.isChoose = true
            "fr" -> french.isChoose = true
            "hi" -> hindi.isChoose = true
            "pt" -> portuguese.isChoose = true
        }
        languages.add(english)
        languages.add(portuguese)
        languages.add(spanish)
        languages.add(hindi)
        languages.add(french)
        // Moves the entry matching the device language to the front and keeps the rest in order.
        // For example, a Hindi device gives hi, en, pt, es, fr, while other device languages keep
        // en, pt, es, hi, fr.
        when (Locale.getDefault().language) {
            "en" -> {
                languages.remove(english)
                languages.add(0, english)
            }

            "es" -> {
                languages.remove(spanish)
                languages.add(0, spanish)
            }

            "fr" -> {
                languages.remove(french)
                languages.add(0, french)
            }

            "hi" -> {
                languages.remove(hindi)
                languages.add(0, hindi)
            }

            "pt" -> {
                languages.remove(portuguese)
                languages.add(0, portuguese)
            }
        }
        // This call must follow the reordering, because setData copies the list's current
        // contents.
        adapter?.setData(languages)
        ActivityUtils.setup(this)
        // The native ad container is hidden when there is no connected network or when
        // BillingManager.isPurchased is true.
        val activeNetworkInfo = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // activeNetworkInfo is null when there is no active network.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            if (!com.ads.control.billing.BillingManager.getInstance().isPurchased) {
                // The native ad on this screen is switched off
                if (false) {
                    (App.getInstance().adState)
                        ?.let { adState ->
                            adState.nativeAdLiveData.observe(this,
                                SystemAppObserver(this)
                            )
                        }
                } else {
                    binding.container.visibility = View.GONE
                }
            } else {
                binding.container.visibility = View.GONE
            }
        } else {
            binding.container.visibility = View.GONE
        }
        // The confirm image stays disabled (faded by the layout) until a language is picked.
        binding.image.isEnabled = false
        // Taps on the image do nothing while it is disabled, until onLanguageSelected enables it.
        binding.image.setOnClickListener(ViewClickHandler(this))
    }

    companion object {
        const val DEFAULT_CHOICE: Int = 0
    }
}
