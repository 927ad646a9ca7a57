/*
 * Returns the explorer's current folder id to the caller under result code 100 and closes the
 * activity; with no current folder, an empty id is sent.
 */
package app.tabfile

import android.content.Intent
import android.view.View
import com.cf.scan.modules.tabfile.FileExplorerActivity

class FolderSelectClickListener(private val activity: FileExplorerActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val dirId = activity.controller.getCurrentFileInfo()?.fileId ?: ""
        activity.setResult(100, Intent().also {
            it.putExtra("result_extra_target_dir_id", dirId)
        })
        activity.finish()
    }
}
