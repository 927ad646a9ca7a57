package app.archive.task

import app.file.manager.FileManager

class FileInfoLoadTask(private val fileId: String) : BaseTask<Any?>() {
    /**
     * Returns the file object itself, not its stored info record.
     */
    override fun load(): Any? {
       return FileManager.getFile(fileId)
    }

}
