/*
 * Handles a tap in the share sheet. It reads the tapped action by position, builds a
 * ShareDispatcher from the sheet's context and source id, attaches the payload that fits the share
 * type, dispatches, and then closes the dialog.
 */
package app.share

import android.view.View
import com.cf.scan.common.ui.widget.bottomsheet.BottomSheetItemListener
import com.cf.scan.share.model.ShareType
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShareItemClickListener(private val sheet: ShareSheet) : BottomSheetItemListener {
    override fun onItemClick(dialog: BottomSheetDialog, itemView: View, position: Int, tag: String) {
        // Position indexes actionsLazy, which matches the grid because show() adds the grid items
        // in that list's order.
        val name = sheet.actionsLazy[position].actionName
        when (sheet.shareType) {
            ShareType.IMAGE_ARCHIVE -> {
                val dispatcher = ShareDispatcher.create(sheet.context, sheet.sourceId)
                dispatcher.actionName = name
                dispatcher.shareType = ShareType.IMAGE_ARCHIVE
                dispatcher.files = sheet.archiveFiles
                dispatcher.dispatch()
            }
            ShareType.OCR_RESULT -> {
                val dispatcher = ShareDispatcher.create(sheet.context, sheet.sourceId)
                dispatcher.actionName = name
                dispatcher.shareType = ShareType.OCR_RESULT
                dispatcher.ocrResult = sheet.ocrResult
                dispatcher.dispatch()
            }
            else -> {
                // Every other type sends shareTarget, and reading shareTarget throws if it was
                // never assigned.
                val dispatcher = ShareDispatcher.create(sheet.context, sheet.sourceId)
                dispatcher.actionName = name
                dispatcher.shareType = sheet.shareType
                dispatcher.filePath = sheet.shareTarget
                dispatcher.dispatch()
            }
        }
        dialog.dismiss()
    }
}
