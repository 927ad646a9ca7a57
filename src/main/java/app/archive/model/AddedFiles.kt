/*
 * Holds the files just imported into an archive, with the archive's type.
 */
package app.archive.model

import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.repo.filecore.FileType

class AddedFiles(val type: FileType, archiveId: String, val addedFileList: List<ResponseFileInfo> )
