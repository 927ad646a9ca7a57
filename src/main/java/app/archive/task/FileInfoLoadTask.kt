/*
 * Resolves a file id to its File through FileManager as a task.
 */
package app.archive.task

import app.file.manager.FileManager
import java.io.File

class FileInfoLoadTask(private val fileId: String) : BaseTask<File?>() {
    override fun load(): File? {
       return FileManager.getFile(fileId)
    }

}
