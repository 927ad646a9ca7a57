/*
 * Lets the user browse folders and pick one. onCreate builds the binding, an ExplorerViewModel,
 * the file-list and breadcrumb adapters, and an ExplorerController that shares the file-list
 * adapter. It then registers observers on three of the view model's LiveData streams, with this
 * activity as lifecycle owner. Taps on a folder row or a breadcrumb, and the exclude-list extra,
 * all go through controller.navigateTo, and the new-folder dialog ends in controller.createNewDir.
 */
package com.cf.scan.modules.tabfile

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.databinding.TabFileExplorerActivityBinding
import com.cf.scan.modules.tabfile.adapter.ExplorerPathAdapter
import com.cf.scan.modules.tabfile.adapter.FileExplorerListViewAdapter
import com.cf.scan.modules.tabfile.controller.ExplorerController
import com.cf.scan.modules.tabfile.helper.ComponentHelper
import com.cf.scan.modules.tabfile.viewmodel.ExplorerViewModel
import com.cmcm.notemaster.R
import app.file.model.PathItem
import app.file.model.PathItemState
import app.tabfile.ControllerResetClickListener
import app.tabfile.FileAdapterSubmitObserver
import app.tabfile.FileListObserver
import app.tabfile.FolderSelectClickListener
import app.tabfile.PathScrollLayoutListener
import app.tabfile.TabTextColorObserver
import app.util2.ToastUtils
import unnamed.FileExplorerFinishListener

class FileExplorerActivity : BaseActivity() {

    lateinit var binding: TabFileExplorerActivityBinding
    lateinit var controller: ExplorerController
    private lateinit var viewModel: ExplorerViewModel
    lateinit var fileListAdapter: FileExplorerListViewAdapter
    lateinit var filePathAdapter: ExplorerPathAdapter


    override fun onCreate( savedInstanceState: Bundle? ) {
        super.onCreate( savedInstanceState )

        // Inflates the layout and returns its binding, which must come first because the toolbar
        // and both RecyclerViews are read from it.
        binding = DataBindingUtil.setContentView( this, R.layout.tab_file_explorer_activity )

        setSupportActionBar( binding.toolbar )

        viewModel = ExplorerViewModel()

        // The inner listeners read controller only when a row is clicked, so building them before
        // controller exists is fine.
        fileListAdapter = FileExplorerListViewAdapter( FileItemListener() )
        filePathAdapter = ExplorerPathAdapter( PathItemListener() )
        controller = ExplorerController( viewModel, fileListAdapter )

        binding.tabfileExplorerRcviewList.adapter = fileListAdapter
        binding.tabfileExplorerRcviewPath.adapter = filePathAdapter

        // With this activity as owner, the observers only run while it is started and are removed
        // when it is destroyed.
        viewModel.filesLiveData.observe( this, FileListObserver( this ) )
        viewModel.breadcrumbsLiveData.observe( this, FileAdapterSubmitObserver( this ) )
        viewModel.atRootLiveData.observe( this, TabTextColorObserver( this ) )

        binding.tabfileExplorerRcviewPath.addOnLayoutChangeListener( PathScrollLayoutListener( this ) )
        binding.dirRootTextView.setOnClickListener(
            ControllerResetClickListener( this )
        )

        binding.newButton.setOnClickListener {
            ComponentHelper.showGeneralInputDialog( this@FileExplorerActivity, R.string.tabfile_new_dir, null ) {
                // Whatever the dialog hands back, including null, goes to createNewDir, which
                // rejects blank names.
                tabfile_new_dir: String? -> createNewDir( tabfile_new_dir )
            }
        }

        binding.cancelButton.setOnClickListener( FileExplorerFinishListener( 0, this ) )
        binding.backButton.setOnClickListener( FileExplorerFinishListener( 1, this ) )
        binding.confirmButton.setOnClickListener(
            FolderSelectClickListener( this )
        )

        val fileIds = intent.getStringArrayListExtra( "request_extra_exclude_files" )
        // Files the caller asked to exclude
        if ( fileIds != null ) {
            // Clearing first leaves exactly the caller's ids, with nothing kept from before.
            controller.fileIds.clear()
            controller.fileIds.addAll( fileIds )

            // Navigation starts here only when the extra is present; without it onCreate does not
            // navigate.
            controller.navigateTo( null )
        }
    }


    private
    inner class FileItemListener : FileExplorerListViewAdapter.ItemClickListener {
        override fun onItemClick( index: Int ) {
            val adapter = controller.fileAdapter
            // An out-of-range index throws IllegalStateException; with five sorted items, index 5
            // fails.
            check( index >= 0 && index < adapter.sortedList.size() ) { "Invalid Index: $index" }

            val item: PathItem = adapter.sortedList[ index ]
            val file = item.data
            // Only folders can be opened
            if ( file.isDir ) {
                controller.navigateTo( PathItemState( file, true ) )
            }
        }
    }

    private
    inner class PathItemListener : ExplorerPathAdapter.ItemClickListener {
        override fun onItemClick( index: Int ) {
            // With no breadcrumbs yet, the tap is ignored.
            val pathItems = controller.viewModel.breadcrumbsLiveData.value ?: return

            // A tap past the end is dropped silently: with three crumbs, index 3 does nothing.
            if ( index < pathItems.count() ) {
                val item: PathItemState = pathItems.toList()[ index ]
                controller.navigateTo( item )
            }
        }
    }

    private
    fun createNewDir( file: String? ) {
        // Trims the input and maps null to empty, so "  Docs " becomes "Docs", while null or
        // spaces alone show the toast.
        val name = file?.trim() ?: ""

        if ( name.isEmpty() ) {
            ToastUtils.showToast( R.string.common_fold_name_would_not_empty )
        }
        else {
            controller.createNewDir( name )
        }
    }
}
