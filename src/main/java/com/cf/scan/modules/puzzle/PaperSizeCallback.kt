/*
 * Applies a paper size, chosen by its index in paperSizeList, to the PuzzleFragment's editor after
 * the user confirms a warning dialog. Picking any entry marks the fragment as touched. Picking the
 * size already in use does nothing more. Confirming updates the size label, sets
 * puzzleDelegate.paperSize, rebuilds the pages and refreshes puzzleAdapter.
 */
package com.cf.scan.modules.puzzle

import com.cf.scan.common.ui.widget.ActionType
import com.cmcm.notemaster.R
import app.puzzle.model.PaperSize
import com.cf.scan.common.ui.widget.dialog.CommonDialogBuilder

class PaperSizeCallback(val fragment: PuzzleFragment, val paperSizeList: List<Pair<PaperSize, String>>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.userTouched = true

        val paperSize = paperSizeList[index].first
        // The check compares against the delegate's live value, so picking the current entry again
        // shows no dialog.
        if (paperSize == fragment.puzzleDelegate.paperSize) {
            return
        }

        val ctx = fragment.requireContext()
        val tips = fragment.getString(R.string.puzzle_paper_changed_tips)
        // This runs only from the confirm action. Cancel just dismisses the dialog and keeps the
        // old size and pages.
        val onConfirm = {
            fragment.binding.puzzlePaperSize.text = paperSize.name
            fragment.puzzleDelegate.paperSize = paperSize
            fragment.puzzleDelegate.resetPages()
            fragment.puzzleAdapter.notifyDataSetChanged()
        }
        CommonDialogBuilder(ctx).apply {
            setTitle(ctx.getString(R.string.common_tip))
            content = tips
            addAction(ctx.getString(R.string.common_cancel), ActionType.NEGATIVE) { dialog ->
                dialog.dismiss()
            }
            addAction(ctx.getString(R.string.common_confirm), ActionType.POSITIVE) { dialog ->
                dialog.dismiss()
                onConfirm()
            }
        }.build().show()
    }
}
