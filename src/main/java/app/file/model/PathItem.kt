/*
 * Wraps a QueryResponse with selected and pinned flags and gives it a rank for sorting.
 */
package app.file.model

import app.archive.model.QueryResponse

/**
 *
 * @data: instance of app.archive.model.QueryResponse
 */
class PathItem(
        var data: QueryResponse,
        var selected: Boolean,
        var pinned: Boolean
) {
    /**
     * A folder that is not an archive ranks 1, an archive folder ranks 0, and everything else
     * ranks -1.
     */
    fun sortRank(): Int {
        when {
            data.isDir && !data.isArchive -> return 1

            data.isDir -> return 0
        }
        return -1
    }
}
