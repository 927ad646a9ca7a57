package com.cf.scan.modules.puzzle.ui.puzzle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.puzzle.model.PuzzleEditor
import com.cf.scan.databinding.PuzzlePageItemBinding

/**
 * The collage pages, one PuzzlePageView each.
 */
class PuzzleAdapter(val puzzleDelegate: PuzzleEditor) : RecyclerView.Adapter<PuzzleAdapter.PageHolder>() {

    class PageHolder(val binding: PuzzlePageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        return PageHolder(PuzzlePageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false, puzzleDelegate))
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.binding.puzzlePageView.run {
            selectedIndex = position
            requestLayout()
        }
    }

    override fun getItemCount(): Int {
        // no pages before a template has been chosen
        return if (puzzleDelegate.cellIndices.isEmpty()) 0 else puzzleDelegate.pageCount
    }
}
