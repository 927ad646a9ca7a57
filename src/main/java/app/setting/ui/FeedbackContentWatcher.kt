/*
 * Mirrors the edit box into feedbackInfo.contact after each change, so the view model always holds
 * the full current text.
 */
package app.setting.ui

import android.text.Editable
import android.text.TextWatcher
import com.cf.scan.modules.setting.FeedbackActivity

/**
 * Keeps contact of the form in the view model up to date with its edit box.
 */
class FeedbackContentWatcher(private val activity: FeedbackActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is stored as "", never as null.
        activity.viewModel.feedbackInfo.contact = s?.toString() ?: ""
    }
}
