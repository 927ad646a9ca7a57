/*
 * Sends the edited images to text recognition and opens the translation screen with the first
 * result. A tap on the processing text calls checkAndRecognize, which checks the image count and
 * crop shapes and may pass through VipGate. It then starts the box animation and startRecognize.
 * startRecognize archives the images through parentVM and hands them to recognize. The results are
 * stored in parentVM.recognizeResults, and onRecognizeResult either shows a failure toast or
 * starts TranslateActivity, finishes this activity and clears the stored results.
 */
package com.cf.scan.modules.garririo.edit.ui.previewmode

import android.view.View
import app.scan.vip.gate.OcrTranslateGate
import app.scan.vip.gate.VipGate
import app.scan.picture.util.OcrWrapper
import app.util2.ToastUtils.showToast
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.modules.ocr.bean.RecognizeResult
import com.cf.scan.modules.translate.TranslateActivity
import com.cf.scan.user.User
import com.cmcm.notemaster.R

class PreviewTranslate : ModePreviewFragment() {
    companion object {


        private fun startRecognize(translate: PreviewTranslate, adScene: String?) {
            translate.parentVM.archive { fileInfos ->
                if (fileInfos.isNullOrEmpty()) {
                    // An empty or null archive goes down the failure path with an empty list, so
                    // the user gets the OCR failure toast.
                    onRecognizeResult(translate, ArrayList())
                } else {
                    recognize(translate, fileInfos, adScene) { result, _ ->
                        onRecognizeResult(translate, result)
                    }
                }
            }
        }

        private fun recognize(
            translate: PreviewTranslate,
            list: List<ResponseFileInfo>,
            adScene: String?,
            block: (ArrayList<RecognizeResult>, Int) -> Unit
        ) {
            // The cache helper's own callback is null; results arrive only through block, together
            // with a code that startRecognize ignores.
            GCoreWrapper.instance.cacheHelper.recognize(
                translate.requireContext(),
                OcrWrapper.OCRRecognizeParam(23, list, adScene, false, "ocr_for_translate"),
                callback = null,
                block = { data, code ->
                    val vm = translate.parentVM
                    vm.recognizeResults = ArrayList(data.filterNotNull())
                    block(vm.recognizeResults!!, code)
                }
            )
        }

        private fun onRecognizeResult(translate: PreviewTranslate, data: ArrayList<RecognizeResult>?) {
            // The loading dialog is dismissed on both success and failure.
            translate.loadingDialog.dismiss()
            if (data.isNullOrEmpty()) {
                showToast(R.string.ocr_fail_tip)
            } else {
                User.stateObservers2()
                // Only the first result goes to TranslateActivity; it is flagged for auto
                // typesetting before the handoff.
                data[0].isAutoTypeset = true
                TranslateActivity.start(translate.requireActivity(), data[0])
                translate.requireActivity().finish()

                // The stored results are cleared after the handoff, so the view model does not
                // hold on to them.
                translate.parentVM.clearRecognizeResults()
            }
        }

        fun checkAndRecognize(translate: PreviewTranslate) {
            // Twenty images are allowed; 21 or more only show the over-limit toast.
            if (translate.parentVM.imageList.size <= 20) {
                // Recognition runs only while pageBinding and its imgEditComm still exist, so a
                // callback that arrives after the view is gone does nothing.
                val toNextCallback = { _: Boolean, adScene: String? ->
                    translate.pageBinding?.imgEditComm?.let {
                        // 开始识别
                        translate.startBoxAnimation()
                        startRecognize(translate, adScene)
                    }
                }
                if (translate.parentVM.imageList.any { !it.cutShape.isQuadrangle }) {
                    showToast(translate.getString(R.string.can_not_clip))
                    // When any crop is not a quadrangle, the warning is shown and recognition
                    // still starts, but it skips VipGate and passes a null ad scene.
                    toNextCallback(false, null)
                } else {
                    VipGate.checkPermission(OcrTranslateGate(), translate.requireActivity()) { _, adScene ->
                        if (translate.activity == null || translate.activity?.isFinishing == true) {
                            // 如果当前页面已销毁，则返回
                            return@checkPermission
                        }
                        // The ad scene returned by the gate is forwarded to the OCR request.
                        toNextCallback(true, adScene)
                    }
                }
            } else {
                showToast(R.string.select_pic_over_20)
            }
        }
    }

    override fun onFragmentViewDestroyed() {
    }

    override fun bindListeners() {
        super.bindListeners()
        binding.imgTxtOcr.setVisibility(View.VISIBLE)
        binding.txtProcessingOcr.text = context?.getString(R.string.img_translation_txt)
    }

    override fun bindClickListeners() {
        super.bindClickListeners()
        binding.txtProcessingOcr.setOnClickListener{
            checkAndRecognize(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
