/*
 * Reports the fragment's puzzle stats, then finishes its host activity.
 */
package com.cf.scan.modules.puzzle

class BackPressedCallback(val fragment: PuzzleFragment) : () -> Unit {
    override fun invoke() {
        fragment.reportPuzzleStats()

        fragment.requireActivity().finish()
    }
}
