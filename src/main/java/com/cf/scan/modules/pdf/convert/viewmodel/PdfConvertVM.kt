/*
 * Holds the state of one PDF conversion run: the chosen files, page counters exposed as
 * ObservableInt for binding, one-shot events for the activity, and a MuPdfWrap converter. The
 * companion helpers take the view model explicitly. countPages must run before setConvertProgress,
 * because the percentage divides by totalPages.
 */
package com.cf.scan.modules.pdf.convert.viewmodel

import androidx.databinding.ObservableInt

import com.cf.scan.common.ConvertType
import com.cf.scan.common.ui.basebinding.BaseViewModel
import com.cf.scan.common.ui.basebinding.SingleLiveEvent
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.modules.file.data.ArchiveResponse

import app.pdf.mupdf.MuPdfWrap

class PdfConvertVM : BaseViewModel() {
    var selectedFiles = arrayListOf<FileItemBean>()
    var convertType = ConvertType.NONE
    var convertProgress = ObservableInt(0)
    var totalPages = ObservableInt(0)
    var currentPage = ObservableInt(0)
    val imagePathsEvent = SingleLiveEvent<ArrayList<String>>()
    val archiveEvent = SingleLiveEvent<ArchiveResponse>()
    var converter = MuPdfWrap()
    /**
     * Read in each page callback of setConvertProgress; setting it true makes that callback return
     * false.
     */
    var cancelled = false

    companion object {
        fun countPages(vm: PdfConvertVM) {
            var count = 0
            vm.selectedFiles.forEach {
                count += vm.converter.getPageCount(it.filePath)
            }
            vm.totalPages.set(count)
        }

        fun setConvertProgress(vm: PdfConvertVM, imagePaths: ArrayList<String>) {
            var pageIndex = 0
            // pageIndex keeps counting across files, so progress covers all pages: with totalPages
            // 5, the second page sets 2 * 100 / 5 = 40.
            vm.selectedFiles.forEach { file ->
                vm.converter.pdf2Image(
                    file.filePath,
                    callback = { imagePath, i, v ->
                        pageIndex++
                        vm.currentPage.set(pageIndex)
                        vm.convertProgress.set(vm.currentPage.get() * 100 / vm.totalPages.get())
                        imagePaths.add(imagePath)
                        !vm.cancelled
                    }
                )
            }
        }
    }

}
