/*
 * Ignores the new value and calls MineFragment.refresh on the held fragment for every change.
 */
package app.mine.ui

import androidx.lifecycle.Observer
import com.cf.scan.modules.tabmine.MineFragment

class MineAccountObserver<T>(val fragment: MineFragment) : Observer<T?> {
    override fun onChanged(newState: T?) {
        MineFragment.refresh(fragment)
    }
}
