/*
 * Creates a plain folder named dirName under parentId and returns a Result carrying a
 * QueryResponse. Code 0 means success, -1 means a folder with that name already exists there, -2
 * means the name is null or empty, and -3 means registration failed.
 */
package app.archive.task

import android.text.TextUtils
import talriro.FoldConfig
import app.archive.model.QueryResponse
import app.file.manager.FileInfoBuilder
import app.file.manager.FileManager
import app.file.manager.FileQuery
import com.cf.scan.repo.filecore.FileType

/**
 * 文件夹创建任务
 */
class CreateDirTask(
    private val dirName : String, // 文件夹名
    private val parentId:String
) : BaseTask<Result<QueryResponse>>() {

    override fun load(): Result<QueryResponse> {
        val result = when {
            // TextUtils.isEmpty catches null and "", but a name made only of spaces passes.
            TextUtils.isEmpty(dirName) -> {
                // 文件夹名为空
                Result.withCode(-2)
            }
            else -> {
                val type = FileType.NORMAL
                val config = FoldConfig.forType(type)
                // The folder info is built before the duplicate check and is discarded when a
                // duplicate exists; the task's tag is used as the user id.
                val fileInfo = FileInfoBuilder()
                    .withDirFlag(true)
                    .withCategory(FileType.CATEGORY_NORMAL)
                    .withAccess(config.flags)
                    .withFileType(type)
                    .withDisplayName(dirName)
                    .withParentId(parentId)
                    .withUserId(tag)
                    .build()
                // The query is limited to directories under parentId with exactly this display
                // name.
                val query = FileQuery()
                query.parentId = parentId
                query.displayName = dirName
                query.isDir = true
                val result = if (FileManager.queryFiles(query).isNotEmpty()) {
                    // 同名文件夹已存在
                    Result.withCode(-1)
                } else {
                    if (FileManager.registerDir(fileInfo)) {
                        // On success, the response carries the new folder's info, its dir flag and
                        // whether the normal type's config is the default.
                        Result(
                            0,
                            QueryResponse(
                                0, fileInfo, null,
                                fileInfo.isDir, config.isDefault
                            )
                        )
                    } else {
                        // 注册文件夹失败
                        Result.withCode(-3)
                    }
                }
                result
            }
        }
        return result
    }
}
