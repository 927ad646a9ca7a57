/*
 * On click, asks the fragment's file controller to handle a back press; the clicked view is not
 * used.
 */
package app.tabfile

import android.view.View
import com.cf.scan.modules.tabfile.FileFragment

class ControllerActionClickListener(private val fragment: FileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.fileController.handleBackPressed()
    }
}
