/*
 * Opens the rename dialog only when the current file name has visible text.
 */
package app.pdf.edit.listeners

import android.view.View
import com.cf.scan.modules.pdf.edit.PdfEditActivity
import com.cf.scan.modules.pdf.edit.viewmodel.PdfEditVM

class TitleConfirmClickListener(private val activity: PdfEditActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewModel = activity.viewModel
        val name = viewModel.fileName.get()
        if (name == null || name.isBlank()) {
            return
        }
        PdfEditActivity.showRenameDialog(activity)
    }
}
