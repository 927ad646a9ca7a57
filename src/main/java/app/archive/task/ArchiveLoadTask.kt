package app.archive.task

import talriro.FoldConfig
import app.file.manager.FileManager
import com.cf.scan.modules.file.data.ArchiveResponse
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.repo.filecore.FileType
import infoc.report.InfocUtils

class ArchiveLoadTask(private val fileId: String) : BaseTask<ArchiveResponse?>() {
    private fun createFileInfo(
        fileId: String,
        type: FileType,
        hash: String?,
        size: Long
    ): ResponseFileInfo {
        val file = FileManager.getFile(fileId)
        val fileInfo = FileManager.getFileInfo(fileId)
        val thumbFile = InfocUtils.getThumbnailFile(file)
        return ResponseFileInfo(file.absolutePath,type,fileId,thumbFile?.absolutePath,hash,size,fileInfo.sortGravity)
    }
    override fun load(): ArchiveResponse? {
        // An empty id returns null before any FileManager lookup.
        if(fileId.isEmpty()) return null
        val fileInfo = FileManager.getFileInfo(fileId)
        val fileType = FileType.fromValue(fileInfo.fileType) ?: return null
        // A type that is not folded is returned as an archive holding only this file
        if(!FoldConfig.forType(fileType).isDefault) return ArchiveResponse(fileType,fileId,listOf(createFileInfo(fileId,fileType,fileInfo.extraData,fileInfo.lastTime ?: 0L)),fileInfo.displayName)

        // A folder is its own archive, and a file belongs to its parent's archive.
        val folderId = if (fileInfo.isDir()) {
            fileId
        } else {
            val parentInfo = FileManager.getFileInfo(fileInfo.parentId)
            // The parent must have the same type as the file, or there is no archive and null is
            // returned.
            if (parentInfo.fileType != fileInfo.fileType) return null
            fileInfo.parentId
        }
        // Entries exclude the folder itself and all take the archive's type, not their own.
        // Read in the stored drag order (sortGravity), so pages stamped in the same millisecond keep it.
        val responseList = FileManager.listFiles(folderId).sortedBy { it.sortGravity }
            .filter { it.fileId!=folderId }
            .map {
                createFileInfo(it.fileId,fileType, it.extraData, it.lastTime ?: 0L)
            }
        return ArchiveResponse(fileType,folderId,responseList,fileInfo.displayName,fileInfo.extraData)
    }

}
