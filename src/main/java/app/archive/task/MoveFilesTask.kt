/*
 * Moves items into the folder given by targetId. Each item's info is reloaded from the store, and
 * the move throws if its dir flag no longer matches the caller's copy. A moved folder also gets an
 * entry in the store's dirParentMap. Once a move fails, the fold passes false, so later items are
 * not moved.
 */
package app.archive.task

import app.file.manager.FileManager
import com.cf.scan.repo.bean.FileInfoBean

/**
 * 文件迁移任务
 */
class MoveFilesTask(
    private val srcFileInfos: List<FileInfoBean>, private val targetId: String?
) : BaseTask<Boolean>() {

    private val targetInfo: FileInfoBean? = null

    override fun load(): Boolean {
        // Without targetId, this falls back to targetInfo and throws IllegalStateException when
        // neither gives an id.
        val dir = targetId ?: (targetInfo?.fileId ?: throw IllegalStateException(
            "FileInfo or fileId Must Not Null"
        ))
        return srcFileInfos.fold(true) { acc, next ->
            val isDir = next.isDir
            val result = if (isDir) {
                if (acc) {
                    val id = next.fileId
                    FileManager.store.run {
                        val info = getFileInfo(id)
                        if (!info.isDir) {
                            throw RuntimeException(" Invalid Operation")
                        }
                        if (moveFile(info, dir)) {
                            // This records the folder's new parent: moving folder id "a" into "b"
                            // stores dirParentMap["a"] = "b".
                            dirParentMap[id] = dir
                            true
                        } else {
                            false
                        }
                    }
                } else {
                    false
                }
            } else {
                if (acc) {
                    val id = next.fileId
                    FileManager.store.run {
                        val info = getFileInfo(id)
                        // A plain file whose stored info now says it is a directory aborts the
                        // whole task with an exception rather than a false result.
                        if (info.isDir) {
                            throw RuntimeException(" Invalid Operation")
                        }
                        if (moveFile(info, dir)) {
                            true
                        } else {
                            false
                        }
                    }
                } else {
                    false
                }
            }

            result
        }
    }
}
