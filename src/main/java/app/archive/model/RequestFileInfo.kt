/*
 * A file path to import, plus optional extra data stored with it.
 */
package app.archive.model

data class RequestFileInfo(
    val path: String,
    val extras: String? = null
)
