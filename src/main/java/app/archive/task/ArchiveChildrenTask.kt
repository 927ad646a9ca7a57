/*
 * Loads what an archive screen shows for one file id. A non-folder or non-folded entry comes back
 * as a one-item archive of itself, while a folded folder yields its children, ordered by
 * sortGravity and typed as the folder. Each entry is built by createFileInfo from FileManager data
 * plus a thumbnail path.
 */
package app.archive.task

import talriro.FoldConfig
import app.file.manager.FileManager
import com.cf.scan.modules.file.data.ArchiveResponse
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.repo.filecore.FileType
import infoc.report.InfocUtils

/**
 * 加载合集子文件列表
 */
class ArchiveChildrenTask(private val fileId: String) : BaseTask<ArchiveResponse?>() {
    /**
     * The size argument fills the entry's size slot, and callers pass lastTime there, defaulting
     * to 0 when it is null.
     */
    private fun createFileInfo(
        fileId: String,
        type: FileType,
        size: Long
    ): ResponseFileInfo {
        val file = FileManager.getFile(fileId)
        val fileInfo = FileManager.getFileInfo(fileId)
        val thumbFile = InfocUtils.getThumbnailFile(file)
        return ResponseFileInfo(file.absolutePath,type,fileId,thumbFile?.absolutePath,null,size,fileInfo.sortGravity)
    }
    override fun load(): ArchiveResponse? {
        if(fileId.isEmpty()) return null
        val folderInfo = FileManager.getFileInfo(fileId)
        val folderType = FileType.fromValue(folderInfo.fileType) ?: return null
        val foldConfig = FoldConfig.forType(folderType)
        if(!folderInfo.isDir || !foldConfig.isDefault)
            return ArchiveResponse(folderType,fileId,listOf(createFileInfo(fileId,folderType,folderInfo.lastTime ?: 0L)),folderInfo.displayName)

        // Children whose file is missing on disk are dropped. If all of them are dropped the
        // result is null, unlike a folder with no children, which returns an empty archive.
        val childrenList = FileManager.listFiles(fileId).sortedBy { it.sortGravity }
        if(childrenList.isEmpty()) return ArchiveResponse(folderType,fileId,emptyList(),folderInfo.displayName)
        val fileInfoList = childrenList.mapNotNull {
            val subFile = FileManager.getFile(it.fileId)
            return@mapNotNull if(!subFile.exists()) {
                null
            } else {
                createFileInfo(it.fileId,folderType,it.lastTime ?: 0L)
            }
        }
        return if(fileInfoList.isNotEmpty()) ArchiveResponse(folderType,fileId,fileInfoList,folderInfo.displayName) else null
    }
}
