/*
 * Applies a batch OCR outcome to a DocumentViewModel. onSuccess matches each response to
 * actualOperateList by index. It copies texts and the download URL for responses with ret 0 and
 * counts the rest in pendingCount. If every page failed it reports FAIL; otherwise it republishes
 * the selection, updates finished flags and the Excel result, reports SUCCESS and refreshes the
 * display. onError stores the error code in selectedCount and reports FAIL.
 */
package docedit.ocr

import app.ocr.recognize.batch.BaseRecognizer.RecognizeListener
import com.cf.scan.modules.docedit.viewmodel.DocumentViewModel
import com.cf.scan.repo.cloud.bean.ocr.response.OcrResponseBean

class DocumentOcrCallback(private val viewModel: DocumentViewModel) : RecognizeListener {

    override fun onSuccess(scene: String, ocrResultList: java.util.ArrayList<OcrResponseBean>?) {
        // Reset so the count reflects only this batch.
        viewModel.pendingCount = 0

        // A null list throws, and each result index must also exist in actualOperateList.
        for (i in ocrResultList!!.indices) {
            val responseBean = ocrResultList[i]
            val commonBean = responseBean?.respCommon
            if (responseBean != null && commonBean?.ret == 0) {
                val ocrResult = responseBean.ocr_result
                viewModel.actualOperateList[i].ocrFinish = true
                // A present but blank text becomes the placeholder message, while a missing
                // ocr_result gives an empty string.
                viewModel.actualOperateList[i].ocrResult = (
                    if (ocrResult != null && ocrResult.text_typesetted.isBlank())
                        "未识别到内容"
                     else ocrResult?.text_typesetted ?: ""
                )
                viewModel.actualOperateList[i].ocrResultBeforeTypeSet = (
                    if (ocrResult != null && ocrResult.text_before_typeset.isBlank())
                        "未识别到内容"
                     else ocrResult?.text_before_typeset ?: ""
                )
                viewModel.actualOperateList[i].docDownloadUrl = ocrResult?.download_url ?: ""
            } else {
                viewModel.pendingCount++
                viewModel.actualOperateList[i].ocrFinish = false
            }
        }
        // No page was recognized successfully
        if (viewModel.pendingCount == viewModel.actualOperateList.size) {
            // An empty result list with an empty actualOperateList also lands here, since 0 equals
            // 0.
            viewModel.selectedCount = 1000
            viewModel.setOcrState(DocumentViewModel.OcrState.FAIL)
        } else {
            // Assigns the current list back to itself, and throws if it holds no value.
            viewModel.selectDocList.value = viewModel.selectDocList.value!!
            viewModel.updateOcrFinished(viewModel.allDocs)
            viewModel.updateExcelResult()
            viewModel.setOcrState(DocumentViewModel.OcrState.SUCCESS)
            viewModel.refreshDisplay()
        }
    }

    override fun onError(scene: String, errorCode: Int, error: String) {
        viewModel.selectedCount = errorCode
        viewModel.setOcrState(DocumentViewModel.OcrState.FAIL)
    }

}
