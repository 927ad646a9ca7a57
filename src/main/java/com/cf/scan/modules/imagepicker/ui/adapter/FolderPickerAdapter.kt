/*
 * Lists album folders as plain TextView rows built in code, one per Folder, each labelled with the
 * name and image count. For example, a folder named Camera with 12 images shows "Camera (12)".
 * Tapping a row passes its Folder to the FolderClickListener given at construction.
 */
package com.cf.scan.modules.imagepicker.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.imagepicker.click.FolderClickListener
import com.cf.baselib.util.DensityUtil
import com.cf.scan.modules.imagepicker.bean.Folder

/**
 * Folder list of the picker's folder popup; one row per folder with its name and image count.
 */
class FolderPickerAdapter(
    context: Context,
    private val columns: Int,
    private val listener: FolderClickListener
) : BaseRecyclerViewAdapter(context) {

    /**
     * Assigning a new list redraws every row; changing the contents of the same list in place does
     * not, since only this setter notifies.
     */
    var folders: List<Folder> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val text = TextView(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            val pad = DensityUtil.screenDensity(16f)
            setPadding(pad, 0, pad, 0)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.screenDensity(56f))
        }
        // No holder subclass is needed: the row is the TextView itself, cast back in
        // onBindViewHolder.
        return object : RecyclerView.ViewHolder(text) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val folder = folders[position]
        (holder.itemView as TextView).text = "${folder.name} (${folder.images.size})"
        // The listener is rebound on every bind, so a recycled row reports the folder it now
        // shows.
        holder.itemView.setOnClickListener { listener.onFolderClick(folder) }
    }

    override fun getItemCount(): Int = folders.size
}
