package com.cf.scan.modules.garririo.ocrpreview.viewmodel

import androidx.databinding.ObservableBoolean
import android.app.Dialog
import androidx.lifecycle.ViewModel
import app.archive.task.DeleteFilesTask
import com.cf.scan.modules.docedit.bean.DocumentBean
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.modules.garririo.dispose.ImgDisposeUtil
import com.cf.scan.modules.photograph.PictureBean

class OcrPreviewVM : ViewModel() {
    /**
     * Plain flag; only loading is observable by bound views.
     */
    var ready = false
    var loading  = ObservableBoolean(false)

    /** Rotates the picture's file by 90 degrees and stores its shape, with the dialog shown meanwhile. */
    fun changeEditBmp(bean: PictureBean, dialog: Dialog?) {
        ImgDisposeUtil.runTaskAsync(ChangeEditBmpAction(bean), null, null, dialog)
    }

    /** Deletes the document's file (and its side data) from the archive, then calls back. */
    fun remove(document: DocumentBean, callback: (Boolean?) -> Unit) {
        IODispatcher.submit(DeleteFilesTask(listOf(document.fileInfo.fileId))) {
            RemoveCallbackAction(callback)(it as? Boolean)
        }
    }
}
