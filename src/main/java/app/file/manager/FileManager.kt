/*
 * Process-wide entry point for the file library, built on one UserFileStore created with an empty
 * user id, so its root is the default user folder. Each operation pairs a disk step with a
 * database step. Folders and imports are written to disk first and recorded only on success, while
 * deletion removes the record before the file.
 */
package app.file.manager

import android.annotation.SuppressLint
import app.file.FileUtils
import app.file.db.UserFileStore
import app.util.AppContext
import com.cf.scan.generated.greendao.FileInfoBeanDao
import com.cf.scan.repo.bean.FileInfoBean
import org.greenrobot.greendao.query.WhereCondition
import java.io.File

@SuppressLint("StaticFieldLeak")
object FileManager {
    val store = UserFileStore(AppContext.getContext(), "")

    fun listFiles(dirId: String): List<FileInfoBean> {
        return store.fileInfoRepository.queryByUser(store.userId)
                .where(FileInfoBeanDao.Properties.ParentId.eq(dirId))
                .list()
                ?: emptyList<FileInfoBean>()
    }

    /**
     * After a successful insert, the folder is added to dirParentMap so resolvePath can build
     * paths for its children without reloading the map.
     */
    fun registerDir(fileInfo: FileInfoBean): Boolean {
        fileInfo.userId = store.userId
        var res = false
        val createdDir = FileUtils.FileHelper.createDir(store.resolvePath(fileInfo.parentId, fileInfo.fileId))
        if (createdDir) {
            res = store.fileInfoRepository.insertFileInfo(fileInfo)
            if (res) {
                store.dirParentMap[fileInfo.fileId] = fileInfo.parentId
            }
        }
        return res
    }

    fun importFile(srcFilePath: String, fileInfo: FileInfoBean): Boolean {
        fileInfo.userId = store.userId
        val destFile = store.resolvePath(fileInfo.parentId, fileInfo.fileId)
        val fileSize = FileUtils.FileHelper.copyFile(srcFilePath, destFile)
        // copyFile reports failure as -1, in which case nothing is recorded.
        return if (fileSize == -1L) {
            false
        } else {
            store.fileInfoRepository.insertFileInfo(fileInfo)
        }
    }

    fun deleteFile(fileInfo: FileInfoBean): Boolean {
        var res = false
        // Only records belonging to the store's user are deleted. Ancestors are stamped first,
        // then the row is removed, and the result reflects only the disk deletion.
        if (store.userId == fileInfo.userId) {
            store.fileInfoRepository.updateAncestors(fileInfo)
            store.fileInfoRepository.fileInfoBeanDao.delete(fileInfo)
            res = FileUtils.FileHelper.deleteFilePath(store.resolvePath(fileInfo.parentId, fileInfo.fileId))
        }
        return res
    }

    fun queryFiles(condition: FileQuery): List<FileInfoBean> {
        val repo = store.fileInfoRepository
        val userId = store.userId
        val conditionArr = arrayListOf<WhereCondition>()
        condition.parentId?.run {
            conditionArr.add(FileInfoBeanDao.Properties.ParentId.eq(this))
        }

        condition.displayName?.let {
            conditionArr.add(FileInfoBeanDao.Properties.DisplayName.eq(it))
        }

        condition.isDir?.let {
            conditionArr.add(FileInfoBeanDao.Properties.IsDir.eq(if (it) 1 else 0))
        }

        condition.let {
            if (it.fileType != -1) {
                conditionArr.add(FileInfoBeanDao.Properties.FileType.eq(it.fileType))
            }
        }

        // With no filter set, the method returns an empty list rather than every record.
        return if (conditionArr.isEmpty())
            emptyList()
        else
            repo.queryByUser(userId).where(FileInfoBeanDao.Properties.UserId.eq(userId), *conditionArr.toTypedArray()).let {
                // Paging applies only when pageIndex is at least 0 and pageSize is above 0; for
                // example, pageIndex 2 with pageSize 20 skips 40 rows and returns up to 20.
                if (condition.pageIndex >= 0 && condition.pageSize > 0) {
                    it.offset(condition.pageIndex * condition.pageSize)
                    it.limit(condition.pageSize)
                }
                it.list() ?: emptyList()
            }
    }

    fun getFile(fileId: String): File {
        // Looks up the record to find its parent folder, then resolves the file's path on disk.
        val path = store.resolvePath(store.getFileInfo(fileId).parentId, fileId)
        return File(path)
    }

    fun getFileInfo(fileId: String): FileInfoBean {
        return store.getFileInfo(fileId)
    }
}
