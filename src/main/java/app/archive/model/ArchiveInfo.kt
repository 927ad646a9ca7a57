/*
 * Describes an archive to create: a display name, a file type and the files it should hold, all
 * set through a nested builder. The builder collects the type and files step by step, and build
 * hands the builder to the private constructor, which reads them.
 */
package app.archive.model

import app.scan.filetype.FileTypeNames
import com.cf.scan.repo.filecore.FileType

class ArchiveInfo private constructor(builder: ArchiveInfoBuilder) {

    val encrypted = false

    val fileType: FileType = builder.fileType

    // Falls back to the title of the file type when no usable name was given
    val name: String =
        if (builder.name.isNullOrBlank()) FileTypeNames.getTitle(fileType) else builder.name!!

    /**
     * This shares the builder's list rather than copying it, so files added to the builder after
     * build also appear here.
     */
    val children: List<RequestFileInfo> = builder.files

    val password: String? = null

    class ArchiveInfoBuilder {

        var name: String? = null

        /**
         * Stays NORMAL unless setFileType is called before build.
         */
        internal var fileType: FileType = FileType.NORMAL

        internal val files = mutableListOf<RequestFileInfo>()

        fun setFileType(value: FileType): ArchiveInfoBuilder {
            fileType = value
            return this
        }

        fun addFile(fileInfo: RequestFileInfo): ArchiveInfoBuilder {
            files += fileInfo
            return this
        }

        fun build() = ArchiveInfo(this)
    }
}
