/*
 * Shows one archive's pages in a three-column grid and lets the user select, drag to reorder,
 * delete, share, save to the album, export, stitch into a puzzle and run text recognition on them.
 * onCreateView builds the binding and a fragment-scoped DocumentViewModel, and onActivityCreated
 * then wires the adapter, drag helper, buttons and LiveData observers before loading the archive
 * from the arguments. Selection mode, the selected documents and actualOperateList (rebuilt by
 * filterOperateList) live in the view model, and most actions read them from there. Recognition
 * moves through the view model's ocrState, which onOcrStateChanged turns into a loading dialog, a
 * result screen or toasts. onPause persists a changed drag order, and isCleanupEnabled deletes an
 * archive left without pages before leaving.
 */
package com.cf.scan.modules.docedit

import app.event.LiveDataBus
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.cf.scan.common.Mode
import com.cf.scan.common.ui.BaseFragment
import com.cf.scan.common.ui.widget.ActionType
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog
import com.cf.scan.databinding.DocEditDocumentFragmentBinding
import com.cf.scan.main.MainActivity
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.docedit.adapter.DocumentAdapter
import com.cf.scan.modules.docedit.bean.DocumentBean
import com.cf.scan.modules.docedit.viewmodel.DocumentViewModel
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.modules.file.data.ArchiveResponse
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.modules.garririo.ocrpreview.OcrPreviewActivity
import com.cf.scan.modules.login.LoginActivity
import com.cf.scan.modules.ocr.OcrResultActivity
import com.cf.scan.modules.pdf.edit.PdfEditActivity
import com.cf.scan.modules.photograph.PhotoGraphActivity
import com.cf.scan.modules.puzzle.PuzzleActivity
import com.cf.scan.repo.filecore.FileType
import com.cf.scan.share.action.ArchiveSave2Album
import com.cf.scan.user.User
import com.cf.scan.user.model.VipInfo
import com.cmcm.notemaster.R
import app.storage.PrefsStore
import app.archive.model.ArchiveRequest
import app.archive.model.RequestSortFileInfo
import app.archive.task.AddFilesTask
import app.docedit.fragment.ArchiveInfoObserver
import app.docedit.fragment.DragSortListObserver
import app.docedit.fragment.DocumentListObserver
import app.docedit.fragment.HidePuzzleTipsRunnable
import app.docedit.fragment.OcrStateObserver
import app.docedit.adapter.DocumentActionListener
import docedit.ocr.DocumentOcrCallback
import app.ocr.recognize.batch.OcrBatchRunner
import app.scan.vip.gate.OcrGate
import app.share.export.ArchiveShareAction
import app.share.export.FileShareAction
import app.stats.ScanDocumentEvent
import app.util2.AppLog
import app.util2.ToastUtils
import app.util2.DateFormatter
import com.cf.scan.common.ui.widget.dialog.CommonDialogBuilder
import unnamed.DocumentClickListener
import unnamed.DocumentFragmentClickListener
import unnamed.DocumentFragmentObserver
import java.util.ArrayList

/**
 * Receives grid item taps through DocumentActionListener, because onActivityCreated sets this
 * fragment as the adapter's onItemClickListener.
 */
class DocumentFragment : BaseFragment(), DocumentActionListener {

    /**
     * Assigned in onCreateView; any earlier read throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DocEditDocumentFragmentBinding

    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), so it is not shared with the
     * host activity.
     */
    lateinit var docViewModel: DocumentViewModel

    /**
     * Set in onActivityCreated; onPause reads and clears its moved flag to decide whether the new
     * order must be saved.
     */
    lateinit var docItemDragSortCallback: DocItemDragSortCallback

    /**
     * The non-cancelable loading dialog shown while recognition runs; dismissDialog closes it.
     */
    private var dialog: AwesomeDialog? = null
    /**
     * Read from the arguments; when null, the code falls back to an empty archive ID,
     * FileType.NORMAL and a file count of zero.
     */
    var archiveResponse: ArchiveResponse? = null
    /**
     * A value of 1 opens the camera on start, and any value other than 3 sends the user to
     * MainActivity in isCleanupEnabled.
     */
    private var srcCode = 0
    val adapter by lazy { DocumentAdapter() }

    companion object {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DocEditDocumentFragmentBinding.inflate(inflater)

        // The factory returns a new DocumentViewModel regardless of the requested class.
        docViewModel =
            ViewModelProvider(this, ViewModuleFactory()).get(DocumentViewModel::class.java)
        binding.setViewModel(docViewModel)
        // Needed so the layout's LiveData bindings update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ScanDocumentEvent.reportDocument(1, 1)
        binding.docRecyclerView.run {
            // Three pages per row.
            layoutManager = GridLayoutManager(this@DocumentFragment.context, 3)
            // Must be set before the adapter is attached so the first taps already reach
            // onItemClicked and onItemLongClicked.
            this@DocumentFragment.adapter.onItemClickListener = this@DocumentFragment
            adapter = this@DocumentFragment.adapter
        }

        // The callback holds the view model so drags can reorder its list, and it records that a
        // move happened.
        docItemDragSortCallback = DocItemDragSortCallback(docViewModel)
        val itemTouchHelper = ItemTouchHelper(docItemDragSortCallback)
        itemTouchHelper.attachToRecyclerView(binding.docRecyclerView)

        // These buttons share one listener class and are told apart by the index passed with the
        // fragment.
        binding.docSelectAllTxt.setOnClickListener(DocumentClickListener(0, this))
        binding.imgPdfPreview.setOnClickListener(DocumentClickListener(1, this))
        binding.imgSaveToAlbum.setOnClickListener(DocumentClickListener(2, this))
        (binding as com.cf.scan.databinding.DocEditDocumentFragmentBindingImpl).mboundView1.setOnClickListener(DocumentClickListener(3, this))
        binding.imgTxtRecognize.setOnClickListener(DocumentClickListener(4, this))
        binding.imgTxtOcrResult.setOnClickListener(DocumentClickListener(5, this))
        binding.puzzleEntrance.setOnClickListener(DocumentClickListener(6, this))

        // Bound to viewLifecycleOwner, so bus events stop reaching this fragment once its view is
        // destroyed.
        LiveDataBus.get("camera_result_for_doc_edit", Any::class.java)
            .observe(viewLifecycleOwner, DragSortListObserver(this))
        LiveDataBus.get("img_processing_result_for_doc_edit", Any::class.java)
            .observe(viewLifecycleOwner, ArchiveInfoObserver(this))

        docViewModel.displayList.observe(viewLifecycleOwner, DocumentListObserver(this))
        docViewModel.selectable.observe(viewLifecycleOwner, DocumentFragmentObserver<Any>(0, this))
        docViewModel.ocrFinished.observe(viewLifecycleOwner, DocumentFragmentObserver<Any>(1, this))
        docViewModel.ocrState.observe(viewLifecycleOwner, OcrStateObserver(this))

        // The archive is loaded after the observers are registered, so the displayList observer
        // sees the first list; a missing archive adds an empty list.
        archiveResponse = arguments?.getParcelable("extra_archive_target_bean")
        docViewModel.addFiles(archiveResponse?.fileInfoList ?: emptyList(), autoSort = true)
        srcCode = arguments?.getInt("extra_src_code") ?: 0

        // Code 1 goes straight to the camera, before the rest of the screen is wired.
        if (srcCode == 1) {
            openCamera()
        }

        binding.backContainer.setOnClickListener(DocumentFragmentClickListener(0, this))
        binding.imgShare.setOnClickListener(DocumentFragmentClickListener(1, this))
        binding.archiveFileNameView.text = archiveResponse?.name
        binding.archiveFileNameView.setOnClickListener(DocumentFragmentClickListener(2, this))

        // The puzzle tips are shown at most once a day, and only for more than one file
        val fileCount = archiveResponse?.fileInfoList?.size ?: 0
        val puzzleTipsShowedDayPrefs = PrefsStore("scan_puzzle")
        val value = puzzleTipsShowedDayPrefs.getString("puzzle_pop_tips", "unknown")
        // The default "unknown" never equals a formatted day, so a first run with two or more
        // files shows the tips.
        if (value != DateFormatter.format("yyyy-MM-dd") && fileCount > 1) {
            binding.puzzleEntranceTips.visibility = View.VISIBLE
            // HidePuzzleTipsRunnable is posted to run 3000 ms later.
            binding.puzzleEntrance.postDelayed(HidePuzzleTipsRunnable(this), 3000L)
            // Writes today's day string under the key built by getKeyName, then sync persists it,
            // so later opens the same day skip the tips.
            DateFormatter.format("yyyy-MM-dd")
                .let { puzzleTipsShowedDayPrefs.mmkv.putString(puzzleTipsShowedDayPrefs.getKeyName("puzzle_pop_tips"), it) }
            puzzleTipsShowedDayPrefs.sync()
        } else {
            binding.puzzleEntranceTips.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Defaults to FILE_SCAN here, whereas openCamera defaults to DEFAULT; a non-PictureMode
        // value under the key makes the cast throw.
        val archivePictureMode = (arguments?.getSerializable("extra_pic_code")
            ?: Mode.PictureMode.FILE_SCAN) as Mode.PictureMode
        // Runs on every resume, so the shared export helper is set back to DOC_EDIT and this
        // archive's mode after returning from another screen.
        GCoreWrapper.Ins.exportHelper.changePictureFrom(Mode.PictureFrom.DOC_EDIT)
        GCoreWrapper.Ins.exportHelper.changePictureMode(archivePictureMode)
    }

    fun openCamera() {
        val archivePictureMode = arguments?.getSerializable("extra_pic_code") as Mode.PictureMode?
        activity?.apply {
            // Passes the archive ID, or an empty string without an archive, so captured pictures
            // are tied to this archive.
            PhotoGraphActivity.startTakePicture(
                this,
                archivePictureMode ?: Mode.PictureMode.DEFAULT,
                Mode.PictureFrom.DOC_EDIT,
                Mode.PictureGetType.CAMERA,
                archiveResponse?.archiveId ?: ""
            )
        }
    }

    fun startPuzzle() {
        // Only the normal files collected by the view model are stitched; an empty collection
        // shows the select-a-picture toast instead.
        val selectedFiles = docViewModel.collectNormalFiles()
        if (selectedFiles.isNotEmpty()) {
            val activity = requireActivity()
            val fileType = archiveResponse?.fileType ?: FileType.NORMAL
            // Each file is mapped to its edited path before being handed to PuzzleActivity.
            val filePaths = selectedFiles.map { GCoreWrapper.Ins.featureHelper.resolveEditedPath(it) }
            val intent = Intent(activity, PuzzleActivity::class.java)
            intent.putExtra("extra_file_path_list", filePaths.toTypedArray())
            intent.putExtra("extra_file_type", fileType.value)
            activity.startActivity(intent)
        } else {
            ToastUtils.showToast(R.string.select_pic_tip)
        }
    }

    fun clickDocDel() {
        showDeleteAlertDialog { confirmed ->
            if (confirmed) {
                // Deletes by the selected file IDs with an empty completion block; the !! throws
                // if selectDocList holds null.
                docViewModel.submitDelTask(docViewModel.selectDocList.value!!.map { it.fileInfo.fileId }) {}
                // Removes the selected items from the view model right away, without waiting for
                // the delete task.
                DocumentViewModel.DeleteSelectItems2(docViewModel)(true)
            }
        }
    }

    /**
     * Dismisses the dialog first, then calls block once: true for confirm, false for cancel.
     */
    private fun showDeleteAlertDialog(block: (Boolean) -> Unit) {
        val builder = CommonDialogBuilder(requireActivity())
        builder.setTitle(getString(R.string.common_tip))
        builder.message = getString(R.string.tabfile_confirm_delete)
        builder.addAction(getString(R.string.common_confirm), ActionType.POSITIVE) {
            it.dismiss()
            block(true)
        }
        builder.addAction(getString(R.string.common_cancel), ActionType.NEGATIVE) {
            it.dismiss()
            block(false)
        }
        builder.build().show()
    }

    fun clickShare() {
        ScanDocumentEvent.reportDocument(1, 5)
        if (docViewModel.isSelectionEmpty()) {
            ToastUtils.showToast(R.string.select_pic_tip)
        } else {
            // Sets the static mode on PdfEditActivity to 3 before sharing; clickSaveAlbum does the
            // same.
            PdfEditActivity.mode = 3
            val shareAction: FileShareAction = ArchiveShareAction()
            shareAction.execute(requireContext(), docViewModel.collectNormalFiles())
        }
    }

    fun clickPuzzle() {
        ScanDocumentEvent.reportDocument(1, 7)
        if (docViewModel.isSelectionEmpty()) {
            ToastUtils.showToast(R.string.select_pic_tip)
        } else {
            startPuzzle()
        }
    }

    fun clickRecognize() {
        ScanDocumentEvent.reportDocument(1, 9)
        if (docViewModel.isSelectionEmpty()) {
            ToastUtils.showToast(R.string.select_pic_tip)
        } else {
            // Builds actualOperateList, which the limits below and the recognition use instead of
            // the raw selection.
            docViewModel.filterOperateList(true)
            val vipInfo: VipInfo? = User.instance.vipInfo
            val vip = vipInfo?.isVip ?: 0
            // VIP users may recognize up to 20 pictures at once, others up to 5
            val tip = when {
                docViewModel.actualOperateList.isNullOrEmpty() -> getString(R.string.select_pic_tip)
                // For example, vip 1 with 21 files gets the over-20 tip and vip 0 with 6 files the
                // over-5 tip; a null vipInfo counts as 0, and any other vip value passes both
                // limits.
                vip == 1 && docViewModel.actualOperateList.size > 20 -> getString(R.string.select_pic_over_20)
                vip == 0 && docViewModel.actualOperateList.size > 5 -> getString(R.string.select_pic_over_5)
                else -> ""
            }
            if (tip.isNotBlank()) {
                ToastUtils.showToast(tip)
            } else {
                // The gate is told whether this is a batch of more than one file, and its callback
                // supplies the token passed to the batch runner.
                OcrGate(docViewModel.actualOperateList.size > 1).checkPermission(requireActivity()) { _, token ->
                    docViewModel.selectedCount = 0
                    val files = ArrayList<ResponseFileInfo>()
                    for (bean in docViewModel.actualOperateList) {
                        files.add(bean.fileInfo)
                    }
                    docViewModel.setOcrState(DocumentViewModel.OcrState.START)
                    OcrBatchRunner.startBatchRecognize(
                        files,
                        if (files.size > 1) "ocr_batch" else "ocr",
                        token,
                        DocumentOcrCallback(docViewModel),
                        null
                    )
                }
            }
        }
    }

    fun clickSaveAlbum() {
        ScanDocumentEvent.reportDocument(1, 4)
        if (docViewModel.isSelectionEmpty()) {
            ToastUtils.showToast(R.string.select_pic_tip)
        } else {
            PdfEditActivity.mode = 3
            ArchiveSave2Album(2).execute(requireContext(), docViewModel.collectNormalFiles())
        }
    }

    fun clickExport() {
        ScanDocumentEvent.reportDocument(1, 6)
        // Unlike recognition, this calls filterOperateList without the flag; an empty result only
        // shows a toast.
        docViewModel.filterOperateList()
        // Checks the filtered list rather than isSelectionEmpty, unlike the share, puzzle and
        // album actions.
        if (docViewModel.actualOperateList.isEmpty()) {
            ToastUtils.showToast(R.string.select_pic_tip)
        } else {
            GCoreWrapper.Ins.bridgeHelper.shareFiles(
                requireContext(),
                docViewModel.actualOperateList.map { it.fileInfo },
                2
            )
        }
    }

    internal fun onOcrStateChanged(state: DocumentViewModel.OcrState) {
        // 1: recognizing, 2: recognition finished, 3: recognition failed
        when (state.ordinal) {
            1 -> {
                val tip = getString(
                    if (docViewModel.actualOperateList.size > 1) R.string.batch_ocr_loading_tip
                    else R.string.ocr_loading_tip
                )
                val builder = AwesomeDialog.MessageBuilder(requireActivity())
                // Neither back nor an outside touch closes it, so only dismissDialog does.
                builder.cancelable = false
                builder.canceledOnTouchOutside = false
                builder.message = tip
                dialog = builder.build()
                dialog?.show()
            }
            2 -> {
                dismissDialog()
                showOcrResult()
                // pendingCount fills the format in pic_ocr_fail and is then reset so the toast is
                // not shown again.
                if (docViewModel.pendingCount > 0) {
                    ToastUtils.showToast(String.format(getString(R.string.pic_ocr_fail), docViewModel.pendingCount))
                    docViewModel.pendingCount = 0
                }
                // Resetting to NORMAL ends this run, so a later START shows a fresh dialog.
                docViewModel.setOcrState(DocumentViewModel.OcrState.NORMAL)
            }
            3 -> {
                dismissDialog()
                // Two listed codes end silently, one opens login and one shows the VIP limit tip;
                // anything else, including the 0 set in clickRecognize, shows the generic failure
                // tip.
                when (val code = docViewModel.selectedCount) {
                    60012002, 60012004 -> {
                    }
                    60012005 -> {
                        ToastUtils.showToast(R.string.common_need_login_tip)
                        LoginActivity.start(requireContext())
                    }
                    else -> ToastUtils.showToast(
                        if (code == 60012003) R.string.vip_times_over_tip else R.string.ocr_fail_tip
                    )
                }
                docViewModel.setOcrState(DocumentViewModel.OcrState.NORMAL)
            }
            else -> dismissDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Persist the new order of the files after they were dragged
        if (docItemDragSortCallback.moved) {
            // Cleared before saving, so a later pause without new drags sends nothing.
            docItemDragSortCallback.moved = false

            archiveResponse?.let {
                // Without an archive or archive ID nothing is saved, yet the flag above is already
                // cleared.
                it.archiveId?.let { archiveId ->
                    docViewModel.updateAll(docViewModel.allDocs)
                    val builder = ArchiveRequest.ArchiveRequestBuilder()
                    builder.archiveId = archiveId
                    val request = ArchiveRequest(builder)
                    docViewModel.allDocs.forEach {
                        if (it.fileInfo.fileId.isNotEmpty()) {
                            request.folders.add(RequestSortFileInfo(it.fileInfo.fileId, it.fileInfo.flags))
                        }
                    }
                    // The sort request runs on IODispatcher rather than on the main thread.
                    IODispatcher.submit(AddFilesTask(request))
                }
            }

        }
    }

    fun showOcrResult() {
        // Results are built twice, once to test and once to pass; an empty result only logs a
        // warning and opens nothing.
        if (docViewModel.buildRecognizeResults().isEmpty()) {
            AppLog.w("recognizeResult", "recognizeResult.isNullOrEmpty()")
            return
        }

        OcrResultActivity.start(requireActivity(), docViewModel.buildRecognizeResults())
    }

    override fun onItemLongClicked(position: Int, item: DocumentBean) {
        // Only enters selection mode, toggling the pressed item; a long press while already
        // selecting does nothing, and the !! throws if selectable holds null.
        if (!docViewModel.selectable.value!!) {
            docViewModel.selectable.value = !docViewModel.selectable.value!!
            docViewModel.toggleSelect(item)
        }
    }

    override fun onItemClicked(position: Int, item: DocumentBean) {
        // 0: capture entry, 1: page, 2: puzzle entry
        when (item.type.ordinal) {
            1 -> {
                if (docViewModel.selectable.value == false) {
                    ScanDocumentEvent.reportDocument(1, 10)
                }
                // In selection mode a tap toggles the page; otherwise the preview opens only while
                // the fragment is attached.
                if (docViewModel.selectable.value!!) {
                    docViewModel.toggleSelect(item)
                } else if (activity != null) {
                    docViewModel.filterOperateList()
                    val activity = requireActivity()
                    val docs = docViewModel.actualOperateList
                    val fileId = archiveResponse?.archiveId ?: ""
                    // Marks the picture source as FILE_SYS before the preview opens.
                    GCoreWrapper.Ins.exportHelper.changePictureGetType(Mode.PictureGetType.FILE_SYS)
                    val intent = Intent(activity, OcrPreviewActivity::class.java)
                    intent.putExtra("extra_list", docs)
                    // The preview index is the grid position minus one, so a page tapped at
                    // position 3 opens at index 2.
                    intent.putExtra("extra_position", position - 1)
                    intent.putExtra("extra_archiveId", fileId)
                    // Started from the activity with request code 0, so the result reaches the
                    // activity rather than this fragment.
                    activity.startActivityForResult(intent, 0)
                }
            }
            0 -> {
                ScanDocumentEvent.reportDocument(1, 3)
                openCamera()
            }
            2 -> {
                ScanDocumentEvent.reportDocument(1, 8)
                startPuzzle()
            }
            else -> {
            }
        }
    }

    /**
     * An empty hook; drag moves are tracked by DocItemDragSortCallback instead.
     */
    fun onItemMoved() {}

    fun dismissDialog() {
        // Closes the dialog only when it exists and is showing, so it can be called in any state.
        if (dialog?.isShowing == true) (dialog as? AppCompatDialog)?.dismiss()
    }

    /**
     * A displayList with fewer than two entries, such as one entry and no pages, deletes the
     * archive and finishes the activity in the delete callback; otherwise it finishes at once.
     */
    override fun isCleanupEnabled(): Boolean {
        // An archive without pages is deleted when leaving
        if ((docViewModel.displayList.value?.size ?: 0) < 2) {
            docViewModel.submitDelTask(
                listOf(
                    archiveResponse?.archiveId ?: ""
                )
            ) {
                activity?.finish()
            }
        } else activity?.finish()
        // srcCode 3 is the only value that skips the redirect to the first tab of MainActivity;
        // the method then always returns true.
        if (srcCode != 3) {
            // 页面结束跳转到首页
            val activity = requireActivity()
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("extra_target_tab_index", 0)
            activity.startActivity(intent)
        }
        return true
    }


    /**
     * Ignores modelClass and always builds a DocumentViewModel, which fits the single request made
     * in onCreateView.
     */
    inner class ViewModuleFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DocumentViewModel() as T
        }
    }

}
