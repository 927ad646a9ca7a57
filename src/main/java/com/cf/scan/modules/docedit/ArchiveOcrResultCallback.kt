/*
 * Function object that hands an archive response's file list to the owner's document view model,
 * to update its OCR results.
 */
package com.cf.scan.modules.docedit

import com.cf.scan.modules.file.data.ArchiveResponse
import app.docedit.fragment.ArchiveInfoObserver

/**
 * A null response or file list leaves the OCR results unchanged; otherwise the archive's file list
 * is passed on.
 */
class ArchiveOcrResultCallback(private val owner: ArchiveInfoObserver) :
    (ArchiveResponse?) -> Unit {
    override fun invoke(archiveResponse: ArchiveResponse?) {
        archiveResponse?.fileInfoList?.apply {
            // Inside apply, this is the non-null file list.
            owner.fragment.docViewModel.updateOcrResult(this)
        }
    }
}
