/*
 * Applies choices from a text-edit dialog to the edit activity and then redraws the page list.
 */
package app.pdf.edit.listeners

import app.pdf.dialog.ActionListener
import com.cf.scan.modules.pdf.edit.PdfEditActivity
import com.cf.scan.modules.pdf.edit.viewmodel.PdfEditVM

class PdfTextEditCallback(private val activity: PdfEditActivity) : ActionListener {

    override fun setTitle(value: String) {
        PdfEditActivity.setArchiveName(activity, value)
        val viewModel = activity.viewModel
        viewModel.adapter.notifyDataSetChanged()
    }

    override fun setIconRes(iconRes: Int) {
        // An icon value of 0 opens the watermark dialog with no preset text; any other value
        // clears the archive name instead.
        if (iconRes == 0) {
            PdfEditActivity.showWatermarkDialog(activity, null)
        } else {
            PdfEditActivity.setArchiveName(activity, "")
            val viewModel = activity.viewModel
            viewModel.adapter.notifyDataSetChanged()
        }
    }
}
