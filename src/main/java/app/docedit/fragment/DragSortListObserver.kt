package app.docedit.fragment

import androidx.lifecycle.Observer
import com.cf.scan.modules.docedit.DocumentFragment
import com.cf.scan.modules.file.data.ResponseFileInfo

/**
 * Adds the reordered documents and marks the drag as having moved items.
 */
class DragSortListObserver(private val fragment: DocumentFragment) : Observer<Any> {
    override fun onChanged(any: Any?) {
        // The emitted value must be a list of ResponseFileInfo (the files AddFilesTask added), or the cast fails.
        val documentList = any as List<ResponseFileInfo>
        fragment.docViewModel.addFiles(documentList, false)
        fragment.docItemDragSortCallback.moved = true
    }
}
