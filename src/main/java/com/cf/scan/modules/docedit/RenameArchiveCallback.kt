/*
 * Function object for a rename prompt. It checks the entered name and asks the document view model
 * to rename the archive. When the result arrives it shows a toast, and on success it also reports
 * the event and updates the title view.
 */
package com.cf.scan.modules.docedit

import android.widget.Toast
import app.stats.ScanDocumentEvent

/**
 * Rename callback: a null name does nothing, a blank one only shows a toast, and the title changes
 * only when the rename succeeds, to the trimmed name.
 */
class RenameArchiveCallback(private val fragment : DocumentFragment, private val archiveId: String) :
    (String?) -> Unit {
    override fun invoke(newName: String?) {
        newName?.let {
            if (newName.isBlank()) {
                Toast.makeText(fragment.requireContext(), "文件名不能为空",Toast.LENGTH_SHORT).show()
            } else{
                fragment.docViewModel.renameArchive(it.trim(), archiveId) {
                    // Here it is the success flag passed to the result callback, not the name; the
                    // name is read again through newName.
                    Toast.makeText(fragment.requireContext(), if(it) "重命名成功" else "重命名失败",Toast.LENGTH_SHORT).show()
                    if (it) {
                        ScanDocumentEvent.reportDocument(1, 2)
                        fragment.binding.archiveFileNameView.text = newName.trim()
                    }
                }
            }
        }
    }


}
