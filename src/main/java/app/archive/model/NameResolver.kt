/*
 * Looks up optional names for a file or file records.
 */
package app.archive.model

import com.cf.scan.repo.bean.FileInfoBean
import java.io.File

interface NameResolver {

    fun fileNameFor(file: File): String?

    fun archiveNameFor(files: List<FileInfoBean>): String?
}
