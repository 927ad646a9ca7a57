/*
 * Finishes the activity on each emission. A non-null Intent is first set as an OK result; a null
 * one finishes without a result.
 */
package app.login.observer

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.cf.scan.common.ui.basebinding.BaseBindingActivity

class FinishActivityObserver(private val activity: BaseBindingActivity<*, *>) : Observer<Intent> {
    override fun onChanged(data: Intent?) {
        data?.let {
            activity.setResult(Activity.RESULT_OK, data)
        }
        activity.finish()
    }
}
