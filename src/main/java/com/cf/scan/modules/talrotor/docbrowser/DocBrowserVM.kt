/*
 * Holds the browser's list state: observable row view models, the directory names as LiveData and
 * the FileListLoader that fills both. ItemClickHandler is given to each row. Tapping a folder
 * pushes it on the loader's stack and reloads, while any other entry goes to onFileClick, which
 * the activity sets. onCleared detaches the loader listener.
 */
package com.cf.scan.modules.talrotor.docbrowser

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cf.scan.common.ConvertType
import com.cf.scan.common.FileType
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBindingCallback
import com.cf.scan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import app.talrotor.selectfile.FileListLoader
import com.cf.scan.modules.talrotor.datamgr.bean.FileDirBean
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cmcm.notemaster.R
import app.talrotor.browser.events.FileItemCallback

class DocBrowserVM : ViewModel() {
    /**
     * Set by the activity; while it is null, tapping a non-folder entry does nothing.
     */
    var onFileClick: ((FileItemBean) -> Unit)? = null

    var dataMgr: FileListLoader =
        GCoreWrapper.getInstance().fileHelper.fileListMgr

    var convertType = ConvertType.NONE

    var dirNames: MutableLiveData<ArrayList<String>> = MutableLiveData(ArrayList())

    var items =
        ObservableArrayList<ViewModel>()
    /**
     * Every row gets the same layout and binding variable, whatever its position or item.
     */
    var itemBinding =
        ItemBinding.of(object : ItemBindingCallback<ViewModel> {
            override fun onItemBind(
                itemBinding: ItemBinding<*>,
                position: Int,
                item: ViewModel
            ) {
                itemBinding.variableId = 14
                itemBinding.layoutRes = R.layout.doc_convert_all_file_item
            }
        })
    var adapter: BindingRecyclerViewAdapter<ViewModel> = object : BindingRecyclerViewAdapter<ViewModel>() {

    }


    var itemClickListener = ItemClickHandler()

    override fun onCleared() {
        super.onCleared()
        dataMgr.listener = null
    }

    inner class ItemClickHandler : FileItemCallback {
        override fun onFileItemSelected(bean: FileItemBean) {
            // 文件夹则进入下一级目录
            var handled: Boolean
            // Only FOLDER entries are entered. The pushed FileDirBean takes the entry's name and
            // path, and the rows are refreshed through the loader listener.
            if (bean.fileType == FileType.FOLDER) {
                dataMgr.dirStack.add(FileDirBean(bean.fileName, bean.filePath))
                dataMgr.loadFileList()
                handled = true
            } else {
                handled = false
            }
            if (!handled) {
                onFileClick?.invoke(bean)
            }
        }
    }
}
