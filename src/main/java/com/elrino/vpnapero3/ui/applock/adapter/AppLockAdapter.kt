/*
 * Fills a RecyclerView with installed applications, one row per entry in listAppLock, showing each
 * app's label, its icon and a checkbox. The label and icon are loaded through the PackageManager
 * passed in, at the moment each row is bound. Each row's checkbox gets a new ItemClickListener
 * that holds this adapter and a reference to that row's ApplicationInfo.
 */
package com.elrino.vpnapero3.ui.applock.adapter

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.free.vpn.proxy.unblock.vpnpro.R
import kotlin.jvm.internal.Ref

class AppLockAdapter(
    val context: Context,
    val mPackageManager: PackageManager
) :
    RecyclerView.Adapter<ViewHolder>() {
    /**
     * Read by position on every bind, and its size is the item count, so changes here show only
     * after the adapter is notified.
     */
    var listAppLock = ArrayList<ApplicationInfo>()
    class AppViewHolder(v: View) : ViewHolder(v) {
        var icon: ImageView? = null
        var name: TextView? = null
        var description: TextView? = null
        var checkBox: CheckBox? = null

        // Looks up the row views once per holder, so binding only sets their content.
        init {
            icon = v.findViewById(R.id.icAppLock)
            name = v.findViewById(R.id.txtAppName)
            description = v.findViewById(R.id.txtAppDescription)
            checkBox = v.findViewById(R.id.checkBoxAppLock)
        }
    }

    override fun getItemCount(): Int {
        return listAppLock.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only AppViewHolder instances.
        val holder = viewHolder as AppViewHolder
        // Marks this holder as not reusable, so RecyclerView does not hand these views to another
        // position.
        holder.setIsRecyclable(false)
        // The row's item is wrapped in a Ref object, and that wrapper is passed to the click
        // listener below.
        val item: Ref.ObjectRef<ApplicationInfo> = Ref.ObjectRef()
        item.element = listAppLock[position]
        holder.name?.text = item.element?.loadLabel(mPackageManager)
        holder.icon?.setImageDrawable(item.element?.loadIcon(mPackageManager))
        // A new listener is made on each bind and replaces any earlier one on this checkbox.
        holder.checkBox?.setOnClickListener(ItemClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.view_item_app_lock, parent, false)
        return AppViewHolder(view)
    }
}
