/*
 * Prepares the current edit for export when save is clicked. It reports the action, commits every
 * sticker to its page, resets the selected sticker, and then starts the export.
 */
package app.pdf.edit.listeners

import android.view.View
import com.cf.scan.databinding.PdfEditActivityBinding
import com.cf.scan.modules.pdf.core.PdfPageNumGravity
import com.cf.scan.modules.pdf.edit.PdfEditActivity
import com.cf.scan.modules.pdf.edit.viewmodel.PdfEditVM
import com.cf.scan.user.User

class SaveClickListener(private val activity: PdfEditActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.viewModel.reportExport(2)
        val viewModel = activity.viewModel
        val watermark = viewModel.watermark
        // Each option is only checked when the previous ones are not set
        val hasExtraOptions = watermark.isNotEmpty() ||
            viewModel.password.get()!!.isNotEmpty() ||
            viewModel.config.pdfSetting.pageNumGravity != PdfPageNumGravity.NONE ||
            viewModel.pageItems.any { it.stickers.size > 0 }
        if (hasExtraOptions && User.instance == null) {
            throw NullPointerException()
        }
        val delegate = activity.delegate
        // -1 makes the controller skip no sticker, so the selected sticker is assigned to a page
        // too.
        delegate.refreshStickerBank(delegate.viewModel, -1)
        if (delegate.binding.stickerView.currentItem != null) {
            val currentItem = delegate.binding.stickerView.currentItem!!
            currentItem.flipped = false
            delegate.binding.stickerView.invalidate()
        }

        // The page list's measured width is passed to the export along with the flag and an empty
        // string.
        activity.viewModel.executeExport(true,
            activity.binding.pageRecyclerView.measuredWidth, "")
    }
}
