/*
 * Finds records directly under one parent whose display name contains the search text, for the
 * current user. They are mapped to QueryResponse rows the same way as when listing children:
 * folders with a count and an optional archive name, files with an optional thumbnail name from
 * the resolver.
 */
package app.archive.task

import talriro.FoldConfig
import app.archive.model.NameResolver
import app.archive.model.QueryResponse
import app.file.manager.FileManager
import com.cf.scan.repo.bean.FileInfoBean
import com.cf.scan.repo.filecore.FileType
import org.greenrobot.greendao.query.WhereCondition

class SearchTask(private val parentId: String,
                 private val text: String?) : BaseTask<List<QueryResponse>?>() {
    var summaryCallback: NameResolver? = null
    override fun load(): List<QueryResponse>? {
        // Null or empty text returns an empty list without querying.
        if(text.isNullOrEmpty()) return emptyList<QueryResponse>()
        val storeRepo = FileManager.store.fileInfoRepository
        val userId = FileManager.store.userId
        // An empty parentId is bound as it is: root rows are stored with an empty parent_id.
        val parentQueryMap = mapOf("parent_id" to parentId)
        val textQueryMap = mapOf("display_name" to text)
        // Values are bound as arguments so quotes in the search text stay literal
        val whereQuery = ArrayList<WhereCondition>().apply {
            addAll(parentQueryMap.map { WhereCondition.StringCondition("${it.key}=?", "${it.value}") })
            // The text is wrapped for substring matching: "inv" binds as "%inv%", so any % or _
            // typed by the user still acts as a LIKE wildcard.
            addAll(textQueryMap.map { WhereCondition.StringCondition("${it.key} LIKE ?", "%${it.value}%") })
        }
        val fileInfoList: List<FileInfoBean> = if(whereQuery.isEmpty()) {
            emptyList()
        } else {
            // greenDAO's where takes one condition plus varargs, so the first condition is passed
            // alone and the rest are spread; the conditions are ANDed.
            storeRepo.queryByUser(userId).where(
                whereQuery[0],
                *whereQuery.subList(1,whereQuery.size).toTypedArray()
            ).list()
        }
        return fileInfoList.map {
            val fileType = FileType.fromValue(it.fileType) ?: FileType.NORMAL
            val foldConfig = FoldConfig.forType(fileType)
            // Only folders list their own children, which costs one extra listFiles call per
            // matched folder.
            if(it.isDir) {
                val subList = FileManager.listFiles(it.fileId)
                val subCount = subList.size
                val subSummary = if (subCount > 0 && foldConfig.isDefault &&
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
