/*
 * Runs a PDF-to-image conversion as a background task: it renders the first file item's pages
 * through the view model's converter, updating the display name and progress for each page, then
 * registers the produced images as one archive. On success it stores the archive, shows its name
 * and consumes a permission count, and any failure posts -4 to progress.
 */
package com.cf.scan.modules.talrotor.resultpage

import app.archive.model.ArchiveInfo
import app.archive.model.RequestFileInfo
import app.archive.task.ArchiveTask
import app.scan.vip.gate.deducePermissionCountIfEmpty
import app.stats.TalroTorEvent
import com.cf.scan.repo.filecore.FileType

class Pdf2PicAction(
    private val viewModel: ResultViewModel,
    private val converterSize: Int
) : () -> Unit {
    override fun invoke() {
        // 统计转换开始
        TalroTorEvent.reportConvert(8, 4, viewModel.reportFlag, 0)
        // Only the first file item is converted, so fileItems must not be empty when this runs.
        val pdfPath = viewModel.fileItems[0].filePath
        val picPathList = viewModel.converter.pdf2Image(
            pdfPath, converterSize
        ) { _, index, count ->
            // 这里更新文件名
            val nameCount = index + 1
            // index is zero-based: for page 0 of 5 this shows name(1) and posts progress 1*100/5 =
            // 20.
            viewModel.displayName.set(viewModel.buildFileName(nameCount))

            viewModel.progress.postValue(nameCount * 100 / count)
            true
        }
        // An empty list of image paths is treated as a failed conversion.
        if (picPathList.isNotEmpty()) {

            val archiveInfoBuilder = ArchiveInfo.ArchiveInfoBuilder().also { it.fileType = FileType.PDF_2_PIC }
            picPathList.forEach { archiveInfoBuilder.addFile(RequestFileInfo(it)) }
            val result = ArchiveTask(archiveInfoBuilder.build()).load()
            viewModel.apply {
                if (result.success)
                    archive = result.response
                if (archive != null) {
                    // displayName 设置为实际的文件名
                    viewModel.progress.postValue(100)
                    viewModel.displayName.set(archive!!.name)
                    // 操作成功，消耗权益
                    deducePermissionCountIfEmpty(sourceKey, "geshizhuanhuan")
                } else {
                    // 转换失败
                    viewModel.progress.postValue(-4)
                }
            }
            // 统计转换结束
            TalroTorEvent.reportConvert(8, 6, viewModel.reportFlag, 0)
        } else {
            viewModel.progress.postValue(-4)
        }
    }
}
