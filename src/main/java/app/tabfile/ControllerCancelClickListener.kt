/*
 * On click, asks the fragment's file controller to toggle select-all; the clicked view is not
 * used.
 */
package app.tabfile

import android.view.View
import com.cf.scan.modules.tabfile.FileFragment

class ControllerCancelClickListener(private val fragment: FileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.fileController.toggleSelectAll()
    }
}
