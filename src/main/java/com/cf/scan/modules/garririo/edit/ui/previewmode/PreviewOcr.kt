/*
 * Adds an OCR path to the preview fragment. After the checks, it archives the current images under
 * OCR picture mode, sends the archived files to recognition and opens the result screen.
 * checkAndRecognize turns away more than 20 images and stops at an image whose cut shape is not a
 * quadrangle. It then passes an OcrGate, and the gate's callback starts the box animation and
 * startOcr only while the page binding exists. startOcr switches both the export helper and
 * parentVM to OCR mode and puts back the earlier mode only when archiving yields no files.
 * executeRecognize drops null results before showOcrResult opens OcrResultActivity for 1 to 20
 * results, or otherwise shows a failure toast.
 */
package com.cf.scan.modules.garririo.edit.ui.previewmode

import android.view.View
import app.scan.picture.util.OcrWrapper
import app.scan.vip.gate.OcrGate
import app.scan.vip.gate.VipGate
import app.util2.ToastUtils
import com.cf.scan.common.Mode.PictureMode
import com.cf.scan.databinding.ImgFragmentPagerEditBinding
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.modules.ocr.OcrResultActivity
import com.cf.scan.modules.ocr.bean.RecognizeResult
import com.cf.scan.repo.cloud.bean.config.response.PermissionResponse
import com.cmcm.notemaster.R

open class PreviewOcr : ModePreviewFragment(){

    override fun bindListeners() {
        super.bindListeners()
        // Subclasses call this first and may hide the button afterwards, as PreviewDef does.
        binding.imgTxtOcr.visibility = View.VISIBLE
    }

    override fun bindClickListeners() {
        super.bindClickListeners();

        binding.imgTxtOcr.setOnClickListener {
            checkAndRecognize()
        }
    }

    /**
     * 检查并开始OCR识别
     * 
     * 流程：
     * 1. 检查图片数量是否超过20张
     * 2. 检查所有图片是否为四边形形状
     * 3. 通过VIP门禁检查
     * 4. 启动OCR识别动画和识别流程
     */
    fun checkAndRecognize(){
        // 检查图片数量：OCR功能限制最多20张图片
        if (parentVM.imageList.size > 20) {
            // Example: 21 images stop here with a toast, while 20 images go on to the shape check.
            ToastUtils.showToast(R.string.select_pic_over_20)
            return
        }
        // 定义识别回调：启动识别动画和识别流程
        val toNextCallback: (Boolean, String?) -> Unit = { _: Boolean, adScene: String? ->
            val binding: ImgFragmentPagerEditBinding? = pageBinding
            if (binding != null && null != binding!!.imgEditComm) {
                // 启动识别动画
                startBoxAnimation()
                // startOcr lives in the companion, so the fragment is passed in as the def
                // argument.
                startOcr(this, adScene)
            }
        }

        // 校验图片形状：OCR功能要求所有图片必须是四边形
        val size = parentVM.imageList.size
        // The images are checked in list order. The first one that is not a quadrangle ends the
        // method with a toast, so the VIP gate is never reached.
        for (i in 0 until size) {
            val imageInfo = parentVM.imageList[i]
            if (!imageInfo.cutShape.isQuadrangle) {
                val string: String = this.getString(R.string.can_not_clip)
                ToastUtils.showToast(string)
                toNextCallback.invoke(false, null)
                return
            }
        }

        // VIP拦截检查：使用OCR门禁进行VIP权限检查
        val ocrGate = OcrGate(parentVM.imageList.size > 1)
        VipGate.checkPermission(ocrGate, requireActivity()) { _: PermissionResponse, adScene: String? ->
            // 检查Activity是否仍然有效，避免在Activity已销毁时更新UI
            if (getActivity() != null) {
                val activity = getActivity()
                // The callback can arrive after the activity has begun finishing, and in that case
                // recognition is skipped.
                if (activity == null || !activity.isFinishing) {
                    toNextCallback.invoke(true, adScene)
                }
            }
        }
    }

    companion object{

        /**
         * 开始OCR识别流程
         * 
         * 流程：
         * 1. 切换图片模式为OCR模式
         * 2. 将图片保存到归档文件
         * 3. 执行OCR识别
         * 4. 显示识别结果，归档失败时恢复原模式
         * 
         * @param adScene 广告场景，可为null
         */
        @JvmStatic
        private fun startOcr(def: PreviewOcr, adScene: String?) {
            val cW = GCoreWrapper.get()
            val modeMgr = cW.exportHelper
            // 记录原始图片模式，用于归档失败时恢复
            val lastMode = modeMgr.pictureMode
            // 切换到OCR模式
            modeMgr.changePictureMode(PictureMode.OCR)
            // The export helper and parentVM hold the picture mode separately, so both are changed
            // here and both are restored together on failure.
            def.parentVM.pictureMode = PictureMode.OCR
            // 将处理后的图片保存到归档文件，保存完成后回调
            def.parentVM.archive { list: List<ResponseFileInfo>? ->
                if (list.isNullOrEmpty()) {
                    // 归档失败时直接恢复原模式并显示空结果
                    modeMgr.changePictureMode(lastMode)
                    def.parentVM.pictureMode = lastMode
                    // An empty list makes showOcrResult take its failure branch, which shows a
                    // toast after dismissing the dialog.
                    showOcrResult(def, ArrayList())
                } else {
                    // 归档成功，开始识别
                    // 执行OCR识别，传入归档文件列表、广告场景和识别结果回调
                    executeRecognize(def, list, adScene) {
                        // The method code from recognition is not used when showing results.
                        recognizeResq: ArrayList<RecognizeResult>, method: Int
                        -> showOcrResult(def, recognizeResq)
                    }
                }
            }
        }
        /**
         * 执行OCR识别操作
         * 
         * @param dataList 待识别的数据列表
         * @param adScene 广告场景，可为null
         * @param block 识别结果回调
         */
        @JvmStatic
        private fun executeRecognize(def: PreviewOcr,
            dataList: List<ResponseFileInfo>, adScene: String?, block: (ArrayList<RecognizeResult>, Int)->Unit
        ) {
            // 判断是否为批量OCR操作
            val apiName = if (dataList.size > 1) "ocr_batch" else "ocr"
            val cache = GCoreWrapper.get().cacheHelper
            // The other arguments are passed through unchanged. Results may include nulls, which
            // are filtered out while keeping the order before block runs.
            cache.recognize(def.requireContext(),
                OcrWrapper.OCRRecognizeParam(23, dataList,
                    adScene, false, apiName), null) { results: List<RecognizeResult?>, method: Int ->
                block.invoke(ArrayList(results.filterNotNull()), method)
            }
        }

        /**
         * 显示OCR识别结果
         * 
         * @param resList 识别结果列表，为空或过多时视为失败
         */
        @JvmStatic
        private fun showOcrResult(def: PreviewOcr, resList: ArrayList<RecognizeResult>) {
            // 关闭加载对话框
            def.loadingDialog.dismiss()
            // 检查识别结果是否有效
            if (!resList.isEmpty() && resList.size <= 20) {
                // Stats are reported only on the success path, before the activity is finished.
                def.parentVM.reportFilterStats()
                // 导航到OCR结果页面
                OcrResultActivity.start(def.requireActivity(), resList)
                // 关闭当前页面
                def.requireActivity().finish()
            } else {
                // 识别失败或结果过多，显示错误提示
                ToastUtils.showToast("archive failed")
            }
        }
    }



    override fun onFragmentViewDestroyed(){
    }

    open override fun onDestroyView() {
        super.onDestroyView()
        // super.onDestroyView() runs the hook once. PreviewDef overrides it with an empty body.
    }
}
