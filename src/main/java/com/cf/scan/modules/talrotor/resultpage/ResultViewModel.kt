/*
 * Holds the state of the conversion result page: the input files, the shared converter, the
 * progress and name the UI observes, and the output path or archive that each action writes back.
 * pic2pdf and pdf2pic hand this instance to an action run on a background thread, so the fields
 * that action reads must be set before calling them.
 */
package com.cf.scan.modules.talrotor.resultpage

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.util.ThreadUtils
import app.util2.DateFormatter
import com.cf.scan.common.ui.bindingadapter.command.ClickCommand
import com.cf.scan.common.ui.bindingadapter.command.ClickHandler
import app.pdf.mupdf.MuPdfWrap
import com.cf.scan.common.ConvertType
import com.cf.scan.common.DocSuffix
import com.cf.scan.common.ui.basebinding.BaseViewModel
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.modules.file.data.ArchiveResponse

class ResultViewModel : BaseViewModel() {

    /**
     * Percent from 0 to 100, and the actions post -4 when a conversion fails.
     */
    val progress = MutableLiveData(0)

    // 转换功能需要的资源
    var coreService = GCoreWrapper.getInstance().fileHelper
    val converter = MuPdfWrap()
    var fileItems = ArrayList<FileItemBean>()
    var sourceKey: String? = null

    /**
     * 结果页维护的数据
     */
    var convertType = ConvertType.NONE
    var suffix = DocSuffix.PDF
    val fileName = ObservableField("")
    val displayName = ObservableField("")
    /**
     * Formatted once when the view model is created, so every PDF built by this instance gets the
     * same name.
     */
    val timeStamp = DateFormatter.defaultFormatter.format("yyyyMMdd_hh.mm.ss")
    var outputPath = ""

    var reportFlag: Byte = 1

    fun isPictureConvert(): Boolean {
        return ConvertType.PDF_2_PIC == convertType ||
                ConvertType.PIC_2_PDF == convertType
    }

    var clickCommand: ClickCommand<View> = ClickCommand(ClickHandler { finish() })

    var pageIndex = 0
    var pageCount: Int = 0
    /**
     * @param index : 大于 0 才有效
     */
    fun buildFileName(index: Int): String {
        // With fileName "scan" and a suffix whose string is "jpg", index 2 gives "scan(2).jpg" and
        // 0 gives "scan.jpg"; fileItems must not be empty.
        return if (index > 0) {
            "${fileItems[0].fileName}($index).${suffix.string}"
        } else {
            "${fileItems[0].fileName}.${suffix.string}"
        }
    }

    var archive: ArchiveResponse? = null

    /** Builds the PDF from the picked images off the main thread (progress via [progress]). */
    fun pic2pdf() {
        ThreadUtils.runAsync(Pic2PdfAction(this))
    }

    /** Renders the PDF's pages (at most [size] when > 0) to an archive off the main thread. */
    fun pdf2pic(size: Int) {
        ThreadUtils.runAsync(Pdf2PicAction(this, size))
    }
}
