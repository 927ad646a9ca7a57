/*
 * When the dialog this listener is attached to closes, the puzzle fragment is asked to show its
 * watermark dialog.
 */
package app.garririo.puzzle

import android.content.DialogInterface
import com.cf.scan.modules.garririo.preview.ImgPuzzleFragment

class PuzzleDismissListener(val fragment: ImgPuzzleFragment) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialogInterface: DialogInterface?) {
        fragment.showWatermarkDialog()
    }
}
