/*
 * A RecyclerView adapter that shows one row per GroupServer, each holding a nested vertical list
 * of that group's servers. onCreateViewHolder inflates a row into the adapter's binding field, and
 * GroupViewHolder's constructor wraps that field, so a holder must be built right after its
 * inflation. onBindViewHolder restores the open or closed look from expandedPosition, attaches an
 * ExpandClickListener and fills the flag, title and status through setGroupItem. itemListener is
 * handed to each group's ServerListAdapter and called by ExpandClickListener for scrolling, which
 * also reads this adapter's sizing and animation fields.
 */
package com.elrino.vpnapero3.ui.servers.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrino.vpnapero3.core.BindingViewHolder
import com.elrino.vpnapero3.databinding.ServerItemBaseBinding
import com.elrino.vpnapero3.model.GroupServer
import com.elrino.vpnapero3.model.Server
import com.elrino.vpnapero3.utils.AppPreferences
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.free.vpn.proxy.unblock.vpnpro.R
import java.util.Locale

class ServerGroupAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The item count is the size of this list, and each position indexes it directly.
     */
    var groups: MutableList<GroupServer> = ArrayList()
    var disposables: io.reactivex.disposables.CompositeDisposable
    /**
     * Each onCreateViewHolder call overwrites this field. Binding code uses holder.binding
     * instead, which stays tied to its own row.
     */
    lateinit var binding: ServerItemBaseBinding
    var itemListener: ServerItemListener? = null
    /**
     * Pixel height for each sub-server row, used by ExpandClickListener to size the open panel.
     */
    var itemHeight: Int
    /**
     * Extra pixels added to the open panel's height.
     */
    var subPadding: Int
    /**
     * Animation length in milliseconds, the arrow rotation in degrees when open, and the divider
     * alpha when open.
     */
    var animDuration = 500
    var expandedRotation = 90f
    var dimmedAlpha = 0.3f
    /**
     * A value of -1 means no group is open. Any other value is the single open position.
     */
    var expandedPosition = -1

    init {
        disposables = io.reactivex.disposables.CompositeDisposable()
        // getDimension returns pixels as a float, and toInt truncates the fraction.
        itemHeight = context.resources.getDimension(R.dimen._46sdp).toInt()
        subPadding = context.resources.getDimension(R.dimen._10sdp).toInt()
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.adapter_group_server,
            parent,
            false
        )
        // Each row's nested list gets its own vertical layout manager when the row is created.
        binding.recyclerSubServer.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        return GroupViewHolder(disposables)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns GroupViewHolder.
        holder as GroupViewHolder
        val item = groups[position]

        if (item is GroupServer) {
            // Rows are redrawn from expandedPosition, not from the view's previous state, so the
            // open or closed look, and the group's flag with it, is restored on every bind.
            item.isExpand = expandedPosition == position && expandedPosition >= 0
            if (item.isExpand) {
                holder.binding.frameSubServer.visibility = View.VISIBLE
                holder.binding.imageExtend.rotation = expandedRotation
                holder.binding.lineView.alpha = dimmedAlpha
            } else {
                holder.binding.frameSubServer.visibility = View.GONE
                holder.binding.imageExtend.rotation = 0f
                holder.binding.lineView.alpha = 0f
            }

            // the VIP/free label is switched off: the preference is read, but the branch never runs
            if (AppPreferences.getInstance().sharedPreferences.getBoolean(
                    "ads_display_label_vip_free_3", true
                ) && false
            ) {
                val imageId =
                    if (item.listServer[0].isVip) R.drawable.ic_vip_server else R.drawable.ic_free_server
                holder.binding.imageServerType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        imageId
                    )
                )
                holder.binding.imageServerType.visibility = View.VISIBLE
            }
            // A new listener is made on each bind and captures the position as it was at that
            // bind.
            holder.binding.layoutMore.setOnClickListener(
                ExpandClickListener(
                    this, position,
                    item, holder
                )
            )
            setGroupItem(holder.binding, item)
        }

        // RecyclerView does not recycle a holder while this is false, so rows keep their own views
        // and nested adapters.
        holder.setIsRecyclable(false)
    }

    // wraps the binding that onCreateViewHolder has just inflated
    inner class GroupViewHolder(disposable: io.reactivex.disposables.CompositeDisposable) :
        BindingViewHolder<ServerItemBaseBinding>(
            binding
        )

    fun setGroupItem(binding: ServerItemBaseBinding, server: GroupServer) {
        /**
         * The ServerListAdapter is cached on the GroupServer itself, so a rebound group reuses it.
         * It keeps the itemListener that was current when it was first created.
         */
        if (server.subServerAdapter == null) {
            server.subServerAdapter =
                ServerListAdapter(context, itemListener, server.listServer)
            binding.recyclerSubServer.adapter = server.subServerAdapter
        } else {
            binding.recyclerSubServer.adapter = server.subServerAdapter
        }

        Glide.with(context)
            .asBitmap()
            .load(
                Uri.parse(
                    "file:///android_asset/flags/" + server.listServer[0].countryShort
                        ?.let { it.lowercase(Locale.getDefault()) } + ".png"
                )
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(GenericTransitionOptions.with(R.anim.alpha_animation))
            .into(binding.imageNation)
        binding.textNationName.text = server.title

        /**
         * Groups marked isAll get the choice label. Other groups are labelled premium or free
         * based on their first server's isVip.
         */
        if (server.isAll) {
            binding.textStatus.text = context.resources.getString(R.string.connect_to_your_choice)
        } else {
            binding.textStatus.text =
                if (server.listServer[0].isVip) context.resources.getString(R.string.server_status_premium) else context.resources.getString(
                    R.string.server_status_free
                )
        }
    }

    /**
     * onServerClicked is passed to each group's server list adapter, and ExpandClickListener calls
     * scrollToNextItem before expanding a group.
     */
    interface ServerItemListener {
        fun onServerClicked(item: Server)
        fun scrollToNextItem(position: Int)
    }
}
