/*
 * Lists Language entries as rows with a name, an icon and a radio button. The adapter keeps its
 * own list, filled by setData. Each bind sets the radio button from isChoose and attaches a
 * LanguageClickListener. That listener reports the pick and rewrites isChoose so only the tapped
 * row stays checked.
 */
package com.elrino.vpnapero3.ui.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrino.vpnapero3.model.Language
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.free.vpn.proxy.unblock.vpnpro.R
import kotlin.jvm.internal.Ref

class LanguageAdapter(val listener: LanguageSelectListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter; LanguageClickListener reads and changes its entries directly.
     */
    var languages: ArrayList<Language>

    init {
        val arrayList: ArrayList<Language> = ArrayList<Language>()
        languages = arrayList
    }

    fun setData(languages: ArrayList<Language>) {
        // Because the list is cleared first, the argument must be a different list; passing this
        // same list would leave it empty.
        this.languages.clear()
        this.languages.addAll(languages)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_language, parent, false
        )
        return LanguageViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: LanguageViewHolder = holder as LanguageViewHolder
        val ref = Ref.ObjectRef<Language>()
        val language = languages[position]
        ref.element = language
        // Both states are set because holders are reused, and a recycled row would otherwise keep
        // a stale check.
        if (language.isChoose) {
            viewHolder.radioButton?.isChecked = true
        } else {
            viewHolder.radioButton?.isChecked = false
        }
        viewHolder.nameView?.text = ref.element?.name
        viewHolder.iconView?.let {
            // Icons come from drawables built in LanguageActivity, and caching them on disk is
            // turned off.
            com.bumptech.glide.Glide.with(viewHolder.itemView.context)
                .asDrawable().load(
                    ref.element?.icon)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(it)
        }
        // The position captured here is what the click uses to decide which row becomes chosen.
        viewHolder.itemView?.setOnClickListener(LanguageClickListener(this, ref, position))
    }

    interface LanguageSelectListener {
        fun onLanguageSelected(language: Language)
    }

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView? = null
        var iconView: ImageView? = null
        var radioButton: RadioButton? = null

        init {
            this.nameView = itemView.findViewById<TextView?>(R.id.txtLanguage)
            this.iconView = itemView.findViewById<ImageView?>(R.id.imgLanguage)
            this.radioButton = itemView.findViewById<RadioButton?>(R.id.rbLanguage)
        }
    }
}
