/*
 * Binds a list of filters to thumbnail rows and keeps one selected index. A new selection rebinds
 * only the old and the new row. Assigning filters or selectedPosition does not refresh the list by
 * itself.
 */
package com.cf.scan.modules.garririo.edit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cf.scan.databinding.ImgEditFilterItemBinding
import com.cf.scan.modules.garririo.edit.dataex.FilterBeanEx

/**
 * The filter bar: one thumbnail and name per filter. A tap selects the row only when the listener
 * agrees (shouldSelect).
 */
class FilterListAdapter : RecyclerView.Adapter<FilterListAdapter.FilterHolder>() {

    interface FilterSelectCallback {
        fun shouldSelect(item: FilterBeanEx): Boolean
    }

    var filters: List<FilterBeanEx> = arrayListOf()
    /**
     * An index into filters that starts at 0, so the first filter shows as selected until
     * something changes it.
     */
    var selectedPosition = 0
    var listener: FilterSelectCallback? = null

    class FilterHolder(val binding: ImgEditFilterItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterHolder {
        return FilterHolder(ImgEditFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: FilterHolder, position: Int) {
        val item = filters[position]
        holder.binding.filterImg.setImageBitmap(item.filterBmp)
        holder.binding.filterTxt.text = item.name
        holder.binding.root.isSelected = position == selectedPosition
        holder.binding.filterImg.isSelected = position == selectedPosition
        holder.binding.setClickListener {
            // The position is read when the click happens rather than captured at bind time,
            // because the row may have moved since. NO_POSITION means the row is being removed.
            val index = holder.adapterPosition
            if (index == RecyclerView.NO_POSITION || index == selectedPosition) {
                return@setClickListener
            }
            // With no listener the comparison is false, so nothing gets selected.
            if (listener?.shouldSelect(filters[index]) == true) {
                val previous = selectedPosition
                selectedPosition = index
                // Both rows are rebound, so the old one loses its selected state and the new one
                // gains it.
                notifyItemChanged(previous)
                notifyItemChanged(index)
            }
        }
        // Applies the data binding now, so the row is correct before it is drawn instead of on the
        // next frame.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = filters.size
}
