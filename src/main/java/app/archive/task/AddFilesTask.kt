/*
 * Applies an ArchiveRequest to an existing archive: imports each listed file under it, deletes
 * records listed by id, stores new folder sort values and may rename the archive. load runs these
 * steps in that order and returns null at the first failure. Steps already done stay done, since
 * nothing is undone on the way out. On success it returns the archive type, its id and a
 * ResponseFileInfo for each imported file.
 */
package app.archive.task

import talriro.FoldConfig
import app.archive.model.AddedFiles
import app.archive.model.ArchiveRequest
import app.file.manager.FileInfoBuilder
import app.file.manager.FileManager
import app.util2.DateFormatter
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.repo.bean.FileInfoBean
import com.cf.scan.repo.filecore.FileType
import java.io.File

class AddFilesTask(val request: ArchiveRequest) : BaseTask<AddedFiles?>() {

    private lateinit var archiveFileInfo: FileInfoBean
    private lateinit var archiveType: FileType
    private lateinit var archiveConfig: FoldConfig

    override fun load(): AddedFiles? {
        if(request.archiveId.isEmpty())
            return null

        archiveFileInfo = FileManager.getFileInfo(request.archiveId)
        // A stored type value with no matching FileType ends the load before anything changes.
        archiveType = FileType.fromValue(archiveFileInfo.fileType) ?: return null
        // This config's flags become the access flags of every imported file.
        archiveConfig = FoldConfig.forType(archiveType)

        val files = mutableListOf<ResponseFileInfo>()
        request.files.forEach { fi->
            val ext = File(fi.path).extension
            val displayName = DateFormatter.defaultFormatter.format("yyyy-MM-dd HH:mm:ss")
            // Each record takes its parent, type and flags from the archive. Its extension comes
            // from the path, so "a/b.pdf" gives "pdf" and a name without a dot gives "". Null
            // extras are stored as "".
            val info = FileInfoBuilder().withUserId(tag).withDirFlag(false)
                .withDisplayName(displayName)
                .withParentId(archiveFileInfo.fileId)
                .withAccess(archiveConfig.flags)
                .withFileType(archiveType)
                .withExtName(ext)
                .withPath(fi.path)
                .withExtraData(fi.extras ?: "")
                .build()

            // A failed import returns null at once. Files imported earlier in the loop stay in
            // place.
            if(FileManager.importFile(fi.path, info)) {
                val fileId = info.fileId
                val source = FileManager.store.getFileInfo(fileId)
                // The response path is resolved from the stored record, not from the requested
                // path.
                val p = FileManager.store.resolvePath(source.parentId, source.fileId)
                files += ResponseFileInfo(p, archiveType, info.fileId, null, fi.extras, info.lastTime)
            } else {
                return null
            }
        }

        // An empty name or a failed deletion fails the whole request
        var deleted = true
        request.names.forEach {
            // Once deleted is false, && skips every later deletion, but each id is still looked
            // up. With names ["a", "", "b"], "a" is deleted, "" sets false, and "b" is looked up
            // but not deleted.
            deleted = if(it.isNotEmpty()) {
                val fileInfo = FileManager.getFileInfo(it)
                deleted && FileManager.deleteFile(fileInfo)
            } else {
                false
            }
        }
        if(!deleted)
            return null

        // Each folder's new sortGravity is saved with no check on the result.
        request.folders.forEach {folder->
            FileManager.getFileInfo(folder.fileId).apply {
                sortGravity = folder.sortGravity
                FileManager.store.fileInfoRepository.updateFileInfo(this)
            }
        }

        request.displayName.let {
            if(!it.isNullOrEmpty()) {
                // The archive record is read again here, after the earlier steps, before its
                // display name is changed.
                FileManager.getFileInfo(request.archiveId).apply {
                    displayName = it
                    FileManager.store.fileInfoRepository.updateFileInfo(this)
                }
            }
        }

        return AddedFiles(archiveType, request.archiveId, files)
    }

}
