/*
 * Shows or hides the tab bar and its top line together: a null or non-zero value shows them, and 0
 * hides both.
 */
package app.home.tabs

import android.view.View
import androidx.lifecycle.Observer

class HomeTabVisibilityObserver<T>(val controller: HomeTabController) : Observer<T> {
    override fun onChanged(value: T) {
        // A value that is not an Int throws ClassCastException.
        val visible = value == null || (value as Int) != 0
        val visibility = if (visible) View.VISIBLE else View.GONE
        controller.mainBinding.homeTabLayout.visibility = visibility
        controller.mainBinding.homeTabTopLine.visibility = visibility
    }
}
