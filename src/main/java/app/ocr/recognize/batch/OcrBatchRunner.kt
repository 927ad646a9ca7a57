/*
 * Starts a batch OCR job by choosing a recognizer from the scene and resolving which local image
 * to upload for each file. It then hands the paths to CosUploadUtil with a
 * GeneralScanUploadListener, which carries the recognizer, file ids, a shared result list and the
 * caller's callbacks. For each file, the path is chosen in this order: the watermark-free copy,
 * then an existing cropped thumbnail, then the original path. Paths and ids are built in fileInfos
 * order, so index i refers to the same file in both lists.
 */
package app.ocr.recognize.batch

import app.storage.PrefsStore
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.modules.garririo.edit.dataex.CutShapeEx
import com.cf.scan.modules.garririo.edit.dataex.WaterMarkInfoEx
import com.cf.scan.modules.ocr.cos.CosUploadUtil
import com.cf.scan.modules.ocr.recognize.OCRRecognize
import com.cf.scan.modules.ocr.recognize.GeneralScanUploadListener
import com.cf.scan.repo.cloud.bean.ocr.response.OcrResponseBean
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

object OcrBatchRunner {

    @JvmStatic
    fun startBatchRecognize(fileInfos: List<ResponseFileInfo>,
                            scene: String,
                            extraScene: String?,
                            listener: BaseRecognizer.RecognizeListener,
                            resultCallback: BaseRecognizer.ResultCallback?
    ) {
        // The table scene "ocr_biaoge" uses ExcelOcrRecognizer and skips the size check; every
        // other scene needs 1 to 20 files, so 0 or 21 files throw before any upload starts.
        val recognize: BaseRecognizer = when(scene) {
            "ocr_biaoge" -> {
                ExcelOcrRecognizer(scene, extraScene)
            }
            else -> {
                when {
                    fileInfos.isEmpty() || fileInfos.size > 20 -> throw IllegalArgumentException("fileInfos size can not be 0 or over 20")
                    else -> {
                        OCRRecognize(scene, extraScene)
                    }
                }
            }
        }
        val listTemp: MutableList<String> = ArrayList(fileInfos.size)
        for (info in fileInfos) {
            // This throws on the first file when the feature helper is absent, so nothing is
            // uploaded; with an empty list the check never runs.
            if (GCoreWrapper.getInstance().featureHelper == null) {
                throw NullPointerException()
            }
            val fileId = info.fileId
            val prefs = PrefsStore("new_watermark_name")
            val localData = prefs.getString(fileId, "")
            var waterMarkInfoEx = Gson().fromJson(localData, WaterMarkInfoEx::class.java)
            var filePaht = ""
            //如果图片包含水印   优先判断水印
            if (waterMarkInfoEx != null) {
                // An empty noWaterMarkPath falls back to the same crop-or-original choice as the
                // no-watermark branch below.
                if (waterMarkInfoEx.noWaterMarkPath.isNotEmpty()){
                    filePaht = waterMarkInfoEx.noWaterMarkPath
                }else{
                    val prefs = PrefsStore("new_cut_shape")
                    val localData = prefs.getString(fileId, "")
                    var cutShapeEx = Gson().fromJson(localData, CutShapeEx::class.java)
                    //判断是否裁剪，裁剪则上传裁剪后的图片   反之上传原图
                    if (cutShapeEx == null) {
                        cutShapeEx = CutShapeEx()
                    }
                    // A default CutShapeEx stands in when no crop record parses; its thumbnail
                    // path is used only if that file exists, otherwise info.path is used.
                    filePaht = if (File(cutShapeEx!!.editThumbnailPath).exists()) {
                        cutShapeEx!!.editThumbnailPath
                    } else {
                        info.path
                    }
                }
            }else{
                //判断是否裁剪，裁剪则上传裁剪后的图片   反之上传原图
                val prefs = PrefsStore("new_cut_shape")
                val localData = prefs.getString(fileId, "")
                var cutShapeEx = Gson().fromJson(localData, CutShapeEx::class.java)
                if (cutShapeEx == null) {
                    cutShapeEx = CutShapeEx()
                }
                filePaht = if (File(cutShapeEx!!.editThumbnailPath).exists()) {
                    cutShapeEx!!.editThumbnailPath
                } else {
                    info.path
                }
            }
            listTemp.add(filePaht)
        }

        val fileIds: MutableList<String> = ArrayList(fileInfos.size)
        for (info in fileInfos) {
            fileIds.add(info.fileId)
        }

        // ss and index are sized to the file count and passed to the upload listener along with
        // resultList.
        val ss = Array(listTemp.size) { "" }
        try {
            val index = AtomicInteger(fileInfos.size)
            val resultList = ArrayList<OcrResponseBean>()
            CosUploadUtil.upload(listTemp as List<String>, recognize.scene, recognize.extraScene,
                    GeneralScanUploadListener(recognize, ss, index, resultList, fileIds, listener,
                            resultCallback, fileInfos))
        } catch (e: Exception) {
            // An exception while starting the upload is only printed; neither listener nor
            // resultCallback is called from here.
            e.printStackTrace()
        }
    }
}
