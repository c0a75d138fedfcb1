/*
 * Shows each server of one country group as a row of adapter_sub_server, in list order, with a
 * flag from the app's assets, the country name and a VIP or free icon. A tap on a row passes that
 * row's server to the item listener.
 */
package com.elrino.vpnapero3.ui.servers.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elrino.vpnapero3.core.BindingViewHolder
import com.elrino.vpnapero3.databinding.SubServerItemBaseBinding
import com.elrino.vpnapero3.model.Server
import com.free.vpn.proxy.unblock.vpnpro.R
import java.util.Locale

/**
 * The servers of one country group: flag, name and plan, a tap reported to the item listener.
 */
class ServerListAdapter(
    val context: Context,
    private val itemListener: ServerGroupAdapter.ServerItemListener?,
    private val servers: List<Server>
) : RecyclerView.Adapter<BindingViewHolder<SubServerItemBaseBinding>>() {

    override fun getItemCount(): Int = servers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<SubServerItemBaseBinding> =
        BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_sub_server, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder<SubServerItemBaseBinding>, position: Int) {
        val server = servers[position]
        val binding = holder.binding
        // The flag file is named from the lower-cased short country code, so "DE" loads
        // flags/de.png. A null code gives the path flags/null.png.
        Glide.with(context)
            .load(Uri.parse("file:///android_asset/flags/" + server.countryShort?.lowercase(Locale.ROOT) + ".png"))
            .into(binding.imageSubNation)
        binding.textSubNationName.text = server.countryLong
        binding.imageServerType.setImageResource(if (server.isVip) R.drawable.ic_vip_server else R.drawable.ic_free_server)
        // With a null listener, a tap does nothing.
        binding.rootLayout.setOnClickListener { itemListener?.onServerClicked(server) }
    }
}
