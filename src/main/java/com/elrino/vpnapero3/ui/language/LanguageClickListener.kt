/*
 * Handles a tap on a language row: it reports the row's language to the adapter's listener, sets
 * isChoose true only at the tapped position, and redraws every row.
 */
package com.elrino.vpnapero3.ui.language

import android.view.View
import com.elrino.vpnapero3.model.Language
import kotlin.jvm.internal.Ref

internal class LanguageClickListener(
    private val adapter: LanguageAdapter,
    private val languageRef: Ref.ObjectRef<Language>,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener.onLanguageSelected(languageRef.element)
        for (i in 0 until adapter.languages.size) {
            adapter.languages[i].isChoose = i == position
        }
        adapter.notifyDataSetChanged()
    }
}
