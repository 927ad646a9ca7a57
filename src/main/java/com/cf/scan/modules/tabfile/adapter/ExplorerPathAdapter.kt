/*
 * Shows the breadcrumb path as a row list. ListAdapter diffs each submitted list of PathItemState
 * with PathItemDiffCallback and updates only the rows that changed. Each row is inflated from a
 * data-binding layout and bound to its item wrapped in FileStateHolder. The click handler is built
 * from the ViewHolder, which carries the adapter's ItemClickListener alongside the binding.
 */
package com.cf.scan.modules.tabfile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.file.model.ExplorerPathClickListener
import app.file.model.PathItemDiffCallback
import app.file.model.PathItemState
import app.file.state.FileStateHolder

import com.cf.scan.databinding.TabFileExplorerLayoutPathItemBinding

class ExplorerPathAdapter(val itemClickListener: ItemClickListener) :
    ListAdapter<PathItemState, RecyclerView.ViewHolder>(PathItemDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TabFileExplorerLayoutPathItemBinding
            .inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return ViewHolder(itemClickListener, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).let { vh ->
            val cur = getItem(position)
            vh.binding.setItem(FileStateHolder(cur))
            // A new listener is set on every bind, replacing the one left from the item this
            // recycled holder showed before.
            vh.binding.root.setOnClickListener(ExplorerPathClickListener(vh))
        }
    }

    /**
     * Receives the adapter position of a clicked row.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    class ViewHolder(
        val itemClickListener: ItemClickListener,
        val binding: TabFileExplorerLayoutPathItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root)
}
