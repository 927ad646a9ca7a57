package com.cf.scan.modules.archive

import app.core.main.module.ocr.OcrRecognizer
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.file.data.ArchiveResponse
import com.cf.scan.modules.ocr.OcrResultActivity
import com.cf.scan.repo.cloud.bean.config.response.PermissionResponse

/**
 * Runs after the permission check. It recognizes every file in the archive without filtering, then
 * opens the OCR result screen.
 */
class ExportToOcrCallback(
    private val archiveResponse: ArchiveResponse,
    private val fragment: ArchiveFragment
) : (PermissionResponse, String?) -> Unit {
    override fun invoke(result: PermissionResponse, unlockScene: String?) {
        GCoreWrapper.getInstance().cacheHelper.recognize(
            fragment.requireActivity(),
            OcrRecognizer.OcrRecognizeParam(
                13,
                archiveResponse.fileInfoList, unlockScene
            ),
            null
        ) { results, _ ->
            if (results.isNotEmpty()) {
                // An empty result leaves both the screen and the stored results untouched.
                // Otherwise the stored results are replaced so a later Word export reads them.
                OcrResultActivity.start(fragment.requireActivity(), ArrayList(results))
                fragment.viewModel.recognizeResults.clear()
                fragment.viewModel.recognizeResults.addAll(results)
            }
        }
    }
}
