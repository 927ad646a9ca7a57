/*
 * Handles the ArchiveResult from a conversion task: it always ends the view model's busy state
 * first, then shows a failure toast or posts the archived response.
 */
package app.pdf.convert.task

import app.archive.task.ArchiveTask
import app.util.AppContext
import app.util2.ToastUtils
import com.cf.scan.modules.pdf.convert.viewmodel.PdfConvertVM
import com.cmcm.notemaster.R
import io.reactivex.functions.Consumer

class ConvertResultConsumer(private val viewModel: PdfConvertVM) : Consumer<Any?> {

    override fun accept(t: Any?) {
        // A non-null value of another type throws ClassCastException here. Null passes the cast
        // and ends quietly after finish, as when ConvertTaskCallable returns null on cancel.
        val result = t as ArchiveTask.ArchiveResult?
        viewModel.finish()
        if (result == null) {
            return
        }
        // A result counts as failed when success is false or the response has no file list or an
        // empty one.
        if (!result.success || result.response?.fileInfoList.isNullOrEmpty()) {
            ToastUtils.showToast(AppContext.getContext().getString(R.string.pdf_extract_failed))
            return
        }
        viewModel.archiveEvent.postValue(result.response)
    }

}
