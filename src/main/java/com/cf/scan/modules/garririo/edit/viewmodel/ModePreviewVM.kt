package com.cf.scan.modules.garririo.edit.viewmodel

import android.graphics.Bitmap
import app.archive.task.ArchiveTask
import app.garririo.cut.BitmapCache
import app.garririo.cut.CutImageProcessor
import com.cf.scan.common.ui.basebinding.BaseViewModel
import com.cf.scan.modules.garririo.dispose.ImgDisposeUtil
import com.cf.scan.modules.photograph.PictureBean

class ModePreviewVM : BaseViewModel() {

    /**
     * 是否正在处理图片调整
     */
    private var processing = false

    /**
     * 更新对比度、亮度或锐化参数后异步重新生成图片
     */
    fun microAdjust(
        bmp: Bitmap,
        pictureBean: PictureBean,
        adjustmentType: Int,
        value: Float,
        abandon: Boolean,
        function: (Bitmap) -> Unit
    ) {
        // A call made while a task is running is dropped, unless abandon is true, which starts
        // another task anyway.
        if (!abandon && processing) return
        // 根据调整类型更新参数
        when (adjustmentType) {
            0 -> pictureBean.cutShape.contrast = value // 对比度
            1 -> pictureBean.cutShape.luminance = value // 亮度
            2 -> pictureBean.cutShape.refined = value // 锐化
        }

        processing = true

        ImgDisposeUtil.runTaskAsync({
            val adjustedBitmap = CutImageProcessor.enhanceBitmap(bmp, pictureBean)
            // Replaces the cached preview under previewPath with the adjusted result.
            BitmapCache.putBitmap(pictureBean.getPreviewPath(), adjustedBitmap)
            return@runTaskAsync adjustedBitmap
        }, {
            processing = false
            function.invoke(it)
        })
    }



    /** Archives the pictures off the main thread; the callback gets the save type and the result. */
    fun saveToArchive(imageList: ArrayList<PictureBean>, archiveId: String?, callback: (Int, ArchiveTask.ArchiveResult) -> Unit) {
        ImgDisposeUtil.runTaskAsync(SaveToArchiveAction(imageList, archiveId), SaveToArchiveCallback(this, callback))
    }

    /** Saves only the crop shapes of the pictures (editing a document page), then calls back. */
    fun executePicToCover(imageList: ArrayList<PictureBean>, callback: () -> Unit) {
        ImgDisposeUtil.runTaskAsync(ExecutePicToCoverAction(imageList), ExecutePicToCoverCallback(callback))
    }
}
