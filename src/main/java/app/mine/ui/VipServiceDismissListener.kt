package app.mine.ui

import android.view.View
import com.cf.scan.modules.tabmine.VipServiceDialog

// Click listener that dismisses the VIP service dialog.
class VipServiceDismissListener(val dialog: VipServiceDialog) : View.OnClickListener {
    /**
     * Dismisses on any click and reports no event.
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
