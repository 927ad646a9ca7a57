/*
 * Holds the editing session for a set of scanned pages: the page list, the page being shown, the
 * archive results and the OCR results. Bitmap and filter-list work goes to
 * ImgDisposeUtil.runTaskAsync through small loader and callback classes. The loaders read
 * currentIndex to drop work for a page that is no longer shown. archive decides whether to save
 * again from the adjustment flags, the earlier archive data and the OCR results.
 */
package com.cf.scan.modules.garririo.edit

import android.graphics.Bitmap
import app.stats.UseProcessEvent
import com.cf.scan.common.ui.basebinding.BaseViewModel
import com.cf.scan.core.Scanner
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.modules.garririo.dispose.ImgDisposeUtil
import com.cf.scan.modules.garririo.edit.dataex.FilterBeanEx
import com.cf.scan.modules.ocr.bean.RecognizeResult
import com.cf.scan.modules.photograph.PictureBean

/**
 * pictureMode and pictureGetType are read from GCoreWrapper's export helper once, when the view
 * model is created.
 */
class ImgProcessVM : BaseViewModel() {
    //图片列表数据
    var imageList = ArrayList<PictureBean>()

    //页面类型
    var pageType = 0

    //归档Path
    var archivePath: String? = null

    //当前显示图片的下标
    var currentIndex = 0

    //图片模式
    var pictureMode = GCoreWrapper.getInstance().exportHelper.pictureMode

    //图片获取方式
    var pictureGetType = GCoreWrapper.getInstance().exportHelper.pictureGetType

    //归档之后返回的数据
    var fileInfos: MutableList<ResponseFileInfo>? = null
    var enabled = true
    //是否更新原归档
    var isUpdate = true
    // set when the pictures changed after the last recognition, so recognizeResults are stale
    var hasRecognizeCache = false
    //ocr返回的数据
    var recognizeResults: ArrayList<RecognizeResult>? = null

    //图片归档
    fun archive(function: (list: List<ResponseFileInfo>?) -> Unit) {
        // The task returns fileInfos, which is still null if a first archive failed. The third
        // handler gives function an empty list rather than null.
        ImgDisposeUtil.runTaskAsync({
            //如果进行裁切或调整或没插入过ocr那么就归档,避免多次归档图片
            if (hasAdjustChanged() || fileInfos == null || recognizeResults.isNullOrEmpty()) {
                // hasAdjustChanged comes first in the condition, so its stat is reported on every
                // archive call. When archive data already exists, each page whose pictureId equals
                // a returned hash takes that file's fileId, and then only the cut shapes are
                // saved.
                if (fileInfos != null) {
                    //说明图片归档过
                    for (bean in imageList) {
                        for (fileInfo in fileInfos!!) {
                            if (bean.pictureId == fileInfo.hash) {
                                bean.pictureId = fileInfo.fileId
                            }
                        }
                    }
                    ImgDisposeUtil.saveCutShapes(imageList)
                } else {
                    val archive = ImgDisposeUtil.saveArchive(imageList, archivePath)
                    //归档
                    if (archive.success) {
                        // On failure fileInfos stays null, so the next call tries a full archive
                        // again.
                        fileInfos = archive.response?.fileInfoList?.toMutableList()
                    }
                }
            }
            fileInfos
        }, { list: List<ResponseFileInfo>? ->
            function(list)
        }, {
            function(ArrayList())
        })
    }

    fun loadClipBmp(index: Int, callback: (Bitmap?) -> Unit) {
        ImgDisposeUtil.runTaskAsync(ClipBitmapLoader(this, index), ClipBitmapCallback(callback))
    }

    fun loadOrgPreviewBmp(index: Int, callback: (Bitmap?) -> Unit) {
        ImgDisposeUtil.runTaskAsync(OrgPreviewBitmapLoader(this, index), OrgPreviewBitmapCallback(callback))
    }

    fun getFillFilterList(index: Int, callback: (List<FilterBeanEx>) -> Unit) {
        ImgDisposeUtil.runTaskAsync(FillFilterListBuilder(this, index), FillFilterListCallback(callback))
    }

    fun finishRecognize() {
        hasRecognizeCache = false
    }

    fun clearRecognizeResults() {
        recognizeResults = null
    }

    //图片是否调整过
    fun hasAdjustChanged(): Boolean {
        var isAdjust = false
        // usedCut starts at 2 and becomes 1 at the first adjusted page, so it is 1 exactly when
        // the method returns true.
        var usedCut = 2
        for (i in imageList.indices) {
            if (imageList[i].cutShape.adjustChanged) {
                isAdjust = true
            }
            if (usedCut == 2 && imageList[i].cutShape.adjustChanged) {
                usedCut = 1
            }
        }
        UseProcessEvent.reportUseProcess(2, 2, usedCut.toByte())
        return isAdjust
    }

    fun reportFilterStats(){
        // 各滤镜使用数量统计，多图用逗号隔开
        val idToFilterType = linkedMapOf<Scanner.FilterType, Int>(
            Scanner.FilterType.FILTER_NONE to 0,
            Scanner.FilterType.FILTER_LIGHT_COLOR to 0,
            Scanner.FilterType.FILTER_DOC_BW to 0,
            Scanner.FilterType.FILTER_ENHANCE_GRAY to 0,
            Scanner.FilterType.FILTER_ENHANCE_COLOR to 0,
            Scanner.FilterType.FILTER_DOC_ECONOMY_BW to 0,
            )
        // used becomes 1 if any page has a contrast other than 0.5, a luminance other than 0.5 or
        // a refined value other than 0. Otherwise it stays 2.
        var used = 2

        imageList.forEach {
            if (used == 2 && (it.cutShape.contrast != 0.5f || it.cutShape.luminance != 0.5f || it.cutShape.refined != 0f)) {
                used = 1
            }
            // A filter type outside the six keys is added after them, because the linked map keeps
            // insertion order.
            val index = idToFilterType[it.cutShape.filterType] ?: 0
            idToFilterType[it.cutShape.filterType] = index + 1
        }
        val builder = StringBuffer()

        // Counts follow the key order. For example, pages NONE, DOC_BW, DOC_BW give
        // "1,0,2,0,0,0,", and the trailing comma is cut below.
        idToFilterType.keys.forEach {
                builder.append(idToFilterType[it]).append(",")
        }

        var value = ""
        // For page type 2 an empty string is reported instead of the counts.
        if (pageType != 2) {
            value = builder.substring(0, builder.length-1)
        }

        UseProcessEvent.reportUseProcess(3, 2, 0, value, used.toByte())
    }

}
