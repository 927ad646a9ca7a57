/*
 * Binds BottomSheetItem entries to grid cells that show a title and an optional icon. Each cell
 * reads its item from the internal items list by position. Each holder gets an ItemClickListener,
 * built from this adapter and the holder, when the holder is created.
 */
package com.cf.scan.common.ui.widget.bottomsheet.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cmcm.notemaster.R
import com.cf.scan.common.ui.widget.bottomsheet.listener.ItemClickListener
import com.cf.scan.common.ui.widget.bottomsheet.listener.OnItemClickListener
import com.cf.scan.common.ui.widget.bottomsheet.model.BottomSheetItem

class BottomSheetGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener : OnItemClickListener? = null

    internal val items: MutableList<BottomSheetItem> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Throws if the holder is not a VH; onCreateViewHolder creates only VH holders.
        holder as VH
        val item = items[position]
        val title = item.title
        val icon = item.iconRes
        holder.title.text = title
        // A null iconRes leaves the image view as it was.
        if (icon != null)
            holder.icon.setImageResource(icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.awesomeui_bottomsheet_griditem, parent, false)
        val vh = VH(root)
        // Attached once per holder when it is created, not on each bind.
        vh.itemView.setOnClickListener(ItemClickListener(this, vh))
        return vh
    }

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = itemView.findViewById<ImageView>(R.id.awesome_bs_item_grid_image)!!
        val title: TextView = itemView.findViewById<TextView>(R.id.awesome_bs_item_grid_text)!!
    }
}
