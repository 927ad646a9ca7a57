/*
 * Calls MineFragment.refresh for the held fragment on every VIP change, whatever the value.
 */
package app.mine.ui

import androidx.lifecycle.Observer
import com.cf.scan.modules.tabmine.MineFragment

class MineVipObserver<T>(val fragment: MineFragment) : Observer<T?> {
    override fun onChanged(value: T?) {
        MineFragment.refresh(fragment)
    }
}
