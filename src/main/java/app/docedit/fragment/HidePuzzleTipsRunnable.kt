/*
 * Hides the fragment's puzzle entrance tip when run, taking it out of the layout.
 */
package app.docedit.fragment

import android.view.View
import com.cf.scan.modules.docedit.DocumentFragment

class HidePuzzleTipsRunnable(private val fragment: DocumentFragment) : Runnable {
    override fun run() {
        fragment.binding.puzzleEntranceTips.visibility = View.GONE
    }
}
