/*
 * Shows each posted message in a message dialog built from the fragment's context. The previous
 * fragment.dialog is closed first and the new one is kept there.
 */
package app.login.observer

import androidx.lifecycle.Observer
import com.cf.scan.common.ui.basebinding.BaseBindingFragment
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog

class ShowFragmentDialogObserver(private val fragment: BaseBindingFragment<*, *>) : Observer<String> {
    override fun onChanged(message: String) {
        fragment.dialog?.dismiss()
        // requireContext throws if the fragment is detached when a message arrives.
        fragment.dialog = AwesomeDialog.MessageBuilder(fragment.requireContext())
            .run {
                contentText = message
                build()
            }?.apply {
                show()
            }
    }
}
