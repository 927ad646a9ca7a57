/*
 * Handles the name typed into the rename dialog. Null or blank input only shows a toast. Otherwise
 * the trimmed name goes into a RenameTask for the current archive, and ArchiveRenameCompletion
 * calls back with the outcome. The callback shows a success or failure toast and reports a usage
 * event on success.
 */
package com.cf.scan.modules.archive

import android.widget.Toast
import app.archive.task.RenameTask
import app.stats.UseProcessEvent
import app.util2.ToastUtils
import com.cf.scan.modules.file.IODispatcher

class RenameArchiveCallback(private val fragment: ArchiveFragment) : (String?) -> Unit {
    override fun invoke(newName: String?) {
        if (newName.isNullOrBlank()) {
            ToastUtils.showToast("文件名不能为空")
        } else {
            val model = fragment.viewModel
            // "  Notes " becomes "Notes"; blank names were rejected above, so the trimmed name is
            // never empty.
            val trimmedName = newName.trim()
            val callback: (Boolean) -> Unit = { success ->
                val message = if (success) "重命名成功" else "重命名失败"
                if (success) {
                    UseProcessEvent.reportUseProcess(4, 3)
                }
                Toast.makeText(
                    fragment.requireContext(), message, Toast.LENGTH_SHORT
                ).show()
            }
            // With no archive loaded, nothing is submitted and no toast appears; the id comes from
            // the response, while the reload after success uses model.archiveId.
            model.archiveResponse.value?.archiveId?.let {
                IODispatcher.submit(
                    RenameTask.create(it, trimmedName),
                    ArchiveRenameCompletion(model, trimmedName, callback)
                )
            }
        }
    }
}
