/*
 * Asks PdfConvertVM to count pages and to report progress into an empty path list. It then
 * archives whatever paths that list holds as one ArchiveInfo, whose file type follows the convert
 * type. Null comes back when the view model was cancelled.
 */
package app.pdf.convert.task

import app.archive.model.ArchiveInfo
import app.archive.model.RequestFileInfo
import app.archive.task.ArchiveTask
import com.cf.scan.common.ConvertType
import com.cf.scan.modules.pdf.convert.viewmodel.PdfConvertVM
import com.cf.scan.repo.filecore.FileType
import java.util.concurrent.Callable

/**
 * Function:存储PDF转化耗时任务
 */
class ConvertTaskCallable(private val viewModel: PdfConvertVM, private val convertType: ConvertType) :
    Callable<ArchiveTask.ArchiveResult?> {
    override fun call(): ArchiveTask.ArchiveResult? {
        val imagePathList = arrayListOf<String>()
        PdfConvertVM.countPages(viewModel)
        PdfConvertVM.setConvertProgress(viewModel, imagePathList)
        // The cancel check comes only after the page work, so a cancel during that work still lets
        // it run but skips archiving. A consumer such as ConvertResultConsumer treats the null as
        // a quiet end.
        if (viewModel.cancelled) {
            return null
        }
        // 按转换类型的序号选择文件类型
        val fileType = when(convertType.ordinal) {
            9 -> FileType.PDF_MERGE
            10 -> FileType.PDF_EXTRACT
            else -> FileType.PDF_2_PIC
        }
        val archiveInfoBuilder = ArchiveInfo.ArchiveInfoBuilder().also { it.fileType = fileType }
        imagePathList.forEach { filePath ->
            val file = RequestFileInfo(filePath)
            archiveInfoBuilder.addFile(file)
        }

        // load() runs on the calling thread, and its result, which may be null, is returned
        // unchanged.
        return ArchiveTask(archiveInfoBuilder.build()).load()
    }

}
