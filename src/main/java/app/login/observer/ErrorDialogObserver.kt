/*
 * Shows each posted message in a message dialog on the activity. Any earlier dialog is dismissed
 * first, and the new one is stored in activity.dialog.
 */
package app.login.observer

import androidx.lifecycle.Observer
import com.cf.scan.common.ui.basebinding.BaseBindingActivity
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog

class ErrorDialogObserver(private val activity: BaseBindingActivity<*, *>) : Observer<String> {
    override fun onChanged(message: String) {
        activity.dialog?.dismiss()
        // If build returns null, nothing is shown and activity.dialog becomes null.
        activity.dialog = AwesomeDialog.MessageBuilder(activity)
            .run {
                contentText = message
                build()
            }?.apply {
                show()
            }
    }
}
