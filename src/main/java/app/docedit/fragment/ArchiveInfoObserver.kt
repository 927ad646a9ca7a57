/*
 * Reacts to an archive info change by starting a background archive load when the fragment holds a
 * response with a non-blank archive id, then redrawing the whole list.
 */
package app.docedit.fragment

import androidx.lifecycle.Observer
import app.archive.task.ArchiveLoadTask
import com.cf.scan.modules.docedit.DocumentFragment
import com.cf.scan.modules.docedit.ArchiveOcrResultCallback
import com.cf.scan.modules.file.IODispatcher

class ArchiveInfoObserver(val fragment: DocumentFragment) : Observer<Any> {
    override fun onChanged(any: Any?) {
        val response = fragment.archiveResponse
        if (response != null) {
            // The emitted value is ignored; the id is read from the fragment, and a null response
            // or blank id skips the load.
            if (!response.archiveId.isNullOrBlank()) {
                IODispatcher.submit(
                    ArchiveLoadTask(fragment.archiveResponse!!.archiveId!!), ArchiveOcrResultCallback(this))
            }
        }
        fragment.adapter.notifyDataSetChanged()
    }
}
