/*
 * Runs after a permission response and recognizes every file in the archive with the fixed
 * parameter 13 and the given unlock scene. When results arrive, nulls are dropped. The results
 * then open OcrResultActivity and replace the view model's stored list. An empty result changes
 * nothing.
 */
package com.cf.scan.modules.archive

import app.scan.picture.util.OcrWrapper
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.file.data.ArchiveResponse
import com.cf.scan.modules.ocr.OcrResultActivity
import com.cf.scan.repo.cloud.bean.config.response.PermissionResponse

class ExportToOcrCallback(
    private val archiveResponse: ArchiveResponse,
    private val fragment: ArchiveFragment
) : (PermissionResponse, String?) -> Unit {
    override fun invoke(result: PermissionResponse, unlockScene: String?) {
        GCoreWrapper.Ins.cacheHelper.recognize(
            fragment.requireActivity(),
            OcrWrapper.OCRRecognizeParam(
                13,
                archiveResponse.fileInfoList, unlockScene
            ),
            null
        ) { results, _ ->
            if (results.isNotEmpty()) {
                // The activity gets its own copied list, so clearing the view model's list on the
                // next line doesn't affect it.
                OcrResultActivity.start(fragment.requireActivity(), ArrayList(results.filterNotNull()))
                fragment.viewModel.recognizeResults.clear()
                fragment.viewModel.recognizeResults.addAll(results.filterNotNull())
            }
        }
    }
}
