/*
 * Copies each observed string into the file tab's main title; null clears the shown text.
 */
package app.tabfile

import androidx.lifecycle.Observer
import com.cf.scan.modules.tabfile.FileFragment

class MainTitleObserver(private val fragment: FileFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.binding.tabFileMainTitle.text = value
    }
}
