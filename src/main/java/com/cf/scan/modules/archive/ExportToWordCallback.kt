/*
 * After a permission response, shows a message dialog and runs OCR only on the archive files that
 * filterFiles keeps. Two callbacks report back. The results lambda replaces the view model's
 * stored results with the non-null ones and dismisses the dialog. onFinished, moved to the main
 * thread, also dismisses it, and on success shows a toast and calls the handler's shareToWord,
 * which needs those stored results.
 */
package com.cf.scan.modules.archive

import app.util.ThreadUtils
import app.scan.picture.util.OcrWrapper
import app.ocr.recognize.batch.BaseRecognizer
import app.util2.ToastUtils
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.file.data.ArchiveResponse
import com.cf.scan.repo.cloud.bean.config.response.PermissionResponse
import com.cmcm.notemaster.R

class ExportToWordCallback(
    private val archiveResponse: ArchiveResponse, private val fragment: ArchiveFragment,
    private val handler: ArchiveFragment.EventHandler
) : (PermissionResponse, String?) -> Unit {
    override fun invoke(result: PermissionResponse, unlockScene: String?) {
        val dialog = AwesomeDialog.MessageBuilder(fragment.requireActivity()).build()
        dialog.show()
        GCoreWrapper.Ins.cacheHelper.recognize(
            fragment.requireActivity(),
            OcrWrapper.OCRRecognizeParam(
                13,
                fragment.filterFiles(archiveResponse.fileInfoList),
                unlockScene,
                false
            ),
            object : BaseRecognizer.ResultCallback {
                // Both this and the results lambda dismiss the dialog, so whichever runs first
                // closes it.
                override fun onFinished(result: Boolean) {
                    ThreadUtils.runOnMainThread {
                        dialog.dismiss()
                        // A failed run ends here with no toast and no Word export.
                        if (!result) return@runOnMainThread
                        ToastUtils.showToast(R.string.archive_action_export_suc)
                        handler.shareToWord()
                    }
                }
            }) { results, _ ->
            if (results.isNotEmpty()) {
                fragment.viewModel.recognizeResults.clear()
                fragment.viewModel.recognizeResults.addAll(results.filterNotNull())
            }
            dialog.dismiss()
        }
    }
}
