package com.cf.scan.modules.puzzle

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.puzzle.model.PaperSize
import puzzle.ui.picker.PatternPickListener

/**
 * The paper-size picker of the collage: a list of sizes; picking one goes through
 * PaperSizeCallback (confirmation, then new size and rebuilt pages). Shown by
 * PuzzleFragment.showAlertDialog, so its parent is the PuzzleFragment.
 */
class PuzzleChangeSizeFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val fragment = parentFragment as PuzzleFragment
        val sizes: List<Pair<PaperSize, String>> = listOf(
            PaperSize.A3Size(), PaperSize.A4Size(), PaperSize.A5Size(),
            PaperSize.B3Size(), PaperSize.B4Size(), PaperSize.B5Size()
        ).map { it to "${it.name} (${it.width}x${it.height})" }
        val callback = PaperSizeCallback(fragment, sizes)
        val checked = sizes.indexOfFirst { it.first == fragment.puzzleDelegate.paperSize }
        lateinit var dialog: AlertDialog
        dialog = AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(sizes.map { it.second }.toTypedArray(), checked) { _, which ->
                PatternPickListener(callback, dialog).onSelect(which, null)
            }
            .create()
        return dialog
    }
}
