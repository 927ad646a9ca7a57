/*
 * Pairs a file id with the sortGravity value to store on it.
 */
package app.archive.model

data class RequestSortFileInfo(
    val fileId: String,
    val sortGravity: Int
)
