package app.mine.ui

import android.view.View
import com.cf.scan.modules.tabmine.MineFragment

/**
 * Attach to views whose long press should do nothing visible.
 */
class MineLongClickListener(val fragment: MineFragment) : View.OnLongClickListener {
    // Consumes the long click without further action
    override fun onLongClick(v: View?): Boolean {
        return true
    }
}
