/*
 * Lists the entries under the first stored record of a given category type, optionally keeping
 * only one child type. Each entry is wrapped in a QueryResponse with its child count and, for
 * folded folders, a name from FileCutPathResolver.
 */
package app.archive.task

import talriro.FoldConfig
import app.archive.model.QueryResponse
import app.file.manager.FileManager
import app.file.manager.FileQuery
import app.tabfile.explorer.search.FileCutPathResolver
import com.cf.scan.repo.filecore.FileType

class CategoryListTask(
    private val categoryType: FileType,
    private val parentType: FileType? = null
) : BaseTask<List<QueryResponse>?>() {
    private val summarizer = FileCutPathResolver()

    override fun load(): List<QueryResponse>? {
        val query = FileQuery().apply {
            fileType = categoryType.value
        }
        // No record of the category type gives null rather than an empty list.
        val categories = FileManager.queryFiles(query).takeIf { it.isNotEmpty() }
            ?: return null

        val category = categories.first()
        val queriedList = if (parentType != null) {
            FileManager.listFiles(category.fileId).filter {
                it.fileType.toInt() == parentType.value
            }
        } else {
            FileManager.listFiles(category.fileId)
        }

        return queriedList.map {
            val subList = FileManager.listFiles(it.fileId)
            // Non-folders report 0 children even if listFiles returns rows for them. A summary is
            // built only when that count is positive and the type folds.
            val subCount = if (it.isDir) subList.size else 0
            val subFileType = FileType.fromValue(it.fileType) ?: FileType.NORMAL
            val foldConfig = FoldConfig.forType(subFileType)
            val subSummary = if (subCount > 0 && foldConfig.isDefault) {
                summarizer.archiveNameFor(subList)
            } else null
            QueryResponse(subCount, it, subSummary,it.isDir,foldConfig.isDefault)
        }
    }
}
