/*
 * Forwards the chosen item's index to the callback and then dismisses the dialog it was created
 * with.
 */
package puzzle.ui.picker

import androidx.appcompat.app.AlertDialog
import app.ui.select.SelectCallback
import app.ui.select.TextItemState

class PatternPickListener(val callback: (idx:Int) -> Unit, val dialog: AlertDialog): SelectCallback {

    override fun onSelect(idx: Int, itemData: TextItemState?) {
        callback(idx)
        dialog.dismiss()
    }
}
