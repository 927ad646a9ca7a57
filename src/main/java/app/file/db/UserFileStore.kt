/*
 * Maps one user's file records onto a folder under the app's files dir and turns record ids into
 * disk paths. The constructor picks or creates the root folder, then loads every folder's parent
 * link into dirParentMap. resolvePath walks that map, and moveFile renames on disk before saving
 * the new parent.
 */
package app.file.db

import android.content.Context
import android.text.TextUtils
import app.file.FileUtils
import com.cf.scan.generated.greendao.FileInfoBeanDao
import com.cf.scan.repo.bean.FileInfoBean
import java.io.File

class UserFileStore(context: Context, userId: String) {
    val fileInfoRepository = FileInfoRepository()
    val defaultUserId = "100001"
    var userId = userId
    lateinit var rootDir: File
    /**
     * Keys are folder fileIds and values are their parentIds; only folder records are loaded.
     */
    val dirParentMap = mutableMapOf<String, String>()
    val appContext = context.applicationContext

    init {
        if (TextUtils.isEmpty(this.userId)) {
            rootDir = File(appContext.filesDir, defaultUserId)
            if (!rootDir.exists()) {
                FileUtils.FileHelper.makeDir(rootDir)
            }
        } else {
            rootDir = File(appContext.filesDir, this.userId)
            if (!rootDir.exists()) {
                // If the user's folder is missing but the default one exists, the default folder
                // is renamed to the user's folder, and rows stored with an empty user_id are
                // reassigned to this user.
                val defaultRootDir = File(appContext.filesDir, defaultUserId)
                if (defaultRootDir.exists()) {
                    defaultRootDir.renameTo(rootDir)
                    try {
                        fileInfoRepository.fileInfoBeanDao.database.execSQL("""
                            UPDATE FILE_INFO_BEAN SET user_id = ? WHERE user_id = ''
                        """.trimIndent(), arrayOf<Any>(this.userId))
                    } catch (e: Exception) {
                    }
                } else {
                    FileUtils.FileHelper.makeDir(rootDir)
                }
            }
        }
        initDirParentMap()
    }

    private fun initDirParentMap() {
        dirParentMap.clear()
        val dirList = fileInfoRepository.queryByUser(userId).where(FileInfoBeanDao.Properties.IsDir.eq(1))
                .distinct().list() ?: emptyList<FileInfoBean>()

        for (dirInfo in dirList) {
            dirParentMap[dirInfo.fileId] = dirInfo.parentId
        }
    }

    /**
     * Example: with dirParentMap {b to a, a to ""}, resolvePath("b", "f.pdf") gives "a/b/f.pdf"
     * under rootDir. An id absent from the map also ends the walk, and an empty dirId places the
     * file directly in rootDir.
     */
    fun resolvePath(dirId: String, fileId: String): String {
        var dirId = dirId
        var resolvedPath = fileId
        // Prefix each ancestor directory id until the root is reached
        while (!TextUtils.isEmpty(dirId)) {
            resolvedPath = "$dirId/$resolvedPath"
            dirId = dirParentMap[dirId] ?: ""
        }
        return """${rootDir.absoluteFile}/$resolvedPath"""
    }

    /**
     * Both paths are resolved before parentId changes; the record and its new ancestors are
     * updated only when the rename succeeds.
     */
    fun moveFile(fileInfo: FileInfoBean, newParentId: String): Boolean {
        var res = false
        val from = resolvePath(fileInfo.parentId, fileInfo.fileId)
        val target = resolvePath(newParentId, fileInfo.fileId)
        val rename = FileUtils.FileHelper.renameFile(from, target)
        if (rename) {
            fileInfo.parentId = newParentId
            fileInfoRepository.updateFileInfo(fileInfo)
            res = true
        }
        return res
    }

    fun getFileInfo(fileId: String): FileInfoBean {
        return fileInfoRepository.findFileInfo(userId, fileId)
    }
}
