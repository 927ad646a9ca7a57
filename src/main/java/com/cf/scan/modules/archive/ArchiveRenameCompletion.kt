/*
 * Finishes a rename task. Success means the result is a Result with code 0: then the archive is
 * reloaded on the IO dispatcher and posted through ObtainArchiveCallback, if an id is set, before
 * the caller hears true. Any other result, null included, reports false and logs an error.
 */
package com.cf.scan.modules.archive

import app.archive.task.ArchiveLoadTask
import app.archive.task.Result
import app.util2.AppLog
import com.cf.scan.modules.file.IODispatcher

class ArchiveRenameCompletion (private val model: ArchiveViewModel, private val newName: String,
                              private val callback: ((Boolean) -> Unit)?) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val success = result is Result<*> && result.code == 0
        if (success) {
            model.archiveId?.let { IODispatcher.submit(ArchiveLoadTask(it),
                    ObtainArchiveCallback(model)
            ) }
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
            AppLog.logger.error("ArchiveViewModel", "failed to rename archive display name")
        }
    }
}
