/*
 * Shows the convert-file layout only when the observed flag is true; false and null both hide it
 * with View.GONE.
 */
package app.tabfile

import android.view.View
import androidx.lifecycle.Observer
import com.cf.scan.modules.tabfile.FileFragment

class ConvertLayoutVisibilityObserver(private val fragment: FileFragment) : Observer<Boolean?> {
    override fun onChanged(it: Boolean?) {
        val visibility = if (it == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        fragment.binding.tabFileLayoutConvertFile.visibility = visibility
    }
}
