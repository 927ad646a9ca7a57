/*
 * Opens the watermark dialog with the view model's current watermark filled in, so it can be
 * edited.
 */
package app.pdf.edit.listeners

import android.view.View
import com.cf.scan.modules.pdf.edit.PdfEditActivity
import com.cf.scan.modules.pdf.edit.viewmodel.PdfEditVM

class ToggleStateClickListener(private val activity: PdfEditActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewModel = activity.viewModel
        PdfEditActivity.showWatermarkDialog(activity, viewModel.watermark)
    }
}
