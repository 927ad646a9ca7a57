/*
 * Lists folder entries from a SortedList that the adapter owns and callers fill directly. Change
 * events from the list pass through BatchedCallback, which merges consecutive events of the same
 * kind before they reach FileExplorerCallback. The row count and each bound row are read only from
 * that list. A row is clickable only when the adapter was built with a listener.
 */
package com.cf.scan.modules.tabfile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList

import app.file.model.FileExplorerCallback
import app.file.model.FileExplorerClickListener
import app.file.model.PathItem
import app.file.state.FileInfoHolder

import com.cf.scan.databinding.TabFileRecycleItemFileItemBinding

class FileExplorerListViewAdapter(val itemClickListener: ItemClickListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * SortedList keeps its items ordered and treats two items as the same by the callback's rules,
     * so mutate it directly rather than holding a separate copy.
     */
    val sortedList = SortedList<PathItem>(PathItem::class.java, SortedList.BatchedCallback(
        FileExplorerCallback(this)
    ))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TabFileRecycleItemFileItemBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return sortedList.size()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).let { vh ->
            val item = sortedList[position]
            // With a null listener, no row ever gets a click handler.
            itemClickListener?.let {
                vh.binding.root.setOnClickListener(FileExplorerClickListener(vh, it))
            }
            vh.binding.run {
                setFileItem(FileInfoHolder(item))
                // Applies the binding at once instead of on the next frame, so a recycled row
                // never briefly shows the previous item's data.
                executePendingBindings()
            }
        }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    class ViewHolder(val binding: TabFileRecycleItemFileItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
