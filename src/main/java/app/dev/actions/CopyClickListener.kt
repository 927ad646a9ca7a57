/*
 * Copies the captured path to the clipboard, shows a toast, then dismisses the dialog.
 */
package app.dev.actions

import android.content.DialogInterface
import app.util.ClipboardUtils
import app.util2.ToastUtils

class CopyClickListener(private val filepath: String?) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // A null path throws here, so neither the toast nor the dismiss follows.
        ClipboardUtils.copy(filepath!!)
        ToastUtils.showToast("Copied")
        di.dismiss()
    }

}
