/*
 * Pairs a QueryResponse with a flag that marks whether the entry is the current directory. clone
 * returns a separate state, built on a new QueryResponse from the same field values, so its flag
 * can change without touching the original.
 */
package app.file.model

import app.archive.model.QueryResponse

class PathItemState(
        @JvmField val data: QueryResponse,
        @JvmField var currentDir: Boolean
) : Cloneable {

    override fun toString(): String {
        return "PathItemState(name=${data.source.displayName}, isCurrentDir=${currentDir})"
    }
    public override fun clone(): PathItemState {
        var newData = QueryResponse(data.childCount, data.source, data.thumbnail, data.isDir, data.isArchive)
        return PathItemState(newData, this.currentDir)
    }
}
