/*
 * Shows a browsable file list with folder navigation, search, paged loading, multi-select delete,
 * move and rename, folder creation and document opening. onCreateView inflates the binding and
 * obtains the view model. onActivityCreated then builds the adapter and a FileController over that
 * view model, wires the listeners and LiveData observers, and starts the first refresh, so it must
 * run after onCreateView. Each file operation is submitted to IODispatcher as a task paired with a
 * callback that holds the shared controller. Multi-select state lives in the view model's expanded
 * map, which the bottom bar observes.
 */
package com.cf.scan.modules.tabfile

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cf.scan.common.Mode
import com.cf.scan.common.ui.BaseFragment
import com.cf.scan.common.ui.widget.ActionType
import com.cf.scan.databinding.TabFileFragmentBinding
import com.cf.scan.databinding.TabFileFragmentBindingImpl
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.docedit.DocumentActivity
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.modules.file.data.ArchiveResponse
import com.cf.scan.modules.tabfile.adapter.FileSortedListViewAdapter
import com.cf.scan.modules.tabfile.controller.ClickCallback
import com.cf.scan.modules.tabfile.controller.CreateDirCallback
import com.cf.scan.modules.tabfile.controller.DeleteCallback
import com.cf.scan.modules.tabfile.controller.FileController
import com.cf.scan.modules.tabfile.controller.LoadMoreCallback
import com.cf.scan.modules.tabfile.controller.MoveFileCallback
import com.cf.scan.modules.tabfile.controller.RenameCallback
import com.cf.scan.modules.tabfile.helper.ComponentHelper
import com.cf.scan.modules.tabfile.viewmodel.FileTabViewModel
import com.cf.scan.permission.PermissionEntrance
import com.cmcm.notemaster.R
import app.archive.task.ChildListTask
import app.archive.task.CreateDirTask
import app.archive.task.DeleteFilesTask
import app.archive.task.FileInfoLoadTask
import app.archive.task.MoveFilesTask
import app.archive.task.RenameTask
import com.cf.scan.common.ui.widget.dialog.CommonDialogBuilder
import app.stats.MainEvent
import app.tabfile.BackButtonTitleObserver
import app.tabfile.BottomBarStateObserver
import app.tabfile.ControllerActionClickListener
import app.tabfile.ControllerCancelClickListener
import app.tabfile.ConvertLayoutVisibilityObserver
import app.tabfile.ConvertRecordClickListener
import app.tabfile.FileItemClickListener
import app.tabfile.FileListRefreshObserver
import app.tabfile.FileSearchTextWatcher
import app.tabfile.MainTitleObserver
import app.tabfile.explorer.search.FileCutPathResolver
import app.util2.ToastUtils
import base.tools.support.kt.ext.peekOrNull
import unnamed.FileTabClickListener

/**
 * binding and viewModel are assigned in onCreateView, and adapter and fileController in
 * onActivityCreated; touching any of them earlier throws UninitializedPropertyAccessException.
 */
class FileFragment : BaseFragment() {
    lateinit var binding: TabFileFragmentBinding
    lateinit var adapter: FileSortedListViewAdapter
    lateinit var viewModel: FileTabViewModel
    lateinit var fileController: FileController

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = FileSortedListViewAdapter(null)
        // The controller gets the same viewModel and adapter that the RecyclerView uses, so list
        // changes it makes show up in the view.
        fileController = FileController(viewModel, adapter)
        binding.tabfileRecyclerviewFileList.adapter = adapter
        // On each touch-down in the content area, a focused search box loses focus and the
        // keyboard is hidden, but only when the touch's raw coordinates fall outside the box's
        // visible rect.
        binding.contentLayout.setOnActionDownListener { event ->
            binding.tabfileEdittextSearch.let { input ->
                if (input.isFocused) {
                    val targetRect = Rect()
                    input.getGlobalVisibleRect(targetRect)
                    if (!targetRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        input.clearFocus()
                        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(input.windowToken, 0)
                    }
                }
            }
        }

        val itemClickListener = RecyclerviewItemClickListener(requireContext(), FileItemClickListener(this))
        binding.tabfileRecyclerviewFileList.addOnItemTouchListener(itemClickListener)

        // ControllerAction区域
        viewModel.positionLiveData.observe(viewLifecycleOwner, BackButtonTitleObserver(this))
        binding.tabFileBackBtn.setOnClickListener(ControllerActionClickListener(this))

        // fileRecyclerView
        binding.tabfileSwipeRefresh.setOnRefreshListener {
            // Pull-to-refresh clears the search text before reloading; the callback stops the
            // spinner when the refresh completes.
            binding.tabfileEdittextSearch.text?.clear()
            fileController.refresh { binding.tabfileSwipeRefresh.isRefreshing = false }
        }
        binding.tabfileRecyclerviewFileList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val lastCompletelyVisible = manager.findLastCompletelyVisibleItemPosition()
                // Paging proceeds only when the last fully visible row is the adapter's last row,
                // checked on every scroll-state change.
                if (lastCompletelyVisible != adapter.itemCount - 1) return

                // 触发加载的条件
                fileController.run {
                    // Pages are tracked per folder id, and the root uses the key null. With no
                    // entry, page 0 is requested; if loadedPages[id] is 2, page 3 is requested.
                    val currentFolder = directoryStack.peekOrNull()
                    val folderId = currentFolder?.fileId
                    val loadedPage = loadedPages[folderId]
                    val targetPage = if (loadedPage == null) 0 else loadedPage + 1

                    // The task takes "" as the root's parent id, even though the page map keys the
                    // root by null.
                    val parentId = currentFolder?.fileId?:""
                    ChildListTask(parentId, targetPage).run {
                        summaryCallback = FileCutPathResolver()
                        // The resolver is attached before submission, and the callback receives
                        // the page and folder so it can merge results into the right place.
                        IODispatcher.submit(this, LoadMoreCallback(fileController, null, targetPage, currentFolder))
                    }
                }
            }
        })
        viewModel.filesLiveData.observe(viewLifecycleOwner, FileListRefreshObserver(this))

        // 文件管理操作区域
        viewModel.expandedMapLiveData.observe(viewLifecycleOwner, BottomBarStateObserver(this))
        binding.moreIcon.setOnClickListener(ControllerCancelClickListener(this))
        binding.fileControllerBinding.let {
            // The integer codes 0, 1 and 2 select the select-all, delete and move actions in
            // FileTabClickListener.
            it.selectLayout.setOnClickListener(FileTabClickListener(0, this))
            it.tabfileFramelayoutDelete.setOnClickListener(FileTabClickListener(1, this))
            it.tabfileFramelayoutMove.setOnClickListener(FileTabClickListener(2, this))
            it.tabfileFramelayoutRename.setOnClickListener { // rename
                val selectedItems = adapter.getSelectedItems()
                // Rename acts on the first selected item only, pre-filling its display name (or ""
                // if null) and passing the dialog result to rename().
                selectedItems.firstOrNull()?.let { pathItem ->
                    ComponentHelper.showGeneralInputDialog(
                        requireContext(),
                        R.string.tabfile_rename_file,
                        text = pathItem.data.source.displayName ?: ""
                    ) { rename(it) }
                }
            }
        }

        binding.tabfileEdittextSearch.let { input ->
            input.addTextChangedListener(FileSearchTextWatcher(this))
        }

        binding.sortIcon.setOnClickListener { // newFolder
            context?.let {
                showNewDirDialog(it) { dirName ->
                    val name = dirName?.trim() ?: ""
                    if (name.isEmpty()) {
                        ToastUtils.showToast(R.string.common_fold_name_would_not_empty)
                        return@showNewDirDialog
                    }
                    val controller = fileController
                    val parentId = controller.directoryStack.peekOrNull()?.fileId ?: ""
                    IODispatcher.submit(CreateDirTask(name, parentId), CreateDirCallback(controller, ::onCreateDirResult))
                }
            }
        }

        binding.tabFileLayoutConvertFile.setOnClickListener(ConvertRecordClickListener(this))
        viewModel.enabledLiveData.observe(viewLifecycleOwner,ConvertLayoutVisibilityObserver(this))
        viewModel.titleLiveData.observe(viewLifecycleOwner, MainTitleObserver(this))
        // 获取数据
        fileController.refresh(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TabFileFragmentBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment and built by ViewModuleFactory.
        viewModel = ViewModelProvider(this, ViewModuleFactory()).get(FileTabViewModel::class.java)
        // This cast only checks the type; it throws ClassCastException if the binding is not the
        // Impl class.
        binding as TabFileFragmentBindingImpl
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            // Request 100 returns from a target-folder picker, and result code 100 means a target
            // was chosen.
            100 -> {
                if (resultCode == 100) {
                    // A missing target extra returns at once, which also skips the toggleSelectAll
                    // below.
                    val targetFolderId = intent?.getStringExtra("result_extra_target_dir_id") ?: return
                    // The target folder itself is dropped from the selection so a folder is never
                    // moved into itself.
                    val selectedFiles = fileController.adapter.getSelectedItems()
                        .filter { it.data.source.fileId != targetFolderId }
                        .map { it.data.source }
                    if (selectedFiles.isNotEmpty())
                        IODispatcher.submit(MoveFilesTask(selectedFiles, targetFolderId), MoveFileCallback(fileController))
                }
                // This runs after any other result for request 100 too, including cancel.
                fileController.toggleSelectAll()
            }
            // Request 101 is the DocumentActivity launched by openFile; the list reloads
            // regardless of resultCode.
            101 -> {
                binding.tabfileSwipeRefresh.isRefreshing = true
                fileController.refresh { binding.tabfileSwipeRefresh.isRefreshing = false }
            }
        }
    }

    override fun onFragmentViewDestroyed() {
    }

    fun onItemClick(position: Int) {
        val controller = fileController
        val block: (ArchiveResponse?) -> Unit = { archiveResult ->
            if (archiveResult != null) {
                openFile(archiveResult)
            }
        }
        // The "key_item_checkbox" flag marks multi-select mode, where a tap toggles selection
        // instead of opening.
        if (controller.viewModule.getExpandedState("key_item_checkbox")) {
            // 多选模式：切换选中状态并更新操作栏
            val item = controller.adapter.getItem(position)
            if (item != null) {
                item.pinned = !item.pinned
                controller.adapter.notifyItemChanged(position)
                val size = controller.adapter.getSelectedItems().size
                // If check-all was on and this tap deselected an item, it turns off. Otherwise it
                // is true only when every row is selected: with 5 rows, selecting the fifth gives
                // size 5 == 5.
                if (controller.viewModule.getExpandedState("key_item_check_all") && !item.pinned) {
                    controller.viewModule.putExpanded("key_item_check_all", false)
                } else {
                    controller.viewModule.putExpanded("key_item_check_all", size == controller.adapter.itemCount)
                }
                // Rename needs exactly one selection, while move and delete need at least one;
                // publishExpandedMap pushes the updated map to its observers.
                controller.viewModule.putExpanded("key_item_rename", size == 1)
                controller.viewModule.putExpanded("key_item_move", size > 0)
                controller.viewModule.putExpanded("key_item_del", size > 0)
                controller.viewModule.publishExpandedMap()
            }
            // block ignores null, so nothing opens in multi-select mode.
            block(null)
        } else {
            val item = controller.adapter.getItem(position)
            if (item != null) {
                val data = item.data
                val bean = data.source
                // Folders are entered through the controller. For files, their info is loaded on
                // the IO dispatcher and ClickCallback receives block, which opens the file only
                // when given a non-null response.
                if (data.isDir) {
                    controller.enterDir(bean, block)
                } else {
                    IODispatcher.submit(FileInfoLoadTask(bean.fileId), ClickCallback(controller, bean, block))
                }
            }
        }
        binding.tabfileEdittextSearch.text.let {
            // The stats event fires only for taps made while the search text is non-blank.
            if (!it.isNullOrBlank()) {
                MainEvent.reportMainTab(2, 3, 0)
            }
        }
    }

    /**
     * Back handling is delegated to the controller's handleBackPressed result.
     */
    override fun isCleanupEnabled(): Boolean = fileController.handleBackPressed()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showNewDirDialog(context: Context, ret: (name: String?) -> Unit) {
        ComponentHelper.showGeneralInputDialog(context, R.string.tabfile_new_dir, null, ret)
    }

    /**
     * Maps negative task codes to error toasts; any other value, 0 included, counts as success and
     * reports a stats event. rename() also routes its results here.
     */
    fun onCreateDirResult(ret: Int) {
        val strId = when (ret) {
            -1 -> R.string.err_file_exists
            -2 -> R.string.err_invalid_name
            -3 -> R.string.err_internal_err
            -4 -> R.string.err_invalid_type
            else -> -1
        }
        if (strId != -1) {
            ToastUtils.showToast(strId)
        } else {
            MainEvent.reportMainTab(2, 2, 0)
        }
    }

    fun openFile(fileTarget: ArchiveResponse) {
        val activity = requireActivity()
        // The activity opens only after write-storage permission is granted. The file's type
        // becomes a picture mode, which is both passed to DocumentActivity and set on the export
        // helper with DOC_EDIT as the source; request code 101 triggers a refresh on return.
        PermissionEntrance.requestWriteStoragePermission(activity, success = {
            val intent = Intent(activity, DocumentActivity::class.java)
            intent.putExtra("extra_archive_target_bean", fileTarget)
            val mode = Mode.toPictureMode(fileTarget.fileType)
            intent.putExtra("extra_pic_code", mode)
            startActivityForResult(intent, 101)
            GCoreWrapper.Ins.exportHelper.changePictureFrom(Mode.PictureFrom.DOC_EDIT)
            GCoreWrapper.Ins.exportHelper.changePictureMode(mode)
        })
    }

    fun rename(newName: String?) {
        // The name is trimmed, and a null or blank name is rejected with the same toast used for
        // folder creation.
        val name = newName?.trim()?.toString()?: ""
        if (name.isEmpty()) {
            ToastUtils.showToast(R.string.common_fold_name_would_not_empty)
            return
        }
        val controller = fileController
        val callback: (Int) -> Unit = ::onCreateDirResult
        val selectedItems = controller.adapter.getSelectedItems()
        if (selectedItems.isEmpty()) {
            // With nothing selected, callback(0) takes the success branch of onCreateDirResult
            // without renaming anything.
            callback(0)
        } else {
            val item = selectedItems.first().data
            val fileId = item.source.fileId
            IODispatcher.submit(RenameTask.create(fileId, name), RenameCallback(controller, callback))
        }
    }

    fun delete() {
        val ctx = requireContext()
        // Only a confirmed delete acts: it deletes the selected file ids, when there are any, and
        // then toggles select-all.
        val deleteAction = { shouldDelete: Boolean ->
            if (shouldDelete) {
                val controller = fileController
                val selectedItems = controller.adapter.getSelectedItems().map { it.data.source.fileId }
                if (selectedItems.isNotEmpty())
                    IODispatcher.submit(DeleteFilesTask(selectedItems), DeleteCallback(controller))
                fileController.toggleSelectAll()
            }
        }
        // Both buttons dismiss the dialog before calling deleteAction, and only the positive one
        // passes true.
        CommonDialogBuilder(ctx).run {
            title = getString(R.string.common_tip)
            message = getString(R.string.tabfile_confirm_delete)
            addButton(getString(R.string.common_confirm),ActionType.POSITIVE, clickListenerBlock = {
                it.dismiss()
                deleteAction(true)
            })
            addButton(getString(R.string.common_cancel),ActionType.NEGATIVE, clickListenerBlock = {
                it.dismiss()
                deleteAction(false)
            })
            build().show()
        }
    }

    /**
     * The factory ignores modelClass and always returns a new FileTabViewModel through an
     * unchecked cast, which matches the only class requested in onCreateView.
     */
    inner class ViewModuleFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FileTabViewModel() as T
        }
    }
}
