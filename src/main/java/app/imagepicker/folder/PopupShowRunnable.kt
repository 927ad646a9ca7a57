/*
 * Runnable that shows the folder popup as a drop-down under the picker's toolbar, with zero
 * offsets and Gravity.CENTER. Because it is a Runnable, it can be posted to run later instead of
 * being called directly.
 */
package app.imagepicker.folder

import android.view.Gravity
import androidx.core.widget.PopupWindowCompat
import app.ui.ids.ViewIds
import com.cf.scan.modules.imagepicker.ui.imagepicker.ImagePickerActivity
import com.cf.scan.modules.imagepicker.widget.ImagePickerToolbar

class PopupShowRunnable(
    private val popupHolder: FolderPopup,
    private val activity: ImagePickerActivity) : Runnable {

  override fun run() {
    val toolbar = activity.findViewById<ImagePickerToolbar>(ViewIds.toolbar)
    PopupWindowCompat.showAsDropDown(
        popupHolder.popup, toolbar, 0, 0, Gravity.CENTER
    )
  }
}
