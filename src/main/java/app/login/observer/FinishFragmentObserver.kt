/*
 * Finishes the fragment's host activity on each emission, setting a non-null Intent as its OK
 * result first. Nothing happens while the fragment has no activity.
 */
package app.login.observer

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.cf.scan.common.ui.basebinding.BaseBindingFragment

class FinishFragmentObserver(private val fragment: BaseBindingFragment<*, *>) : Observer<Intent> {
    override fun onChanged(data: Intent?) {
        data?.let {
            fragment.activity?.setResult(Activity.RESULT_OK, data)
        }
        fragment.activity?.finish()
    }
}
