/*
 * Lists the page paths passed in the intent as checkable rows that can be reordered by long-press
 * drag, with only the first page checked at start. The extract button archives the checked paths
 * as FileType.PDF_EXTRACT and, on success, opens the resulting document and then the archive
 * editor. Going back archives every path as FileType.PDF_2_PIC instead. Both go through
 * PdfExtractVM.archive, which also closes this screen once the task reports back.
 */
package com.cf.scan.modules.pdf.extract

import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import app.util2.ToastUtils
import app.pdf.extract.adapter.PdfExtractItemViewModel
import com.cf.scan.common.ui.basebinding.BaseBindingActivity
import com.cf.scan.databinding.PdfExtractActivityBinding
import com.cf.scan.modules.docedit.DocumentActivity
import com.cf.scan.modules.pdf.edit.PdfEditActivity
import com.cf.scan.modules.pdf.extract.viewmodel.PdfExtractVM
import com.cf.scan.modules.pdf.help.ItemTouchCallback
import com.cf.scan.repo.filecore.FileType
import com.cmcm.notemaster.R
import unnamed.PdfExtractClickListener

class PdfExtractActivity :
    BaseBindingActivity<PdfExtractActivityBinding, PdfExtractVM>() {
    /**
     * Read once, on first use in initView.
     */
    private val data: ArrayList<String> by lazy {
        intent.getStringArrayListExtra(EXTRA_TARGET_DATA)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.pdf_extract_activity
    }

    override fun getVariableId(): Int {
        return 14
    }

    override fun initView() {
        binding.backButton.setOnClickListener(
            PdfExtractClickListener(0, this)
        )
        binding.selectAllButton.setOnClickListener(
            PdfExtractClickListener(1, this)
        )

        // Dragging reorders a private copy of the items; the new order reaches viewModel.items
        // only when the drag ends.
        val callback = ItemTouchCallback(viewModel)
        ItemTouchHelper(callback).apply {
            attachToRecyclerView(binding.recyclerView)
        }

        viewModel.run {
            // The view model outlives a recreated screen, so its lists are filled afresh.
            items.clear()
            selectedPaths.clear()
            var index = 0
            data.forEach {
                val item = PdfExtractItemViewModel(this, it)
                // The first page starts out selected.
                if (index == 0) {
                    item.checked.set(true)
                    selectedPaths.add(it)
                }
                items.add(item)
                index++
            }
        }
        initViewObservable()
    }

    fun initViewObservable() {
        // Reads each item's checked flag rather than selectedPaths, and walks viewModel.items,
        // which the drag callback replaces, so the request follows the order on screen.
        binding.extractButton.setOnClickListener {
            val archiveList = arrayListOf<String>()
            viewModel.items.forEach {
                if (it.checked.get()) {
                    archiveList.add(it.path)
                }
            }
            val request = viewModel.createArchiveRequest(
                archiveList,
                FileType.PDF_EXTRACT
            )
            viewModel.archive(request) { response ->
                if (response != null) {
                    DocumentActivity.startDocumentActivity(this, response)
                    PdfEditActivity.startArchiveEditor(this, ArrayList(response.fileInfoList))
                } else {
                    ToastUtils.showToast(getString(R.string.pdf_extract_failed))
                }
            }
        }
    }

    /**
     * super is not called, so back does not close the screen by itself; it closes through the view
     * model's finish() after the archive task returns, and nothing opens if the response is null.
     */
    override fun onBackPressed() {
        val archiveList = arrayListOf<String>().apply {
            viewModel.items.forEach {
                this.add(it.path)
            }
        }
        val request = viewModel.createArchiveRequest(
            archiveList,
            FileType.PDF_2_PIC
        )
        viewModel.archive(request) { response ->
            if (response != null) {
                DocumentActivity.startDocumentActivity(this, response)
            }
        }
    }

    companion object {
        const val EXTRA_TARGET_DATA = "extra_list"
    }
}
