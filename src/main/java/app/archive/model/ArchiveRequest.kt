/*
 * Lists the changes for one existing archive: files to add and folders to re-sort. A builder
 * collects them, and the constructor copies them into its own lists.
 */
package app.archive.model

class ArchiveRequest(builder: ArchiveRequestBuilder) {
    val archiveId: String = builder.archiveId
    val files: MutableList<RequestFileInfo> = mutableListOf()
    val names: MutableList<String> = mutableListOf()
    val folders: MutableList<RequestSortFileInfo> = mutableListOf()

    val displayName: String? = null

    init {
        builder.files.let {
            files.addAll(it)
        }
        builder.folders.let {
            folders.addAll(it)
        }
    }

    class ArchiveRequestBuilder()
    {
        /**
         * Must be set before the request is constructed, or reading it throws.
         */
        lateinit var archiveId: String
        val files = mutableListOf<RequestFileInfo>()
        val folders = mutableListOf<RequestSortFileInfo>()
    }
}
