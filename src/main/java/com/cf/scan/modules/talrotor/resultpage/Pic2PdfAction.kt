/*
 * Merges the selected pictures into one PDF named after the view model's timestamp on a background
 * task. On success it stores the output path, shows the file name, posts 100 and consumes a
 * permission count.
 */
package com.cf.scan.modules.talrotor.resultpage

import app.util2.AppEnvironment
import app.pdf.mupdf.PdfBean
import app.scan.vip.gate.deducePermissionCountIfEmpty
import app.stats.TalroTorEvent
import java.io.File

class Pic2PdfAction(private val viewModel: ResultViewModel) :
    () -> Unit {
    override fun invoke() {

        // 统计开始
        TalroTorEvent.reportConvert(4, 4, viewModel.reportFlag, 0)
        // 图片文档转 pdf
        val savePath =
            AppEnvironment.outputDir + "/PDF_" + viewModel.timeStamp + ".pdf"
        val pdfBean = PdfBean(savePath = savePath)
        // The callback maps each page index to a file path, and the progress it posts stays below
        // 100, e.g. index 3 of 4 gives 75.
        val execute = viewModel.converter.path2Pdf(pdfBean, viewModel.fileItems.size) { index ->
            viewModel.progress.postValue(index * 100 / viewModel.fileItems.size)
            viewModel.fileItems[index].filePath
        }
        val file = File(savePath)
        // Success needs both the converter's result and the file on disk.
        if (execute && file.exists()) {
            viewModel.outputPath = savePath
            viewModel.displayName.set(file.name)
            viewModel.progress.postValue(100)
            // 消耗权益
            deducePermissionCountIfEmpty(viewModel.sourceKey, "geshizhuanhuan")

            // 统计转换结束
            TalroTorEvent.reportConvert(4, 6, viewModel.reportFlag, 0)
        } else {
            viewModel.progress.postValue(-4)
        }
    }
}
