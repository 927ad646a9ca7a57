/*
 * A lifecycle observer that passes each value it receives to the activity's slideBar as a list of
 * strings.
 */
package app.talrotor.browser.events

import androidx.lifecycle.Observer
import com.cf.scan.modules.talrotor.docbrowser.DocBrowserActivity

class SlideNavObserver<T>(
    private val activity: DocBrowserActivity
) : Observer<T> {
    override fun onChanged(value: T) {
        // This is an unchecked cast, so the value must be an ArrayList<String> at runtime or it
        // throws here.
        val navList = value as ArrayList<String>
        activity.binding.slideBar.setData(navList)
    }
}
