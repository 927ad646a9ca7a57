/*
 * Renders every page of a PuzzleEditor into a JPEG in the cache directory, then bundles those
 * files into an ArchiveTask and returns a success flag with a user message. For each page it
 * builds a PuzzlePiece for every cell listed in model.cellIndices, draws the pieces and the title
 * watermark onto a white bitmap of paper size, and compresses the bitmap to disk. If any compress
 * fails, the temporary files are deleted and failure is returned. Otherwise the calling thread
 * blocks until IODispatcher's callback delivers the archive result, and the temporary JPEGs are
 * deleted in either outcome.
 */
package app.puzzle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.ConditionVariable
import app.archive.model.ArchiveInfo
import app.archive.model.RequestFileInfo
import app.archive.task.ArchiveTask
import app.puzzle.model.PuzzleEditor
import puzzle.render.PuzzlePiece
import puzzle.render.WatermarkPainter
import app.util2.DateFormatter
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.modules.puzzle.PuzzleViewModel
import com.cf.scan.repo.filecore.FileType
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref

class PuzzleExportTask(
    val viewModel: PuzzleViewModel,
    val context: Context,
    val model: PuzzleEditor
): Callable<Pair<Boolean,String>> {
    override fun call(): Pair<Boolean, String> {
        val filePaths = mutableListOf<String>()
        var allSaved = true
        for (index in 0 until model.pageCount) {
            // The timestamp is formatted again for each page, and the page index keeps the paths
            // of one export apart.
            val filePath =
                "${context.cacheDir}/puzzle_${DateFormatter.defaultFormatter.format()}_${index}.jpg"
            filePaths.add(filePath)
            val pieces = mutableListOf<PuzzlePiece>()

            val watermarkPainter = WatermarkPainter()
            val paperSize = model.paperSize
            val imageWidth = paperSize.width
            val imageHeight = paperSize.height
            pieces.clear()
            // Throws unless the cell lists were built for every page, for example by resetPages.
            val cells = model.cellIndices[index]!!
            for (cell in cells) {
                // Cell rects are computed at full paper size and pieces are built at scale 1f, so
                // the output uses export pixels, not on-screen sizes.
                val cellRect = model.getCellRect(cell, imageWidth, imageHeight)
                val pieceImageBitmap = PuzzlePiece(context, model, index, cell, cellRect, 1f)
                // postConcat applies getEndMatrix after the piece's existing matrix, so the
                // drawing uses the combined transform.
                pieceImageBitmap.matrix.postConcat(pieceImageBitmap.getEndMatrix())
                pieces.add(pieceImageBitmap)
            }
            watermarkPainter.text = model.title

            // RGB_565 has no alpha channel, so the white fill below is the background wherever the
            // cells leave gaps.
            val compose =
                Bitmap.createBitmap(paperSize.width, paperSize.height, Bitmap.Config.RGB_565!!)
            val canvas = Canvas(compose)
            canvas.drawColor(Color.WHITE)
            pieces.forEach { it.draw(canvas) }
            watermarkPainter.drawWatermark(canvas)
            File(filePath).apply {
                val fos = FileOutputStream(this)
                // A failed compress only marks the export as failed; the loop still writes the
                // remaining pages.
                if (!compose.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    allSaved = false
                }
                try {
                    fos.close()
                } catch (e: Exception) {
                }
            }
        }
        // Success requires every page to have compressed.
        val (success, savedPaths) = (allSaved && filePaths.size == model.pageCount) to filePaths
        return if (!success) {
            // Partial output is removed before the failure message is returned.
            viewModel.deleteFiles(savedPaths)
            false to "拼图导出失败！"
        } else {
            var archiveInfo = ArchiveInfo.ArchiveInfoBuilder().apply {
                setFileType(FileType.JUST_ARCHIVE)
                name = "拼图-${DateFormatter.defaultFormatter.format("yyyy-MM-dd HH:mm:ss")}"
                savedPaths.forEach {
                    files.add(RequestFileInfo(it,null))
                }
            }.build()
            var archiveTask = ArchiveTask(archiveInfo)
            // The callback runs on the dispatcher's side; ref carries its result back, and the
            // condition variable holds this thread until open is called.
            val ref = Ref.ObjectRef<Any?>().apply { element = null }
            val condition = ConditionVariable()
            // 提交归档任务并等待回调结果
            IODispatcher.submit(archiveTask) { result ->
                ref.element = result
                condition.open()
            }
            // block() has no timeout, so this waits for as long as the callback takes to open the
            // condition.
            condition.block()
            // A null result and an unsuccessful result both lead to the failure message.
            val archiveResult = ref.element as ArchiveTask.ArchiveResult?
            if (archiveResult?.success == true) {
                // The JPEGs exist only as input to the archive, so both branches delete them once
                // the task has reported.
                viewModel.deleteFiles(savedPaths)
                true to "拼图已保存"
            } else {
                viewModel.deleteFiles(savedPaths)
                false to "拼图保存失败！"
            }
        }
    }
}
