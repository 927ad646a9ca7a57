/*
 * Shows puzzle templates in a RecyclerView list where one item at a time is marked as selected.
 * The adapter holds the selected index itself, starting from the value passed in. A tap stores the
 * new index, redraws every row and then passes that index to the caller's callback.
 */
package com.cf.scan.modules.puzzle.ui.template

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.puzzle.template.PuzzleTemplate
import com.cf.scan.databinding.PuzzleTemplateBinding

class PuzzleTemplateAdapter(
        private val templates: List<PuzzleTemplate>,
        private var selectedPosition: Int,
        private val itemClickCallback: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: PuzzleTemplateBinding = PuzzleTemplateBinding.inflate(inflater, parent, false)
        return BindViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindViewHolder
        val binding = viewHolder.binding
        // The listener keeps the position from this bind, which stays correct because every tap
        // triggers a full rebind.
        binding.root.setOnClickListener {
            selectedPosition = position
            // A full refresh rebinds every row, so the row selected before loses its highlight and
            // the new one gains it.
            notifyDataSetChanged()
            itemClickCallback(position)
        }
        // Data binding variable ids for the item and its selected state
        binding.setVariable(9, templates[position])
        // The state is true for exactly one row, or for none if the stored index is out of range.
        binding.setVariable(7, selectedPosition == position)
        binding.executePendingBindings()
    }

    override fun getItemCount() = templates.size

    inner class BindViewHolder(val binding: PuzzleTemplateBinding) : RecyclerView.ViewHolder(binding.root)
}
