/*
 * Maps the checked radio id to child 0 (feedback) or child 1 (invoice) of the content switcher.
 * Any other id leaves the shown child as it is.
 */
package app.setting.ui

import android.widget.RadioGroup
import com.cf.scan.modules.setting.FeedbackActivity
import com.cmcm.notemaster.R

/**
 * The feedback / invoice radio buttons switch the form shown below them.
 */
class FeedbackTypeCheckListener(private val activity: FeedbackActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val switcher = activity.binding.contentSwitcher
        // The displayedChild checks skip setting a child that is already showing.
        if (checkedId == R.id.radio_feedback && switcher.displayedChild != 0) {
            switcher.displayedChild = 0
        } else if (checkedId == R.id.radio_invoice && switcher.displayedChild != 1) {
            switcher.displayedChild = 1
        }
    }
}
