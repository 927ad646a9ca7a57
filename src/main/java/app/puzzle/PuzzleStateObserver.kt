/*
 * Marks the fragment as touched by the user and copies each observed Boolean into the view model's
 * isSelectionMode.
 */
package app.puzzle

import androidx.lifecycle.Observer
import com.cf.scan.modules.puzzle.PuzzleFragment

class PuzzleStateObserver(
    val fragment: PuzzleFragment
) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {
        fragment.userTouched = true
        fragment.puzzleVM.isSelectionMode.set(it)
    }
}
