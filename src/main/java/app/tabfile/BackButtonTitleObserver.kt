/*
 * Switches the file tab header between its title and its back button as the observed type changes.
 */
package app.tabfile

import android.view.View
import androidx.lifecycle.Observer
import com.cf.scan.modules.tabfile.FileFragment

class BackButtonTitleObserver(private val fragment: FileFragment) : Observer<Int?> {
    override fun onChanged(type: Int?) {
        // Type 0 shows the title and hides the back button, and 1 does the opposite; null or any
        // other value leaves both views as they are.
        when (type) {
            0 -> {
                fragment.binding.tabFileBackBtn.visibility = View.GONE
                fragment.binding.tabFileTitle.visibility = View.VISIBLE
            }

            1 -> {
                fragment.binding.tabFileBackBtn.visibility = View.VISIBLE
                fragment.binding.tabFileTitle.visibility = View.GONE
            }
        }
    }
}
