/*
 * Summarizes one queried entry. clone builds an equal copy that shares the same source object.
 */
package app.archive.model

import com.cf.scan.repo.bean.FileInfoBean

data class QueryResponse(val childCount: Int, val source: FileInfoBean, val thumbnail: String?, val isDir: Boolean, val isArchive: Boolean) : Cloneable {
    public override fun clone(): Any {
        return QueryResponse(childCount, source, thumbnail, isDir, isArchive)
    }
}
