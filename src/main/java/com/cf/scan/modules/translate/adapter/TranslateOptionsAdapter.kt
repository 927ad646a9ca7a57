/*
 * A single-choice list of translation sources or targets, in which only the row at
 * selectedPosition shows a checked radio icon. selectItem moves the check, redraws the old and new
 * rows, and reports the pick through itemClickCallback. Each row's click listener gets its holder
 * and bound position.
 */
package com.cf.scan.modules.translate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.translate.click.TranslateOptionClickListener
import app.translate.model.TranslateSource
import app.translate.model.TranslateTarget
import com.cmcm.notemaster.R

class TranslateOptionsAdapter<T : Any>(val itemClickCallback: (position: Int, item: T)->Unit) :
    ListAdapter<T, RecyclerView.ViewHolder>(
        DiffCallback<T>()
    ) {
    /**
     * Starts at 0, so the first row appears checked before any pick. Submitting a new list does
     * not reset it.
     */
    var selectedPosition: Int = 0

    fun selectItem(position: Int) {
        // Out-of-range positions, including any position on an empty list, are ignored: the
        // selection does not change and no callback is made.
        if (position >= 0 && position < itemCount) {
            val oldSelectedPos = selectedPosition
            selectedPosition = position
            // Rebinding both rows clears the old check and draws the new one. Selecting the
            // current row rebinds it twice and still calls back.
            notifyItemChanged(oldSelectedPos)
            notifyItemChanged(selectedPosition)
            itemClickCallback.invoke(position, getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.translate_target_item, parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TranslateOptionsAdapter<T>.VH)
        val item = getItem(position)
        val name = when (item) {
            is TranslateSource -> {
                item.srcName
            }
            is TranslateTarget -> {
                item.targetName
            }
            else -> {
                "invalid data type"
            }
        }
        holder.itemView.findViewById<TextView>(R.id.translate_target_name).text = name

        holder.itemView.findViewById<ImageView>(R.id.translate_target_status).setImageResource(
            if (selectedPosition == position) R.drawable.share_radio_checked else R.drawable.share_radio_uncheck
        )
        // The position is fixed at bind time and stays with this listener until the row is
        // rebound.
        holder.itemView.setOnClickListener(TranslateOptionClickListener(holder, position))
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getAdapter(): TranslateOptionsAdapter<T> = this@TranslateOptionsAdapter
    }

    class DiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            // Items match only when equals holds. The content check below runs only for matched
            // pairs.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            if (oldItem is TranslateSource && newItem is TranslateSource) {
                return oldItem.src == newItem.src && oldItem.srcName == newItem.srcName
            }
            if (oldItem is TranslateTarget && newItem is TranslateTarget) {
                return oldItem.target == newItem.target && oldItem.targetName == newItem.targetName
            }
            // Pairs of mixed or other types never count as unchanged, so such rows are always
            // rebound.
            return false
        }
    }
}
