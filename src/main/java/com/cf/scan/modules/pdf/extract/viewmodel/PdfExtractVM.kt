/*
 * Holds the extract screen's row list, the adapter and binding that draw it, and the archive step.
 * createArchiveRequest turns paths into an ArchiveInfo in list order. archive runs that request on
 * IODispatcher behind a dialog, hands the response to the caller's callback and then finishes the
 * screen.
 */
package com.cf.scan.modules.pdf.extract.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding
import app.archive.model.ArchiveInfo
import app.archive.model.RequestFileInfo
import app.archive.task.ArchiveTask
import app.pdf.extract.adapter.ExtractCheckedListener
import app.pdf.extract.adapter.PdfExtractItemViewModel
import com.cf.scan.common.ui.basebinding.BaseViewModel
import com.cf.scan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter
import com.cf.scan.databinding.PdfExtractItemBinding
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.modules.file.data.ArchiveResponse
import com.cf.scan.repo.filecore.FileType
import com.cmcm.notemaster.R

class PdfExtractVM : BaseViewModel() {

    /**
     * A var because ItemTouchCallback swaps in a reordered list when a drag ends.
     */
    var items = ObservableArrayList<PdfExtractItemViewModel>()

    val itemBinding = ItemBinding.of<PdfExtractItemViewModel>(
        14,
        R.layout.pdf_extract_item
    )
    var adapter =
        object : BindingRecyclerViewAdapter<PdfExtractItemViewModel>() {
            override fun bindItem(
                binding: ViewDataBinding,
                variableId: Int,
                layoutRes: Int,
                position: Int,
                item: PdfExtractItemViewModel
            ) {
                // super binds the row first; the listener is then set on every bind, so a recycled
                // checkbox reports to the item it now shows.
                super.bindItem(
                    binding,
                    variableId,
                    layoutRes,
                    position,
                    item
                )
                // Smart cast; any row layout other than pdf_extract_item would throw here.
                binding as PdfExtractItemBinding
                binding.checkBox.setOnCheckedChangeListener(
                    ExtractCheckedListener(
                        this@PdfExtractVM,
                        item
                    )
                )
            }
        }

    var selectedPaths = ObservableArrayList<String>()

    fun createArchiveRequest(
        archiveList: List<String>,
        fileType: FileType
    ): ArchiveInfo {
        return ArchiveInfo.ArchiveInfoBuilder().apply {
            this.fileType = fileType
            archiveList.forEach {
                this.addFile(RequestFileInfo(it))
            }
        }.build()
    }

    fun archive(archiveRequest: ArchiveInfo, function: (response: ArchiveResponse?) -> Unit) {
        showDialogEvent()
        val task = ArchiveTask(archiveRequest)
        IODispatcher.submit(task) { result ->
            dismissDialog()
            // A null result and a null response both reach the callback as null; the callback runs
            // before finish(), so screens it starts are launched while this one is still open.
            function(result?.response)
            finish()
        }
    }
}
