/*
 * Lists the children of one parent as QueryResponse rows, either all at once or one page at a time
 * from the DAO. Folders carry their child count and, when folded and a NameResolver is set, an
 * archive name. Files carry a thumbnail name from the resolver.
 */
package app.archive.task

import talriro.FoldConfig
import app.archive.model.NameResolver
import app.archive.model.QueryResponse
import app.file.manager.FileManager
import com.cf.scan.generated.greendao.FileInfoBeanDao
import com.cf.scan.repo.filecore.FileType

class ChildListTask(private val parentId: String,
                    private val pageIndex: Int = -1,
                    private val pageSize: Int = 99) : BaseTask<List<QueryResponse>?>() {

    var summaryCallback: NameResolver? = null

    override fun load(): List<QueryResponse>? {
        // Paging applies only when pageIndex is 0 or more and pageSize is positive; the default of
        // -1 lists every child through FileManager.
        val fileInfos = if (pageIndex >= 0 && pageSize > 0) {
            val dao = FileManager.store.fileInfoRepository
            val query = dao.queryByUser(FileManager.store.userId).apply {
                where(FileInfoBeanDao.Properties.ParentId.eq(parentId))
                // The rows skipped are pageIndex times pageSize, so page 2 with a size of 99
                // starts at row 198.
                offset(pageIndex * pageSize)
                limit(pageSize)
            }
            query.list().orEmpty()
        } else {
            FileManager.listFiles(parentId)
        }
        return fileInfos.map {
            val fileType = FileType.fromValue(it.fileType) ?: FileType.NORMAL
            val foldConfig = FoldConfig.forType(fileType)
            if (it.isDir) {
                val subList = FileManager.listFiles(it.fileId)
                val subCount = subList.size
                val subSummary = if (subCount > 0 &&
                    foldConfig.isDefault &&
                    summaryCallback != null) {
                    summaryCallback?.archiveNameFor(subList)
                } else null

                QueryResponse(
                    subCount,
                    it,
                    subSummary,
                    it.isDir,
                    foldConfig.isDefault
                )
            } else {
                // Files report 0 children, and a null summaryCallback leaves the thumbnail null.
                val subFile = FileManager.getFile(it.fileId)
                QueryResponse(
                    childCount = 0,
                    source = it,
                    thumbnail = summaryCallback?.fileNameFor(subFile),
                    isDir = it.isDir,
                    isArchive = foldConfig.isDefault,
                )
            }
        }
    }

}
