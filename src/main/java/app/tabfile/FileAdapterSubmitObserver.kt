package app.tabfile

import androidx.lifecycle.Observer
import app.file.model.PathItem
import com.cf.scan.modules.tabfile.FileExplorerActivity

class FileAdapterSubmitObserver(private val activity: FileExplorerActivity) :
    Observer<MutableList<PathItem>?> {
    override fun onChanged(t: MutableList<PathItem>?) {
        // Null is forwarded unchanged to submitList rather than replaced with empty.
        activity.filePathAdapter.submitList(t)
    }
}
