/*
 * Filters for FileManager.queryFiles; a null or -1 value leaves that field unfiltered.
 */
package app.file.manager

class FileQuery {
    var isDir: Boolean? = null
    var displayName: String? = null
    var parentId: String? = null
    var fileType: Int = -1
    var pageIndex: Int = -1
    var pageSize: Int = -1

}
