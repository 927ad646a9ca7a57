/*
 * Renames a file record unless a record under the same parent already has the new name. It returns
 * code -1 on a clash and 0 after saving.
 */
package app.archive.task

import app.file.manager.FileManager
import app.file.manager.FileQuery
import com.cf.scan.repo.bean.FileInfoBean

abstract class RenameTask(
    private val fileId: String,
    private val newName: String
) : BaseTask<Result<FileInfoBean>>() {
    lateinit var fileInfo: FileInfoBean

    companion object {
        /**
         * fileId and newName are each passed twice, and SimpleRenameTask uses only the last pair.
         */
        fun create(fileId: String, newName: String): RenameTask {
            return SimpleRenameTask(fileId, newName, fileId, newName)
        }
    }

    override fun load(): Result<FileInfoBean> {
        fileInfo = FileManager.getFileInfo(fileId)
        val query = FileQuery().apply {
            parentId = fileInfo.parentId
            displayName = newName
        }
        val sameNameFile = FileManager.queryFiles(query)
        // The query also matches the file itself, so renaming it to its current name gives -1.
        return if (sameNameFile.isNotEmpty()) {
            Result.withCode<FileInfoBean>(-1)
        } else {
            fileInfo.displayName = newName
            FileManager.store.fileInfoRepository.updateFileInfo(fileInfo)
            Result<FileInfoBean>(0, null)
        }
    }
}
