/*
 * Deletes files and folders by id, together with the data kept for each one: crop and edit data,
 * watermark entries, and any OCR record with its output files. load folds over the ids,
 * deleteRecursive removes children before their folder, and deleteFileAndRecords does the work for
 * a single item. An empty id or a failed folder makes the result false, and because each later
 * step is guarded by &&, every remaining id is then skipped.
 */
package app.archive.task

import app.file.manager.FileManager
import com.google.gson.Gson
import app.ocr.OcrRepositoryHolder
import app.storage.PrefsStore
import app.file.FileUtils.FileHelper
import com.cf.scan.modules.garririo.edit.dataex.CutShapeEx
import com.cf.scan.repo.bean.FileInfoBean
import kotlin.io.FileWalkDirection

/**
 * 文件删除任务
 */

class DeleteFilesTask(private val targetFiles: List<String>) : BaseTask<Boolean>() {

    /**
     * If FileManager.deleteFile fails for a directory, its tree is deleted bottom-up on disk. An
     * entry counts as removed if delete succeeded or it no longer exists, and the walk still tries
     * the rest after one fails. The records below are cleaned whatever del is.
     */
    private fun deleteFileAndRecords(fi: FileInfoBean): Boolean {
        val id = fi.fileId
        val file = FileManager.getFile(id)
        var del = FileManager.deleteFile(fi)
        if (!del) {
            if (file.isDirectory) {
                del = file.walk(FileWalkDirection.BOTTOM_UP)
                    .asIterable()
                    .fold(true) { acc, file2 ->
                        val result = file2.delete()
                        if (result || !file2.exists()) {
                            acc
                        } else {
                            false
                        }

                    }
            }
        }
        //修图数据
        val oldCutShapeEx = PrefsStore("new_cut_shape").let {
            // A missing entry reads as "", which Gson turns into null, so a default CutShapeEx is
            // used.
            val json = it.getString(id, "")
            Gson().fromJson(json, CutShapeEx::class.java) ?: CutShapeEx()
        }
        FileHelper.deleteFilePath(oldCutShapeEx.editPath)


        //水印数据
        PrefsStore("new_watermark_name").let {
            it.editor.remove(it.buildKey(id))
            it.save()
        }
        //修图数据
        PrefsStore("new_cut_shape").let {
            it.editor.remove(it.buildKey(id))
            it.save()
        }
        //ocr 结果
        val repository = OcrRepositoryHolder.repository
        val entity = repository.getOcrResult(id)

        // The OCR record is cleaned only when it has both an id and a fileId. Errors while
        // deleting its files are printed, and the row is still deleted.
        if (entity != null && entity.id != null && entity.fileId != null) {
            try {
                FileHelper.deleteFilePath(entity.resultAutoTypeSetPath)
                FileHelper.deleteFilePath(entity.resultBeforeTypesetPath)
                //word
                FileHelper.deleteFilePath(entity.wordPath)

            } catch (e: Exception) {
                e.printStackTrace()
            }
            repository.store.dao.delete(entity)
        }

        return del
    }

    /**
     * Children are deleted first, and the folder itself only if all of them succeed; after the
     * first failed child, the remaining children and the folder are left in place.
     */
    private fun deleteRecursive(info: FileInfoBean): Boolean {
        return if (info.isDir) {
            val id = info.fileId
            val fileList = FileManager.listFiles(id)
            fileList.fold(true) { acc, next ->
                val stat = acc && deleteRecursive(next)
                stat
            } && deleteFileAndRecords(info)
        } else {
            // For a plain file this returns true whatever deleteFileAndRecords reports.
            deleteFileAndRecords(info)
            true
        }
    }

    override fun load(): Boolean {
        return targetFiles.fold(true) { acc, next ->
            if (next.isEmpty()) {
                false
            } else {
                val fileInfo = FileManager.getFileInfo(next)
                val result = acc && deleteRecursive(fileInfo)
                result
            }
        }
    }
}
