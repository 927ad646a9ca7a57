/*
 * Shows a sorted list of path items in which each item's pinned flag marks it as selected.
 * submitList replaces the whole content and redraws every row. getSelectedItems and getItem read
 * back from the same SortedList, which is ordered by FileSortedCallback.
 */
package com.cf.scan.modules.tabfile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList

import app.file.model.FileSortedCallback
import app.file.model.FileSortedClickListener
import app.file.model.PathItem
import app.file.state.FileInfoHolder

import com.cf.scan.databinding.TabFileRecycleItemFileItemBinding

class FileSortedListViewAdapter(val itemClickListener: ItemClickListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val itemList = SortedList<PathItem>(PathItem::class.java, SortedList.BatchedCallback(
        FileSortedCallback(this)
    ))
    /**
     * Walks positions 0 until itemCount in sorted order and keeps the pinned items, so the result
     * follows list order; an empty list gives an empty result.
     */
    fun getSelectedItems(): List<PathItem>{
        return ArrayList<PathItem>().apply {
            repeat(itemCount){
                if(itemList[it].pinned) add(itemList[it])
            }
        }
    }

    /**
     * An out-of-range position, such as -1 or size, returns null instead of throwing.
     */
    fun getItem(position: Int): PathItem?{
        return if (position in 0 until itemList.size()) itemList[position] else null
    }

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
        return itemList.size()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).let { vh ->
            val item = itemList[position]
            itemClickListener?.let {
                vh.binding.root.setOnClickListener(FileSortedClickListener(vh, it))
            }
            vh.binding.run {
                setFileItem(FileInfoHolder(item))
                executePendingBindings()
            }
        }
    }

    /**
     * addAll drops items that the callback judges to be the same, so a list with duplicates can
     * end up shorter. notifyDataSetChanged then rebinds every row, whatever events the callback
     * sent.
     */
    fun submitList(list: List<PathItem>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }
    interface ItemClickListener {
        fun onItemClick(position: Int)
    }
    class ViewHolder(val binding: TabFileRecycleItemFileItemBinding) : RecyclerView.ViewHolder(binding.root)
}
