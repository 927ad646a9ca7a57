/*
 * Starts table recognition from the edit step. A click first checks the crop shapes and then
 * passes through the OcrExcelGate permission check. When the canvas is fully selected, recognition
 * starts at once; otherwise it waits for both the bitmap crop and the clip animation to end.
 * Recognition archives the images, sends them to cloud OCR, or reuses results already stored in
 * parentVM. It then opens the preview or shows a failure dialog. On every outcome, the cleanup
 * re-enables clicks and stops the scan animations.
 */
package com.cf.scan.modules.garririo.edit.ui.editmode

import android.view.View
import app.scan.picture.util.OcrWrapper
import app.scan.vip.gate.OcrExcelGate
import app.event.EventBusHelper
import app.util2.ToastUtils
import com.cf.scan.common.ui.widget.dialog.CommonDialogBuilder
import com.cf.scan.common.ui.widget.ActionType
import com.cf.scan.main.MainActivity
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.excelocr.preview.ExcelOcrPreviewActivity
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.modules.garririo.util.ImgAnimHelper
import com.cf.scan.modules.ocr.bean.RecognizeResult
import com.cf.scan.modules.photograph.PhotoGraphActivity
import com.cmcm.notemaster.R

class EditExcelOcr : ModeEditFragment() {




    override fun updateEditState() {
        super.updateEditState()
        binding.imgTxtRecognize.visibility = View.VISIBLE
    }

    override fun bindClickListeners() {
        super.bindClickListeners()
        binding.imgTxtRecognize.setOnClickListener {
            recognizeClick()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentViewDestroyed() {

    }

    private fun recognizeClick() {
        // The Boolean argument is ignored. This lambda runs after the gate callback, or directly
        // when a crop shape is invalid.
        val startProcess: (Boolean, String?) -> Unit = { _, adScene ->
            val imgEditComm = pageBinding?.imgEditComm
            if (imgEditComm != null) {
                with(imgEditComm) {
                    val canvasView = imgCanvasView
                    val tipView = excelTip
                    tipView.visibility = View.GONE
                    // A full selection needs no crop, so recognition begins without the animation.
                    if (canvasView.isSelectAll()) {
                        startRecognize(adScene)
                    } else {
                        // The crop and the animation can finish in either order, and whichever
                        // ends second starts recognition. If the animation ends first, it only
                        // sets animEnd; clipDone then sees animEnd and runs. isRun prevents a
                        // second start.
                        var isRun = false
                        var clipEnd = false
                        var animEnd = false
                        val clipDone = {
                            clipEnd = true
                            if (!isRun && animEnd) {
                                isRun = true
                                startRecognize(adScene)
                            }
                        }
                        clipEditBmp(clipDone)
                        val clipAnimEnd = {
                            animEnd = true
                            if (!isRun && clipEnd) {
                                isRun = true
                                startRecognize(adScene)
                            }
                        }
                        ImgAnimHelper.startClipAnim(this@EditExcelOcr, clipAnimEnd)
                    }
                }
            }
        }

        // With any invalid crop shape, the user is warned, the gate is skipped, and the process
        // continues with a null ad scene.
        if (parentVM.imageList.any { !it.cutShape.isQuadrangle() }) {
            ToastUtils.showToast(getString(R.string.can_not_clip))
            startProcess(false, null)
            return
        }
        val ocrGate = OcrExcelGate()
        ocrGate.checkPermission(requireActivity()) { _, adScene ->
            if (activity != null && !(activity?.isFinishing == true)) {
                startProcess(true, adScene)
            }
        }
    }

    private fun startRecognize(adScene: String?) {
        // The box animation runs until handleRecognizeResult stops it, whichever path ends the
        // flow.
        startBoxAnimation()
        parentVM.archive { fileList ->
            if (fileList.isNullOrEmpty()) {
                // An empty archive counts as failure with code -1. That code is not in the
                // excluded set, so the failure dialog appears.
                handleRecognizeResult(arrayListOf(), -1)
                ToastUtils.showToast("archive failed")
                return@archive
            }
            executeRecognize(fileList, adScene) { result, errorCode ->
                handleRecognizeResult(result, errorCode)
            }
        }
    }

    private fun executeRecognize(
        fileList: List<ResponseFileInfo>?,
        adScene: String?,
        block: (ArrayList<RecognizeResult>, errorCode: Int) -> Unit,

        ) {
        val vm = parentVM
        // The stored results are returned with code 0, and the cloud is not called, when
        // hasRecognizeCache is false and recognizeResults has entries.
        if (!vm.hasRecognizeCache && !vm.recognizeResults.isNullOrEmpty()) {
            block(vm.recognizeResults!!, 0)
            return
        }
        val cloudHelper = GCoreWrapper.getInstance().cacheHelper
        cloudHelper.recognize(
            requireContext(),
            OcrWrapper.OCRRecognizeParam(
                23,
                fileList ?: emptyList(),
                adScene,
                false,
                "ocr_biaoge"
            ),
            null, { result, errorCode ->
                val result2 = ArrayList(result.filterNotNull())
                vm.recognizeResults = result2
                block(result2, errorCode)
            })
    }

    private fun handleRecognizeResult(
        result: ArrayList<RecognizeResult>?,
        errorCode: Int
    ) {
        // Success depends only on a non-empty result, and the first entry's file is opened. The
        // error code is checked only on failure.
        if (!result.isNullOrEmpty()) {
            parentVM.finishRecognize()
            val fileId = result[0].fileInfo.fileId
            ExcelOcrPreviewActivity.startWebActivity(
                requireContext(),
                fileId,
                getString(R.string.excel_ocr_preview_title), true
            )
            EventBusHelper.postEvent("img_processing_result_for_doc_edit", arrayListOf<Any>())
        } else if (errorCode != 60012002
            && errorCode != 60012003
            && errorCode != 60012004
        ) {
            CommonDialogBuilder(requireContext()).also {
                it.setTitle(getString(R.string.img_processing_hint))
                it.message = getString(R.string.unidentified_excel_tip)
                it.addButton(
                    getString(R.string.img_processing_back), ActionType.POSITIVE
                ) { dialog ->
                    dialog.dismiss()
                    // The positive button closes this activity and reopens the camera in the same
                    // picture mode.
                    requireActivity().finish()
                    PhotoGraphActivity.startTakePicture(
                        requireActivity(), parentVM.pictureMode
                    )
                }
                it.addButton(
                    getString(R.string.common_cancel), ActionType.NEGATIVE
                ) { dialog ->
                    dialog.dismiss()
                    MainActivity.start(requireActivity())
                }
            }.build().show()
        }
        // This cleanup runs on success and on failure alike. It removes the overlay that blocks
        // clicks and restores quadrangle mode on the canvas.
        parentBinding.flDisableClick.visibility = View.GONE

        pageBinding?.imgEditComm?.also {
            with(it.imgCanvasView) {
                quadrangleMode = true
                invalidate()
            }
            it.apply {
                scanLine.clearAnimation()
                boxLayout.visibility = View.INVISIBLE
                imgCanvasView.clearAnimation()
                boxLeftTop.clearAnimation()
                boxRightBottom.clearAnimation()
                boxRightTop.clearAnimation()
                boxLeftBottom.clearAnimation()
            }
        }
    }
}
